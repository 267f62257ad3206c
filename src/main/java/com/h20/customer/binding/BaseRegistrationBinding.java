/*
 * Declares the abstract view binding for the mobile-number verification screen. It holds a resend
 * text view, the included toolbar binding, a progress bar and a ticker view, plus four variables:
 * presenter, phone number, click handler and timer text. A subclass resolves the views and
 * implements the setters. presenter and phoneNumber also have getters that return the last stored
 * value.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.animatedtextview.TickerView;

public abstract class BaseRegistrationBinding extends ViewDataBinding {
    public final com.h20.customer.custom.CustomTextView resendText;
    public final ToolbarBinding header;
    public final ProgressBar progressBar;
    public final TickerView tickerView;

    protected com.h20.customer.viewmodel.ProductState presenter;

    protected String phoneNumber;

    protected com.h20.customer.auth.RegistrationMobileNumberVerificationActivity.VerificationClickHandler handler;

    protected String timerText;

    /**
     * Stores the views a subclass found. header goes through setContainedBinding because it is an
     * included layout binding.
     */
    protected BaseRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView resendText
        , ToolbarBinding header
        , ProgressBar progressBar
        , TickerView tickerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resendText = resendText;
        this.header = header;
        setContainedBinding(this.header);
        this.progressBar = progressBar;
        this.tickerView = tickerView;
    }
    public abstract void setPresenter(com.h20.customer.viewmodel.ProductState presenter);
    public com.h20.customer.viewmodel.ProductState getPresenter() {
        return presenter;
    }
    public abstract void setPhoneNumber(String phoneNumber);
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public abstract void setHandler(com.h20.customer.auth.RegistrationMobileNumberVerificationActivity.VerificationClickHandler handler);
    public abstract void setTimerText(String timerText);

}
