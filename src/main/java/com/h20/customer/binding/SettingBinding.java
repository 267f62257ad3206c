/*
 * Abstract data-binding base for the settings screen. It holds a click handler and a view model
 * for a subclass to bind into an included toolbar and a toggle button.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.setting.SettingActivity;
import com.h20.customer.viewmodel.ProductState;

public abstract class SettingBinding extends ViewDataBinding {
    // variables
    protected SettingActivity.SettingClickHandler mPresenter;
    protected ProductState mViewModel;
    // views
    public final ToolbarBinding toolbar;

    public final ToggleButton toggle;

    protected SettingBinding(Object bindingComponent, View root, int localFieldCount
        , ToolbarBinding toolbar
        , ToggleButton toggle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Marks the toolbar's binding as contained, so it is executed together with this one.
        setContainedBinding(this.toolbar);
        this.toggle = toggle;
    }
    public abstract void setPresenter(SettingActivity.SettingClickHandler presenter);
    public abstract void setViewModel(ProductState viewModel);

}
