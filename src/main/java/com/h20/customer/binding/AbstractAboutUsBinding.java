/*
 * Base type for the about-us binding. It holds the web view and the three bound inputs, and leaves
 * each setter to a subclass, which must store the value and schedule a rebind.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.ScrollableWebView;
import com.h20.customer.model.staticData.StaticData;
import com.h20.customer.setting.AboutUsActivity;
import com.h20.customer.viewmodel.ProductState;

public abstract class AbstractAboutUsBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view passed in, and public so callers can reach the web
     * view directly.
     */
    public final ScrollableWebView webView;
    protected ProductState viewModel;
    protected StaticData staticData;
    protected AboutUsActivity.AboutUsClickHandler aboutUsHandler;

    protected AbstractAboutUsBinding(Object bindingComponent, View root, int localFieldCount,
                                     ScrollableWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(ProductState viewModel);

    public abstract void setStaticData(StaticData staticData);

    public abstract void setAboutUsHandler(AboutUsActivity.AboutUsClickHandler aboutUsClickHandler);
}
