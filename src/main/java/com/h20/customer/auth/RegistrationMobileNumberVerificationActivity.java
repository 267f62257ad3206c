/*
 * Checks the four-character code sent to the user's phone and offers a new code only after a
 * 60-second countdown. The user can also switch to a different number. onCreate starts the
 * countdown at once; while it runs, the header's resend text is disabled, and onFinish enables it
 * again. The submit button and the header's resend text each trigger one server call. Submitting a
 * valid code saves the user and then returns to the caller or opens home. Resending posts the
 * stored number again, clears the entry and restarts the countdown. A number change goes through
 * RegistrationMobileNumberActivity for request 114, and the UserData it returns replaces the one
 * used by later requests. onDestroy cancels the timer and clears the pending requests.
 */
package com.h20.customer.auth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.BaseRegistrationBinding;
import com.h20.customer.custom.animatedtextview.AnimatedCharacters;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;
import androidx.core.app.ActivityCompat;

public class RegistrationMobileNumberVerificationActivity extends AppCompatActivity {
    private Context context;
    /**
     * In this screen, the layout's phoneNumber variable holds the entered verification code.
     * timerText shows the validation messages.
     */
    BaseRegistrationBinding binding;

    private CountDownTimer countDownTimer;
    private UserData userData;
    private UserPrefs sessionManager;
    private boolean fromEdit;
    /**
     * Collects each request's subscription so onDestroy can dispose any that are still pending,
     * and their consumers never reach a destroyed activity's views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sets both the timer length (60 × 1000 = 60000 ms) and the progress bar maximum, so one step
     * of the bar equals one second.
     */
    int timeoutSeconds = 60;

    public class VerificationClickHandler implements TitleBarClickListener {

        public void onChangeNumberClicked(View view) {
            // Opens the number screen with number_change set and without from_edit. On success
            // that screen returns the updated UserData as RESULT_OK under request 114 and does not
            // open a new verification screen.
            Intent i = new Intent(context, RegistrationMobileNumberActivity.class);
            i.putExtra("user_data", userData);
            i.putExtra("number_change", true);
            startActivityForResult(i, 114);
        }

        public void onVerifyClicked(View view) {
            boolean isValid = true;
            // The trimmed entry must be exactly four characters. An empty entry shows the
            // enter-code message and any other length shows the invalid-code message, both in the
            // timer text. For example, " 1234 " trims to four characters and passes, while "123"
            // fails.
            if (binding.getPhoneNumber().trim().length() == 0) {
                binding.setTimerText(getString(R.string.error_msg_enter_vcode));
                isValid = false;
            } else {
                if (!(binding.getPhoneNumber().trim().length() == 4)) {
                    binding.setTimerText(getString(R.string.error_msg_invalid_vcode));
                    isValid = false;
                }
            }
            if (isValid) {
                // 3 = SOFT_INPUT_STATE_ALWAYS_HIDDEN
                getWindow().setSoftInputMode(3);
                // resendOtp sends the entered code through ApiService.verifyOtp, and its success path
                // saves the user.
                resendOtp();
            }
        }

        @Override
        public void ivLeftClicked(View view) {
            AppUtils.hideKeyboard(context);
            finish();
        }

        @Override
        public void ivRightClicked(View view) { }

        @Override
        public void tvLeftClicked(View view) { }

        @Override
        public void tvRightClicked(View view) {
            // The header's right text carries the resend label set in onCreate. It is disabled
            // while a countdown runs, so a resend is possible only after onFinish.
            getWindow().setSoftInputMode(3);
            // verifyOtp posts the stored number through ApiService.sendOtp and restarts the
            // countdown on success.
            verifyOtp();
        }
    }

