/*
 * Forgot-password screen: the user enters an email, the submit handler checks it locally, and only
 * then does requestPasswordReset send it to the forgotPassword API along with the literal
 * "Customer". The email and error message live in the data binding, which both the inner listener
 * and the request read. The reply is observed on the main thread, so each outcome directly shows a
 * toast, an alert or a dialog, and an HTTP_OK status closes the screen.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.ForgotPasswordBinding2;
import com.h20.customer.model.common.Generic;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * Kept so the inner listener and the Rx callbacks can reach the activity for dialogs, toasts
     * and resources.
     */
    Context context;
    private ForgotPasswordBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = this;

        UserPrefs sessionManager = new UserPrefs(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // Back icon on the left of the title bar and an empty title; the icon tap is handled by
        // ResetPasswordActionListener.ivLeftClicked.
        binding.setHandler(new ProductState(R.drawable.icon_back, ""));
        binding.setCallbacks(new ResetPasswordActionListener());

        // Seeding the email with an empty string keeps getEmail() non-null, because
        // onSubmitClicked calls equals on it even if the user typed nothing.
        binding.setEmail("");
        binding.setErrorMessage("");
    }

    public class ResetPasswordActionListener implements TitleBarClickListener {

        @Override
        public void ivLeftClicked(View view) {

            AppUtils.hideKeyboard(context);
            ForgotPasswordActivity.this.finish();
        }

        @Override
        public void ivRightClicked(View view) {

        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view) {

        }

        public void onSubmitClicked(View view) {

            boolean validate = true;

            // Empty is checked before format, so a blank field gets the enter-email message rather
            // than the invalid-email one; notifyChange pushes the new error text to the bound
            // views.
            if (binding.getEmail().equals(""))
            {
                validate = false;
                binding.setErrorMessage(getString(R.string.error_msg_enter_email));
                binding.notifyChange();
            }
            else if (!AppUtils.isValidEmail(binding.getEmail()))
            {
                validate = false;
                binding.setErrorMessage(getString(R.string.error_msg_invalid_email));
                binding.notifyChange();
            }

            if (validate)
            {
                // Keeps the soft keyboard hidden while the request and its dialogs are shown.
                ForgotPasswordActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                requestPasswordReset();
            }
        }
    }

    public void requestPasswordReset() {

        // With no connection the request is never sent and no loader is shown.
        if (!AppUtils.isNetworkAvailable(ForgotPasswordActivity.this)) {

            AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);

        // subscribeOn moves the network call to the IO scheduler while observeOn delivers both
        // callbacks on the main thread, where the UI calls below must run.
        ApiClient.getApiService().forgotPassword(binding.getEmail(), "Customer").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response ->
                {
                    // The loader is dismissed first on every path, including the error callback.
                    AppUtils.dismissLoader();

                    if (response != null) {

                        if (response.isSuccessful()) {

                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK))
                            {
                                AppUtils.showToast(context, (CharSequence) response.body().getMsg());
                                ForgotPasswordActivity.this.finish();
                            }
                            else
                            {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {

                            // For a non-2xx reply the error body is parsed into a Generic:
                            // HTTP_NO_CONTENT gets a dialog with ForgotPasswordDialogListener, any
                            // other status a plain alert, and a missing status the generic
                            // server-issue text.
                            Generic msg = GenericResponseParser.parseGeneric(response);

                            if (msg != null && msg.getResponseStatus() != null)
                            {
                                if (msg.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {

                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), msg.getMsg(), new ForgotPasswordDialogListener(ForgotPasswordActivity.this));
                                }
                                else
                                {
                                    AppUtils.showAlert(context, getString(R.string.app_name), msg.getMsg());
                                }
                            }
                            else
                            {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            }
                        }
                    } else {

                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }
                , throwable ->
                {
                    throwable.printStackTrace();

                    AppUtils.dismissLoader();

                    // A timeout gets its own message; any other failure is reported as a server
                    // issue.
                    if (throwable instanceof SocketTimeoutException) {

                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {

                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                });
    }
}
