/*
 * Landing screen offering Facebook sign-in, email login, sign-up and links to the terms and
 * privacy pages. The Facebook path runs in steps: a button starts the SDK login, onActivityResult
 * hands the result to the CallbackManager, the registered callback fetches the profile with a
 * Graph "me" request and stores names, email and id in fields, and attemptSocialLogin sends them
 * to the same login API that LoginActivity uses. The server reply then routes the user by
 * completed step to the home screen, mobile verification or mobile number entry, clearing the task
 * each time.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.MainActivityBinding;
import com.h20.customer.callbacks.TextCallback;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.setting.PrivacyPolicyActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;

public class MainActivity extends AppCompatActivity
{
    Context context;

    private MainActivityBinding binding;
    private UserPrefs sessionManager;
    /**
     * Created in onCreate before the callback is registered with it; onActivityResult relies on it
     * being set.
     */
    CallbackManager callbackManager;

    /**
     * Filled by the Graph response callback and read by buildSocialLoginParams, so they must be
     * set before attemptSocialLogin runs; a missing JSON field leaves an empty string.
     */
    String firstName, lastName, email, facebookId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding the Facebook SDK never delivers the login result to the callback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;

        // Any cached Facebook session is logged out first, so the button starts a login without a
        // cached token.
        if (AccessToken.getCurrentAccessToken() != null) {

            LoginManager.getInstance().logOut();
        }

        callbackManager = CallbackManager.Factory.create();

        sessionManager = new UserPrefs(context);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setHandler(new MainActionListener());

        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                // The loader covers the Graph request and is dismissed at the top of its callback,
                // before any early return.
                AppUtils.showLoader(MainActivity.this.context);

                GraphRequest r = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) ->
                {
                    try
                    {
                        AppUtils.dismissLoader();

                        // A null profile object is reported as a server issue and stops the flow.
                        if (object == null)
                        {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            return;
                        }

                        // Each field is read only if present, so absent keys become empty strings;
                        // e.g. a profile without email gives "" and the check below ends the flow
                        // with a toast.
                        email = object.has("email") ? object.getString("email"):"";
                        facebookId = object.has("id") ? object.getString("id"):"";
                        firstName = object.has("first_name") ? object.getString("first_name"):"";
                        lastName = object.has("last_name") ? object.getString("last_name"):"";

                        // Only the email is checked here; empty names or id are still sent to the
                        // server.
                        if (TextUtils.isEmpty(email))
                            AppUtils.showToast(MainActivity.this.context, (CharSequence) MainActivity.this.getString(R.string.error_msg_email_not_found));
                        else
                        {
                            MainActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            attemptSocialLogin();
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                });

                Bundle parameters = new Bundle();
                // Asks the Graph API for the fields the callback reads, plus name; the request
                // runs asynchronously and its callback does the rest.
                parameters.putString("fields", "id,first_name,last_name,name,email");
                r.setParameters(parameters);
                r.executeAsync();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {

            }
        });
    }

    public class MainActionListener implements TextCallback
    {
        public void onFacebookClicked(View view)
        {
            // Requests the email and public_profile permissions; the outcome arrives through
            // onActivityResult and the registered callback.
            LoginManager.getInstance().logInWithReadPermissions(MainActivity.this, Arrays.asList("email", "public_profile"));
        }

        public void onLoginClicked(View view)
        {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }

        public void onSignUpClicked(View view)
        {
            Intent signupIntent = new Intent(context, RegistrationNameActivity.class);
            startActivity(signupIntent);
        }

        @Override
        public void onTextReceived(String text)
        {
            Intent intent;

            // The clicked text is compared with the first entry of terms_click_portion: a match
            // opens PrivacyPolicyActivity as the terms page with static_tnc set, any other text
            // opens it as the privacy policy.
            if (text.equals(getResources().getStringArray(R.array.terms_click_portion)[0]))
            {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("page_title", "Customer Terms & Conditions");
                intent.putExtra("static_tnc", true);
            }
            else
            {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("page_title", "Customer Privacy Policy");
            }

            startActivity(intent);
        }
    }

    /**
     * Same login fields as the email login, but with the Facebook names, id and email instead of a
     * password, and iLoginType "1".
     */
    private HashMap<String, String> buildSocialLoginParams()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("vFirstName", firstName);
        params.put("vLastName", lastName);
        params.put("id", facebookId);
        params.put("vEmail", email);
        params.put("txDeviceToken", FirebaseInstanceId.getInstance().getToken());
        params.put("vVersion", AppUtils.getAppVersionName(context));
        params.put("eDeviceType", "Android");
        params.put("iLoginType", "1");
        params.put("eUserType", "Customer");
        params.put("vDeviceName", AppUtils.getDeviceName());

        return params;
    }

    public void attemptSocialLogin()
    {
        // No network: alert only, no loader and no request.
        if (!AppUtils.isNetworkAvailable(MainActivity.this))
        {
            AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);

        // The call runs on the IO scheduler and its results are observed on the main thread for
        // the UI work below.
        ApiClient.getApiService().login(buildSocialLoginParams()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response ->
                {
                    AppUtils.dismissLoader();

                    if (response != null) {

                        if (response.isSuccessful()) {

                            // On HTTP_OK the two step checks below are separate ifs; a step cannot
                            // equal both, so at most one runs, and a step other than "1" or "2"
                            // leaves this screen as it is with the loader already dismissed.
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK))
                            {
                                // Step "2" means the registration is complete
                                if (response.body().getResult().getICompletedStep().equals("2"))
                                {
                                    // Saves the user, shows the server's message as a toast, opens
                                    // the home screen and clears the task.
                                    sessionManager.saveUser(response.body());
                                    AppUtils.showToast(MainActivity.this.context, (CharSequence) response.body().getMsg());
                                    Intent mainIntent = new Intent(context, HomeActivity.class);
                                    startActivity(mainIntent);

                                    ActivityCompat.finishAffinity(MainActivity.this);
                                }
                                // Step "1" means the mobile number still has to be added or verified
                                if (response.body().getResult().getICompletedStep().equals("1"))
                                {
                                    Intent intent;

                                    // A user who already has a mobile number goes to verification;
                                    // one without goes to number entry with login_from_fb true,
                                    // and both carry the response as user_data.
                                    if (!TextUtils.isEmpty(response.body().getResult().getVMobileno()))
                                    {
                                        intent = new Intent(context, RegistrationMobileNumberVerificationActivity.class);
                                        intent.putExtra("user_data", response.body());
                                    }
                                    else
                                    {
                                        intent = new Intent(context, RegistrationMobileNumberActivity.class);
                                        intent.putExtra("user_data", response.body());
                                        intent.putExtra("login_from_fb", true);
                                    }

                                    startActivity(intent);

                                    ActivityCompat.finishAffinity(MainActivity.this);
                                }
                            }
                            else
                            {
                                AppUtils.showAlert(context,getString(R.string.app_name),response.body().getMsg());
                            }
                        } else {

                            // Non-2xx replies: the parsed error body decides between a dialog with
                            // MainDialogListener for HTTP_NO_CONTENT, the server's message for
                            // other statuses, and the generic server-issue text when no status is
                            // present.
                            Generic msg = GenericResponseParser.parseGeneric(response);

                            if (msg != null && msg.getResponseStatus() != null)
                            {
                                if (msg.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                {
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), msg.getMsg(), new MainDialogListener(MainActivity.this));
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

                    // A timeout shows its own message; other errors are reported as a server
                    // issue.
                    if (throwable instanceof SocketTimeoutException) {

                        AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.msg_request_timeout));
                    } else {

                        AppUtils.showAlert(context,getString(R.string.app_name),getString(R.string.lbl_server_issue));
                    }
                });
    }
}
