/*
 * Shows either the terms-and-conditions or the privacy-policy page. The "static_tnc" intent extra
 * picks the titles and "page_title" picks the page requested. onCreate sets the titles, binds an
 * empty StaticData and the click handler, then calls fetchPolicyContent. That method loads the
 * page with the stored auth token, binds the reply on OK, and keeps the request's Disposable so
 * onDestroy can cancel it and close the loader. Failures and non-OK statuses end in alerts or a
 * dialog.
 */
package com.h20.customer.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.PrivacyPolicyBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.staticData.StaticData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public class PrivacyPolicyActivity extends AppCompatActivity {

    private PrivacyPolicyBinding binding;
    private UserPrefs session;
    /**
     * Set by fetchPolicyContent; it stays null when the network check fails, which onDestroy
     * allows for.
     */
    private Disposable disposable;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        binding.setStaticData(new StaticData());
        // Defaults to false, so an intent without the extra shows the privacy-policy titles.
        if (getIntent().getBooleanExtra("static_tnc", false)) {
            binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_terms_condition)));
            // titleView gets a heading separate from the title bar text set just above.
            binding.titleView.setText(getString(R.string.lbl_tnc_h2go));
        } else {
            binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_privacyPolicy)));
            binding.titleView.setText(getString(R.string.lbl_privacy_h2go));
        }
        binding.setPresenter(new PrivacyPolicyClickHandler());
        // Keep the parent from intercepting touches meant for this view
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Called on every touch; returning false still lets the web view handle and scroll
                // the event.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        fetchPolicyContent();
    }

    @Override
    protected void onDestroy() {
        // A disposed request never reaches its callbacks, so the loader they would dismiss is
        // closed here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            AppUtils.dismissLoader();
        }
        super.onDestroy();
    }

    /**
     * Only the left title icon is handled, and it closes the screen.
     */
    public class PrivacyPolicyClickHandler implements TitleBarClickListener {

        @Override
        public void ivLeftClicked(View leftTitleIcon) {
            PrivacyPolicyActivity.this.finish();
        }

        @Override
        public void ivRightClicked(View rightTitleIcon) {

        }

        @Override
        public void tvLeftClicked(View leftTitle) {

        }

        @Override
        public void tvRightClicked(View rightTitle) {

        }
    }

    public void fetchPolicyContent() {
        if (!AppUtils.isNetworkAvailable(context)) {
            // OK on this dialog dismisses it and also finishes the screen, which has no content
            // without the page.
            AppUtils.showAlertDialog(context, getString(R.string.app_name), getString(R.string.lbl_no_internet),
                    (dialog, which) -> {
                        dialog.dismiss();
                        PrivacyPolicyActivity.this.finish();
                    });
            return;
        }
        AppUtils.showLoader(context);
        // The page_title extra alone decides which page the server returns, independent of
        // static_tnc.
        disposable = ApiClient.getApiService().getPageContact(session.getString("txAuthToken"), getIntent().getStringExtra("page_title"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<StaticData>>() {
                    @Override
                    public void accept(Response<StaticData> staticDataApiResponse) {
                        AppUtils.dismissLoader();
                        if (staticDataApiResponse != null) {
                            if (staticDataApiResponse.isSuccessful()) {
                                // OK binds the page, NO_CONTENT hands a
                                // PrivacyPolicyDialogClickListener for this activity to the
                                // dialog, and any other status shows the server's message.
                                if (staticDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    binding.setStaticData(staticDataApiResponse.body());
                                    return;
                                } else if (staticDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), staticDataApiResponse.body().getMsg(), new PrivacyPolicyDialogClickListener(PrivacyPolicyActivity.this));
                                    return;
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), staticDataApiResponse.body().getMsg());
                                    return;
                                }
                            } else {
                                // Error bodies are parsed; NO_CONTENT here logs the user out when
                                // OK is pressed, and a null or statusless parse falls through to
                                // the server-issue alert.
                                Generic generic = GenericResponseParser.parseGeneric(staticDataApiResponse);
                                if (generic != null && generic.getResponseStatus() != null) {
                                    if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(context, getString(R.string.app_name), generic.getMsg(), (dialog, which) -> AppUtils.logoutUser(context));
                                        return;
                                    }
                                    AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                    return;
                                }
                            }
                        }
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    // A timeout gets its own message; every other error shows the server-issue
                    // text.
                    if (throwable instanceof SocketTimeoutException) {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                });
    }
}
