/*
 * Abstract data-binding base for the privacy policy screen. A subclass takes a click handler, a
 * view model and static content through the three setters and renders them into a title text view
 * and a scrollable web view.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.custom.ScrollableWebView;
import com.h20.customer.model.staticData.StaticData;
import com.h20.customer.setting.PrivacyPolicyActivity;
import com.h20.customer.viewmodel.ProductState;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    // variables
    protected PrivacyPolicyActivity.PrivacyPolicyClickHandler presenter;
    protected ProductState viewModel;
    protected StaticData staticData;
    // views
    public final CustomTextView titleView;

    public final ScrollableWebView webView;

    protected PrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount
        , CustomTextView titleView
        , ScrollableWebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }
    /**
     * Concrete subclasses decide how each value reaches the title and the web view; this class
     * only declares the setters and holds the fields.
     */
    public abstract void setViewModel(ProductState viewModel);
    public abstract void setStaticData(StaticData StaticData);
    public abstract void setPresenter(PrivacyPolicyActivity.PrivacyPolicyClickHandler presenter);

}
