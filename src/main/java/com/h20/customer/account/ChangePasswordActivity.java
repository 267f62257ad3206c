/*
 * Lets a customer change the account password. The form fields live in a BottleState that is bound
 * as the layout's listener, and ChangePasswordClickListener validates them when save is tapped.
 * Only when every check passes does submitPasswordChange send the trimmed values with the stored
 * auth token. A success shows a toast and closes the screen, while any other outcome keeps the
 * form open behind an alert or dialog.
 */
package com.h20.customer.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.binding.BaseChangePasswordBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.viewmodel.BottleState;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.utils.AppUtils;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    private BaseChangePasswordBinding binding;
    Context context;
    private UserPrefs sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionManager = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        // The title bar state, the click handler and the form state are bound separately; the
        // handler reads the form back through binding.getListener().
        binding.setPresenter(new ProductState(R.drawable.icon_back, getString(R.string.lbl_change_pwd)));
        binding.setHandler(new ChangePasswordClickListener());
        binding.setListener(new BottleState());
    }

    public class ChangePasswordClickListener implements TitleBarClickListener {
        /**
         * The form lives in BottleState: getCurrentPassword is the current password, getNewPassword
         * the new one and getConfirmPassword the confirmation, matching buildRequestMap. Their
         * errors go to setCurrentPasswordError, setNewPasswordError and setConfirmPasswordError.
         */
        public void onSaveClicked(View v) {
            // The checks run in order and stop at the first failure, so only one field error is
            // set per tap. Example: with a current password of eight letters and a new password
            // "abc", the length check fails (3 is below 8) and the confirmation is never looked
            // at.
            boolean isReady = true;
            if (TextUtils.isEmpty(binding.getListener().getCurrentPassword().trim())) {
                isReady = false;
                binding.getListener().setCurrentPasswordError(getString(R.string.error_msg_enter_current_pwd));
            } else if (TextUtils.isEmpty(binding.getListener().getNewPassword().trim())) {
                isReady = false;
                binding.getListener().setNewPasswordError(getString(R.string.error_msg_enter_new_pwd));
            } else if (binding.getListener().getNewPassword().trim().length() < 8 || binding.getListener().getNewPassword().trim().length() > 16) {
                isReady = false;
                binding.getListener().setNewPasswordError(getString(R.string.error_msg_enter_8_pwd_length));
            } else if (TextUtils.isEmpty(binding.getListener().getConfirmPassword().trim())) {
                isReady = false;
                binding.getListener().setConfirmPasswordError(getString(R.string.error_msg_enter_confirm_pwd));
            } else if (!binding.getListener().getNewPassword().trim().equals(binding.getListener().getConfirmPassword().trim())) {
                isReady = false;
                binding.getListener().setConfirmPasswordError(getString(R.string.error_msg_enter_pwd_not_match));
            } else if (binding.getListener().getCurrentPassword().trim().equals(binding.getListener().getNewPassword().trim())) {
                // Reached only once the new password and the confirmation match, so reusing the
                // current password is reported on the new-password field.
                isReady = false;
                binding.getListener().setNewPasswordError(getString(R.string.error_msg_enter_same_old_pwd));
            }
            if (isReady) {
                // The keyboard is hidden before the loader appears and the request starts.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                submitPasswordChange();
            }
        }

        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void tvRightClicked(View view) {
        }

        @Override
        public void ivLeftClicked(View view) {
            // Hides the keyboard before leaving so that it does not stay up over the previous
            // screen.
            AppUtils.hideKeyboard(context);
            finish();
        }

        @Override
        public void ivRightClicked(View view) {
        }
    }

    private HashMap<String, String> buildRequestMap() {
        HashMap<String, String> map = new HashMap<>();
        // The user type is always sent as Customer.
        map.put("eUserType", "Customer");
        // The trimmed field values are sent here, matching the copies compared in onSaveClicked.
        map.put("vCurrentPassword", binding.getListener().getCurrentPassword().trim());
        map.put("vPassword", binding.getListener().getNewPassword().trim());
        map.put("vConfirmPassword", binding.getListener().getConfirmPassword().trim());
        // The auth token travels in the same form map as the passwords.
        map.put("txAuthToken", sessionManager.getString("txAuthToken"));
        return map;
    }

    public void submitPasswordChange() {
        // Offline, only an alert is shown and the form keeps its values.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);

        // The request runs on the io scheduler and is observed on the main thread, so the handlers
        // can show dialogs and call finish.
        ApiClient.getApiService().changePassword(buildRequestMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<Response<UserData>>) response -> {
                    AppUtils.dismissLoader();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // Only an OK status closes the screen. A no-content status gets a
                            // dialog handled by ChangePasswordDialogListener, and any other status
                            // shows the server's message and keeps the form.
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                AppUtils.showToast(context, response.body().getMsg());
                                finish();
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new ChangePasswordDialogListener(this));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            // For a non-2xx reply the message comes from the error body parsed
                            // into a Generic, falling back to the server-issue text.
                            Generic msg = GenericResponseParser.parseGeneric(response);
                            if (msg != null && msg.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), msg.getMsg());
                            } else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));

                }, (Consumer<Throwable>) error -> {
                    // After the loader is dismissed, timeouts and other errors each get a single
                    // alert, and nothing is retried.
                    error.printStackTrace();
                    AppUtils.dismissLoader();
                    if (error instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                });
    }
}