    /**
     * The token comes from the current userData, which after a number change is the one returned
     * under request 114.
     */
    private HashMap<String, String> buildVerifyParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", userData.getResult().getTxAuthToken());
        // vOtpCode is the trimmed entered text, matching the length check.
        params.put("vOtpCode", binding.getPhoneNumber().trim());
        return params;
    }

    /**
     * Number and extension come from userData, not from any input, so after a number change the
     * resend goes to the number the number screen stored on success.
     */
    private HashMap<String, String> buildResendParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", userData.getResult().getTxAuthToken());
        params.put("vMobileno", userData.getResult().getVMobileno());
        params.put("iMobileExtension", userData.getResult().getIMobileExtension());
        return params;
    }

    private void startResendTimer() {
        // Cancelling the running timer first stops two countdowns from updating the same views.
        // Each restart resets the bar and disables resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        binding.header.rightText.setEnabled(false);
        // The colour is set through the presenter bound in onCreate, so the presenter must already
        // exist on the first call.
        binding.getPresenter().setRightTextColor(R.color.colorPrimaryDisable);
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(timeoutSeconds);
        // Counts down 60000 ms with one tick per second.
        countDownTimer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress shows whole seconds left. For example, 45500 ms left gives 45 and the
                // ticker text "00:45", since minutes are 0 and seconds are 45 − 0 × 60. With 60000
                // ms left it would read "01:00".
                binding.progressBar.setProgress((int) (millisUntilFinished / 1000));
                binding.tickerView.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // At zero the ticker and bar are set to rest, and resend is enabled again in the
                // normal colour.
                binding.tickerView.setText(String.format("%02d:%02d", 0, 0));
                binding.progressBar.setProgress(0);
                binding.header.rightText.setEnabled(true);
                binding.getPresenter().setRightTextColor(R.color.colorPrimary);
            }
        }.start();
    }

    /**
     * No countdown starts if this request fails or there is no network, so resend stays enabled
     * for another try.
     */
    public void verifyOtp() {
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showLoader(context);
            disposables.add(ApiClient.getApiService()
                    .sendOtp(buildResendParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Response<Generic>>() {
                        @Override
                        public void accept(Response<Generic> readResponse) {
                            AppUtils.dismissLoader();
                            if (readResponse != null) {
                                if (readResponse.isSuccessful()) {
                                    // On HTTP_OK the entry is cleared and the countdown restarts,
                                    // so resend is disabled for another 60 seconds.
                                    if (readResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                        AppUtils.showToast(context, readResponse.body().getMsg());
                                        binding.setPhoneNumber("");
                                        startResendTimer();
                                    } else if (readResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(context,
                                                getString(R.string.app_name),
                                                readResponse.body().getMsg(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AppUtils.logoutUser(context);
                                                    }
                                                });
                                    }else {
                                        AppUtils.showAlert(context, getString(R.string.app_name), readResponse.body().getMsg());
                                    }
                                } else {
                                    // A non-2xx reply shows the parsed message if it has a status,
                                    // and the server-issue text otherwise.
                                    Generic generic = GenericResponseParser.parseGeneric(readResponse);
                                    if (generic != null && generic.getResponseStatus() != null) {
                                        AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                    } else {
                                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                    }
                                }
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            AppUtils.dismissLoader();
                            // Timeouts get their own message; any other error shows the
                            // server-issue text.
                            if (throwable instanceof SocketTimeoutException) {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            }
                        }
                    }));
        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        }
    }

    /**
     * Every result other than HTTP_OK leaves the screen, the timer and the entry as they are, so
     * the user can correct the code and submit again.
     */
    public void resendOtp() {
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showLoader(context);
            disposables.add(ApiClient.getApiService()
                    .verifyOtp(buildVerifyParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Response<Generic>>() {
                        @Override
                        public void accept(Response<Generic> readResponse) {
                            AppUtils.dismissLoader();
                            if (readResponse != null) {
                                if (readResponse.isSuccessful()) {
                                    if (readResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                        // The user is saved to preferences only after the server
                                        // accepts the code, and before either route, so it is
                                        // stored whichever route follows.
                                        sessionManager.saveUser(userData);

                                        AppUtils.showToast(context, readResponse.body().getMsg());
                                        // With from_edit, the UserData is returned as RESULT_OK,
                                        // and RegistrationMobileNumberActivity passes it on under
                                        // request 122. Otherwise HomeActivity opens, and
                                        // finishAffinity clears the registration screens from the
                                        // task.
                                        if (fromEdit) {
                                            Intent intent = new Intent();
                                            intent.putExtra("user_data", userData);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else {
                                            Intent i = new Intent(context, HomeActivity.class);
                                            startActivity(i);
                                            ActivityCompat.finishAffinity(RegistrationMobileNumberVerificationActivity.this);
                                        }
                                    } else if (readResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(context,
                                                getString(R.string.app_name),
                                                readResponse.body().getMsg(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AppUtils.logoutUser(context);
                                                    }
                                                });
                                    } else {
                                        AppUtils.showAlert(context, getString(R.string.app_name), readResponse.body().getMsg());
                                    }
                                } else {
                                    Generic generic = GenericResponseParser.parseGeneric(readResponse);
                                    if (generic != null && generic.getResponseStatus() != null) {
                                        AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                    } else {
                                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                    }
                                }
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            AppUtils.dismissLoader();
                            if (throwable instanceof SocketTimeoutException) {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            }
                        }
                    }));
        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The number screen returns RESULT_OK only after it has sent a code to the new number. Its
        // UserData therefore replaces the old one and the countdown restarts. A cancelled change
        // keeps both as they were.
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            userData = data.getParcelableExtra("user_data");
            startResendTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is replaced by a confirmation. Yes finishes only this activity, leaving earlier
        // activities in the task.
        AppUtils.showConfirmDialog(context, getString(R.string.msg_want_to_exit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.lbl_yes),
                getString(R.string.lbl_no)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionManager = new UserPrefs(this);
        fromEdit = getIntent().getBooleanExtra("from_edit", false);
        // user_data must be present, because the token and number for both requests come from it.
        userData = (UserData)getIntent().getParcelableExtra("user_data");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_mobile_number_verification);

        binding.setHandler(new VerificationClickHandler());
        // The presenter must be bound before startResendTimer, which sets the resend colour
        // through binding.getPresenter().
        ProductState presenter = new ProductState();
        presenter.setRightText(getString(R.string.lbl_resend_code));
        binding.setPresenter(presenter);
        binding.setPhoneNumber("");
        binding.setTimerText("");
        binding.tickerView.setCharacterList(AnimatedCharacters.defaultList());
        // The countdown starts on arrival because the number screen opens this screen only after a
        // successful send.
        startResendTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from reaching destroyed views. Clearing the container
        // disposes any pending request so its consumers are not called.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        disposables.clear();
        super.onDestroy();
    }
}
