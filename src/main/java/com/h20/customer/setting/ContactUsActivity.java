/*
 * Contact screen that loads its page content and submits a contact form through the same endpoint.
 * onCreate binds a back-icon title bar, the click handler and an empty DeliveryState for the form.
 * It then calls submitContact(false), which sends only the auth token and binds the returned
 * content. onSubmitClicked validates the form and calls submitContact(true), whose params add the
 * name, email and comment, and an OK reply then closes the screen. Each request's Disposable is
 * kept so onDestroy can cancel it.
 */
package com.h20.customer.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.StaticDataBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.DeliveryState;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

public class ContactUsActivity extends AppCompatActivity {

    private StaticDataBinding binding;
    private UserPrefs session;
    /**
     * Overwritten by each submitContact call, so onDestroy cancels only the latest request.
     */
    private Disposable disposable;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_contactUs)));
        binding.setListener(new ContactUsClickHandler());
        // DeliveryState holds the form values and their error texts, which buildRequestParams and
        // onSubmitClicked read and write.
        binding.setContactInfo(new DeliveryState());

        // Load mode: fetches the page content with no form fields.
        submitContact(false);
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            AppUtils.dismissLoader();
        }
        super.onDestroy();
    }

    /**
     * The token is always sent; the form fields are added only in submit mode. vEmail comes from
     * getEmail, vFullName from getFullName and tComment from getMessage, the
     * same getters onSubmitClicked checks.
     */
    private HashMap<String, String> buildRequestParams(boolean isSubmitMode) {
        // A new map per call, so a load-mode request never carries fields from an earlier submit.
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", session.getString("txAuthToken"));
        if (isSubmitMode) {
            params.put("vEmail", binding.getContactInfo().getEmail());
            params.put("vFullName", binding.getContactInfo().getFullName());
            params.put("tComment", binding.getContactInfo().getMessage());
        }
        return params;
    }

    public class ContactUsClickHandler implements TitleBarClickListener {

        /**
         * Only the left title icon acts; the other three callbacks are empty.
         */
        @Override
        public void ivLeftClicked(View leftTitleIcon) {
            ContactUsActivity.this.finish();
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

        public void onWebsiteClicked(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + ((TextView) view).getText().toString()));
            startActivity(intent);
        }

        public void onEmailClicked(View view) {
            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.setType("text/plain");
            // The tapped address is the single EXTRA_EMAIL entry; subject and body start empty,
            // and a chooser picks the mail app.
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{((TextView) view).getText().toString()});
            Email.putExtra(Intent.EXTRA_SUBJECT, "");
            Email.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(Email, "Send mail..."));
        }

        /**
         * Checks run in order: name, email present, email valid, message. The first failure sets
         * only that field's error text (setFullNameError, setEmailError or setMessageError) and
         * stops. The request is sent only when all four pass.
         */
        public void onSubmitClicked(View view) {
            // A name error stops here even if the email is also bad, so one submit shows at most
            // one error.
            if (TextUtils.isEmpty(binding.getContactInfo().getFullName())) {
                binding.getContactInfo().setFullNameError(ContactUsActivity.this.getString(R.string.error_msg_enter_fname));
                return;
            } else if (TextUtils.isEmpty(binding.getContactInfo().getEmail())) {
                binding.getContactInfo().setEmailError(getString(R.string.error_msg_enter_email));
                return;
            } else if (!AppUtils.isValidEmail(binding.getContactInfo().getEmail())) {
                binding.getContactInfo().setEmailError(getString(R.string.error_msg_invalid_email));
                return;
            } else if (TextUtils.isEmpty(binding.getContactInfo().getMessage())) {
                binding.getContactInfo().setMessageError(getString(R.string.error_msg_enter_message));
                return;
            }
            submitContact(true);
        }
    }

    public void submitContact(boolean isSubmitMode) {
        // With no network the alert shows and nothing is sent, in load and submit mode alike.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);
        // The request runs on the io scheduler; observeOn brings both callbacks to the main
        // thread, where the binding and dialogs are touched.
        disposable = ApiClient.getApiService().getContactUsPage(buildRequestParams(isSubmitMode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(contactApiResponse -> {
                    AppUtils.dismissLoader();
                    if (contactApiResponse != null) {
                        if (contactApiResponse.isSuccessful()) {
                            // isSubmitMode, captured from the call, decides what an OK reply does:
                            // load mode binds the page content, and submit mode closes the screen.
                            if (contactApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                if (!isSubmitMode) {
                                    binding.setStaticData(contactApiResponse.body());
                                } else {
                                    ContactUsActivity.this.finish();
                                }
                                return;
                            } else if (contactApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), contactApiResponse.body().getMsg(), new ContactUsDialogClickListener(ContactUsActivity.this));
                                return;
                            } else {
                                // Any other body status shows the server's own message.
                                AppUtils.showAlert(context, getString(R.string.app_name), contactApiResponse.body().getMsg());
                                return;
                            }
                        } else {
                            // NO_CONTENT in the error body logs the user out on OK, as above.
                            // Other parsed statuses only show their message.
                            Generic generic = GenericResponseParser.parseGeneric(contactApiResponse);
                            if (generic != null && generic.getResponseStatus() != null) {
                                if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), generic.getMsg(), new ContactUsDialogClickListener(ContactUsActivity.this));
                                    return;
                                }
                                AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                return;
                            }
                        }
                    }
                    // Reached for a null response or for an error body that parsed to null or
                    // without a status.
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        // Timeouts show their own message; all other errors show the server-issue
                        // text.
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    }
                });
    }
}
