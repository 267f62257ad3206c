/*
 * Collects a mobile number and country code and asks the server to send a one-time code to that
 * number. On success it goes on to the verification screen or returns to its caller. onCreate
 * reads a UserData parcel and the number_change and from_edit flags from the intent, then
 * pre-fills the field and the country picker from that UserData. submitMobileNumber builds the
 * request from the stored auth token and the current input. On HTTP_OK it copies the new number
 * into the in-memory UserData and then picks a route from the two flags. When it has opened the
 * verification screen for request 122, onActivityResult passes that screen's UserData on to this
 * activity's own caller.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.RegistrationMobileNumberBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;
import androidx.core.app.ActivityCompat;

public class RegistrationMobileNumberActivity extends AppCompatActivity {
    private RegistrationMobileNumberBinding binding;
    Context context;

    /**
     * Read from the intent in onCreate and required there, since its result supplies the auth
     * token and the initial number. It is updated after a successful send, then passed to the next
     * screen or back to the caller.
     */
    private UserData userData;
    /**
     * True when the screen is opened to replace a number, as the verification screen does with
     * request 114. It shows a back icon, and on success the screen returns a result instead of
     * clearing the task.
     */
    private boolean numberChange;
    private boolean fromEdit;

    public class MobileNumberClickHandler implements TitleBarClickListener {

        /**
         * Only emptiness of the trimmed number is checked here. A number the server rejects is
         * shown as the server's message in an alert.
         */
        public void onNextClicked(View view) {
            boolean isValid = true;
            if (binding.getPhoneNumber().trim().equals("")) {
                binding.setPhoneNumberError(getString(R.string.error_msg_enter_mobileNumber));
                isValid = false;
            }
            if (isValid) {
                // 3 = SOFT_INPUT_STATE_ALWAYS_HIDDEN
                getWindow().setSoftInputMode(3);
                submitMobileNumber();
            }
        }

        @Override
        public void ivLeftClicked(View view) {
            // Finishing without setResult returns RESULT_CANCELED to a caller that used
            // startActivityForResult, so the verification screen keeps its current UserData.
            AppUtils.hideKeyboard(context);
            finish();
        }

        @Override
        public void ivRightClicked(View view) {}

        @Override
        public void tvLeftClicked(View view) {}

        @Override
        public void tvRightClicked(View view) {}
    }

    /**
     * txAuthToken comes from the passed UserData. The number and the code with its leading plus,
     * such as "+44", come from the current input, so the request reflects edits not yet stored in
     * UserData.
     */
    private HashMap<String, String> buildRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", userData.getResult().getTxAuthToken());
        params.put("vMobileno", binding.getPhoneNumber());
        params.put("iMobileExtension", binding.countryCodePicker.getSelectedCountryCodeWithPlus());
        return params;
    }

    public void submitMobileNumber() {
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showLoader(context);
            ApiClient.getApiService()
                    .sendOtp(buildRequestParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((Consumer<Response<Generic>>) readResponse -> {
                        AppUtils.dismissLoader();
                        if (readResponse != null) {
                            if (readResponse.isSuccessful()) {
                                if (readResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    // userData takes the new number and extension only after the
                                    // server accepts them, so a failed send leaves it unchanged.
                                    userData.getResult().setVMobileno(binding.getPhoneNumber());
                                    userData.getResult().setIMobileExtension(binding.countryCodePicker.getSelectedCountryCodeWithPlus());
                                    // On HTTP_OK there are three routes. With number_change and
                                    // from_edit, the verification screen opens for request 122.
                                    // With number_change alone, the updated UserData is returned
                                    // as RESULT_OK. Otherwise verification opens as a new screen,
                                    // and finishAffinity removes the earlier activities in this
                                    // task.
                                    if (numberChange) {
                                        AppUtils.showToast(context, readResponse.body().getMsg());
                                        if (fromEdit) {
                                            Intent intent = new Intent(context, RegistrationMobileNumberVerificationActivity.class);
                                            intent.putExtra("user_data", userData);
                                            intent.putExtra("from_edit", fromEdit);
                                            startActivityForResult(intent, 122);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("user_data", userData);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    } else {
                                        AppUtils.showToast(context, readResponse.body().getMsg());
                                        Intent intent = new Intent(context, RegistrationMobileNumberVerificationActivity.class);
                                        intent.putExtra("user_data", userData);
                                        intent.putExtra("from_edit", fromEdit);
                                        startActivity(intent);
                                        ActivityCompat.finishAffinity(RegistrationMobileNumberActivity.this);
                                    }
                                } else if (readResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    // HTTP_NO_CONTENT can arrive inside a 2xx body. It gets a
                                    // dialog driven by RegistrationMobileNumberDialogListener, and
                                    // this is the activity because the lambda does not rebind it.
                                    AppUtils.showAlertDialog(context,
                                            getString(R.string.app_name),
                                            readResponse.body().getMsg(),
                                            new RegistrationMobileNumberDialogListener(this)
                                    );
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), readResponse.body().getMsg());
                                }
                            } else {
                                // A non-2xx reply shows the parsed payload's message when it has a
                                // status, and the server-issue text otherwise. No status is
                                // handled specially on this path.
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
                    }, (Consumer<Throwable>) throwable -> {
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    });
        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the verification screen started with request 122 is passed on. Its
        // UserData is returned to this screen's caller and this screen closes, so both steps
        // unwind together.
        if (requestCode == 122  && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("user_data", (Parcelable) data.getParcelableExtra("user_data"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_mobile_number);

        userData = getIntent().getParcelableExtra("user_data");
        numberChange = getIntent().getBooleanExtra("number_change", false);
        fromEdit = getIntent().getBooleanExtra("from_edit", false);
        // A number change shows a back icon in the header. First-time registration shows no icon
        // and removes the toolbar shadow; setElevation exists only from API 21.
        if (numberChange) {
            binding.setViewModel(new ProductState(R.drawable.icon_back, ""));
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                binding.header.toolbar.setElevation(0.0f);
            }
            binding.setViewModel(new ProductState(0, ""));
        }
        binding.setHandler(new MobileNumberClickHandler());

        // Starts with no error and with the number already held in UserData, so an edit begins
        // from the current number.
        binding.setPhoneNumberError("");
        binding.setPhoneNumber(userData.getResult().getVMobileno());
        if (!TextUtils.isEmpty(userData.getResult().getIMobileExtension())) {
            // The picker needs a numeric calling code, so every character except digits and dots
            // is removed before parsing. For example, "+91" becomes "91", which selects the
            // country for code 91. An empty extension leaves the picker on its default.
            binding.countryCodePicker.setCountryForPhoneCode(Integer.valueOf(userData.getResult().getIMobileExtension().replaceAll("[^\\d.]", "")));
        }
    }
}
