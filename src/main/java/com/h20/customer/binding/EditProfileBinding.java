/*
 * Abstract data-binding base for the edit-profile screen. A concrete subclass implements the three
 * setters to store a click presenter, view model and user, and binds them into the country code
 * picker, the included toolbar, the avatar and the container.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.account.EditProfileActivity;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.viewmodel.ProductState;
import com.hbb20.CountryCodePicker;

public abstract class EditProfileBinding extends ViewDataBinding {
    // variables
    protected EditProfileActivity.EditProfileClickListener mPresenter;
    protected ProductState mViewModel;
    protected UserData mUser;
    // views
    public final CountryCodePicker countryCodePicker;

    public final ToolbarBinding toolbar;

    public final AppCompatImageView avatar;

    public final RelativeLayout container;

    protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount
        , CountryCodePicker countryCodePicker
        , ToolbarBinding toolbar
        , AppCompatImageView avatar
        , RelativeLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.toolbar = toolbar;
        // Registering the included toolbar binding as contained ties its pending bindings to the
        // execution of this binding.
        setContainedBinding(this.toolbar);
        this.avatar = avatar;
        this.container = container;
    }
    public abstract void setPresenter(EditProfileActivity.EditProfileClickListener presenter);
    public abstract void setViewModel(ProductState viewModel);
    public abstract void setUser(UserData User);
    /**
     * Returns the value a subclass stored in mUser, or null until one is stored.
     */
    public UserData getUser() {
        return mUser;
    }

}
