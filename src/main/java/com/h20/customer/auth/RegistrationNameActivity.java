/*
 * Sign-up form that collects names, email, password and mobile number on one screen, validates
 * them in a fixed order and posts them in a single signUp request. Next runs
 * NameClickListener.onNextClicked, which calls submitRegistration only when every check passes.
 * That method builds the fields with buildRegistrationParams and subscribes to the API call. The
 * subscription is kept in registrationDisposable so that onDestroy can cancel it. A successful
 * sign-up opens the mobile-number verification screen and clears the earlier activities in this
 * task.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.RegistrationNameBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.viewmodel.RegistrationViewModel;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.core.app.ActivityCompat;

public class RegistrationNameActivity extends AppCompatActivity {

    Context context;
    private RegistrationNameBinding binding;
    /**
     * Holds the in-flight sign-up call; it is null until the first submit and is replaced on each
     * later submit.
     */
    private Disposable registrationDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration1);

        ProductState toolbarModel = new ProductState(R.drawable.icon_back, "");
        binding.setViewModel(toolbarModel);
        binding.setNameListener(new NameClickListener());
        // A fresh, empty RegistrationViewModel is bound here, so this screen creates the sign-up
        // data rather than receiving it from an intent.
        binding.setNameViewModel(new RegistrationViewModel());
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the response callback from running against a destroyed activity; the
        // null check covers the case where no request was ever sent.
        if (registrationDisposable != null) {
            registrationDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Text fields are trimmed before sending, and the dial code comes from the country picker with
     * a leading plus sign. The remaining entries are fixed values plus device details.
     * FirebaseInstanceId.getToken() can return null before a token exists, and HashMap stores that
     * as a null value.
     */
    private HashMap<String, String> buildRegistrationParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("vFirstName", binding.getNameViewModel().getFirstName().trim());
        params.put("vLastName", binding.getNameViewModel().getLastName().trim());
        params.put("vEmail", binding.getNameViewModel().getEmail().trim());
        params.put("vMobileno", binding.getNameViewModel().getMobileNumber().trim());
        params.put("iMobileExtension", binding.countryCodePicker.getSelectedCountryCodeWithPlus());
        params.put("vPassword", binding.getNameViewModel().getPassword().trim());
        params.put("eUserType", "Customer");
        params.put("iLoginType", "0");
        params.put("txDeviceToken", FirebaseInstanceId.getInstance().getToken());
        params.put("vVersion", AppUtils.getAppVersionName(context));
        params.put("eDeviceType", "Android");
        params.put("iCompletedStep", "1");
        params.put("vDeviceName", AppUtils.getDeviceName());

        return params;
    }

    public void submitRegistration() {
        // Without a network the request is never made and only an alert is shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        } else {
            AppUtils.showLoader(context);
            // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) brings
            // both callbacks back to it, which the toasts, dialogs and startActivity below need.
            registrationDisposable = ApiClient.getApiService().signUp(buildRegistrationParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        // The loader is dismissed first in both the success and the error
                        // callback, so it does not stay up after a reply.
                        AppUtils.dismissLoader();
                        if (response != null) {
                            if (response.isSuccessful()) {
                                // A transport-level success still carries its own status in the
                                // body, and that status picks one of three outcomes.
                                if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {

                                    AppUtils.showToast(context, response.body().getMsg());
                                    Intent intent = new Intent(context, RegistrationMobileNumberVerificationActivity.class);
                                    intent.putExtra("user_data", response.body());
                                    // finishAffinity finishes this activity and those below it in
                                    // the task, so back from verification cannot return to the
                                    // sign-up screens.
                                    startActivity(intent);
                                    ActivityCompat.finishAffinity(this);

                                } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    // A no-content status shows a dialog whose button runs
                                    // RegistrationNameDialogListener, which hands this context to
                                    // AppUtils.logoutUser.
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new RegistrationNameDialogListener(this));
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                                }
                            } else {
                                // For an unsuccessful response the error body is parsed; its
                                // message is shown only when parsing yields a status, otherwise a
                                // generic server-issue text appears.
                                Generic generic = GenericResponseParser.parseGeneric(response);
                                if (generic != null && generic.getResponseStatus() != null) {
                                    AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                }
                            }
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        // A timeout gets its own message; every other failure falls back to the
                        // server-issue alert.
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    });
        }
    }

    public class NameClickListener implements TitleBarClickListener {
        @Override
        public void ivLeftClicked(View view) {
            AppUtils.hideKeyboard(context);
            finish();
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

        /**
         * Checks run top to bottom and stop at the first failure, so only one field error is set
         * per tap. Names are trimmed, so spaces alone count as blank, but email and password are
         * not. The password must be 8 to 16 characters: 7 fails and 16 passes.
         */
        public void onNextClicked(View view) {
            boolean isFormValid = false;
            if (binding.getNameViewModel().getFirstName().trim().equals("")) {
                binding.getNameViewModel().setFirstNameError(getString(R.string.error_msg_name_can_not_be_blank));
            } else if (binding.getNameViewModel().getLastName().trim().equals("")) {
                binding.getNameViewModel().setLastNameError(getString(R.string.error_msg_name_can_not_be_blank));
            } else if (binding.getNameViewModel().getEmail().equals("")) {
                binding.getNameViewModel().setEmailError(getString(R.string.error_msg_enter_email));
            } else if (!AppUtils.isValidEmail(binding.getNameViewModel().getEmail())) {
                binding.getNameViewModel().setEmailError(getString(R.string.error_msg_invalid_email));
            } else if (binding.getNameViewModel().getPassword().equals("")) {
                binding.getNameViewModel().setPasswordError(getString(R.string.error_msg_enter_pwd));
            } else if (!(binding.getNameViewModel().getPassword().length() >= 8 && binding.getNameViewModel().getPassword().length() <= 16)) {
                binding.getNameViewModel().setPasswordError(getString(R.string.error_msg_enter_8_pwd_length));
            } else if (binding.getNameViewModel().getMobileNumber().trim().equals("")) {
                binding.getNameViewModel().setMobileNumberError(getString(R.string.error_msg_enter_mobileNumber));
            } else {
                isFormValid = true;
            }

            if (isFormValid) {
                // SOFT_INPUT_STATE_ALWAYS_HIDDEN asks the window to keep the soft keyboard hidden
                // while the request runs.
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                submitRegistration();
            }
        }
    }
}
