/*
 * Email-and-password login screen. onLoginClicked checks the form held in the binding's
 * ContactState, attemptLogin posts the trimmed credentials plus device details from
 * buildLoginParams, and the main-thread callback routes the user by the completed step the server
 * returns. Both HTTP_OK routes end by clearing the task stack, so Back cannot return to this
 * screen; failures stay here with an alert or dialog. The title bar's right text opens
 * ForgotPasswordActivity.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.LoginFormBinding;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ContactState;
import com.h20.customer.viewmodel.ProductState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;

public class LoginActivity extends AppCompatActivity
{
    Context context;

    private LoginFormBinding binding;
    /**
     * Stores the user only when the login reports step "2".
     */
    private UserPrefs sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;

        sessionManager = new UserPrefs(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLoginHandler(new LoginHandler());

        // Back icon on the left, empty title, and the forgot-password label as right text, whose
        // tap reaches tvRightClicked.
        ProductState viewModel = new ProductState(R.drawable.icon_back, "");
        viewModel.setRightText(getString(R.string.lbl_forgot_password));
        binding.setViewModel(viewModel);

        // A fresh ContactState holds the email, password and the error texts that the validation
        // below sets.
        binding.setLoginState(new ContactState());
    }

    public class LoginHandler implements TitleBarClickListener
    {
        @Override
        public void ivLeftClicked(View view) {

            AppUtils.hideKeyboard(context);
            LoginActivity.this.finish();
        }

        @Override
        public void ivRightClicked(View view) {

        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view)
        {
            Intent resetPasswordIntent = new Intent(context, ForgotPasswordActivity.class);
            startActivity(resetPasswordIntent);
        }

        public void onLoginClicked(View view)
        {
            boolean validate = true;

            // The else-if chain stops at the first failure, so only one error is set per tap, in
            // this order: email empty, email format, password empty, then length. Example:
            // password " abc12 " trims to "abc12", five characters, which fails the check for
            // fewer than 6.
            if (binding.getLoginState().getEmail().trim().equals(""))
            {
                validate = false;
                binding.getLoginState().setEmailError(getString(R.string.error_msg_enter_email));
            }
            else if (!AppUtils.isValidEmail(binding.getLoginState().getEmail().trim()))
            {
                validate = false;
                binding.getLoginState().setEmailError(getString(R.string.error_msg_invalid_email));
            }
            else if (binding.getLoginState().getPassword().trim().equals(""))
            {
                validate = false;
                binding.getLoginState().setPasswordError(getString(R.string.error_msg_enter_pwd));
            }
            else if (binding.getLoginState().getPassword().trim().length() < 6)
            {
                validate = false;
                binding.getLoginState().setPasswordError(getString(R.string.error_msg_enter_pwd_length));
            }

            if (validate)
            {
                // Keeps the soft keyboard hidden while the login call runs.
                LoginActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                attemptLogin();
            }
        }
    }

    /**
     * Values are trimmed exactly as in validation, so the server gets what was checked; iLoginType
     * is "0" here, while MainActivity's Facebook path sends "1" to the same login endpoint.
     */
    private HashMap<String, String> buildLoginParams()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("vEmail", binding.getLoginState().getEmail().trim());
        params.put("vPassword", binding.getLoginState().getPassword().trim());
        // The Firebase device token is read at call time and sent with the credentials.
        params.put("txDeviceToken", FirebaseInstanceId.getInstance().getToken());
        params.put("vVersion", AppUtils.getAppVersionName(context));
        params.put("eDeviceType", "Android");
        params.put("iLoginType", "0");
        params.put("eUserType", "Customer");
        params.put("vDeviceName", AppUtils.getDeviceName());

        return params;
    }

    public void attemptLogin()
    {
        // No network means no loader and no request; the user only sees an alert.
        if (!AppUtils.isNetworkAvailable(LoginActivity.this))
        {
            AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);

        // Work is subscribed on the IO scheduler and observed on the main thread, so the callbacks
        // below can show dialogs and start activities.
        ApiClient.getApiService().login(buildLoginParams()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response ->
                {
                    AppUtils.dismissLoader();

                    if (response != null) {

                        if (response.isSuccessful()) {

                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK))
                            {
                                // Step "2" means the registration is complete
                                if (response.body().getResult().getICompletedStep().equals("2"))
                                {
                                    // UserPrefs receives the user only on this branch, before
                                    // HomeActivity opens.
                                    sessionManager.saveUser(response.body());
                                    Intent mainIntent = new Intent(context, HomeActivity.class);
                                    startActivity(mainIntent);
                                }
                                else
                                {
                                    // Any other step goes to mobile verification with the whole
                                    // response body as the user_data extra; nothing is saved in
                                    // this case.
                                    Intent verificationIntent = new Intent(context, RegistrationMobileNumberVerificationActivity.class);
                                    verificationIntent.putExtra("user_data", response.body());
                                    startActivity(verificationIntent);
                                }

                                // Runs after either route, finishing this activity and those below
                                // it in the task so Back does not lead into the login flow.
                                ActivityCompat.finishAffinity(LoginActivity.this);
                            }
                            else
                            {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {

                            // Non-2xx replies: the error body is parsed; HTTP_NO_CONTENT opens a
                            // dialog with LoginDialogListener, other statuses show the server
                            // message, and a missing status shows the generic server-issue text.
                            Generic msg = GenericResponseParser.parseGeneric(response);

                            if (msg != null && msg.getResponseStatus() != null)
                            {
                                if (msg.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                {
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), msg.getMsg(), new LoginDialogListener(LoginActivity.this));
                                }
                                else
                                {
                                    AppUtils.showAlert(context,getString(R.string.app_name),msg.getMsg());
                                }
                            }
                            else
                            {
                                AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.lbl_server_issue));
                            }
                        }
                    } else {

                        AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.lbl_server_issue));
                    }
                }
                , throwable ->
                {
                    throwable.printStackTrace();

                    AppUtils.dismissLoader();

                    // Timeouts get their own message; every other error is reported as a server
                    // issue.
                    if (throwable instanceof SocketTimeoutException) {

                        AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.msg_request_timeout));
                    } else {

                        AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.lbl_server_issue));
                    }
                });
    }
}
