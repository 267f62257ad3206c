/*
 * Lets a newly registered user send an optional invite code, or skip straight to the home screen.
 * The layout's click handler checks that the trimmed code is not empty and then calls
 * verifyInviteCode. verifyInviteCode posts the code with the auth token stored in UserPrefs and
 * handles the reply on the main thread. Both a successful check and a skip start HomeActivity and
 * close every activity in this task, so back cannot return to registration. A text watcher clears
 * the field's error as soon as the user edits it.
 */
package com.h20.customer.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.RegistrationInviteCodeBinding;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import java.net.SocketTimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;
import androidx.core.app.ActivityCompat;

public class RegistrationInviteCodeActivity extends AppCompatActivity {
    /**
     * Set first in onCreate and used by the handler, the network callbacks and the dialogs, so it
     * must be assigned before the layout can deliver a click.
     */
    Context context;
    private RegistrationInviteCodeBinding binding;
    private UserPrefs sessionManager;

    /**
     * Bound to the layout through binding.setHandler in onCreate. It is an inner class so its
     * methods can reach binding, context and the activity's getString.
     */
    public class InviteCodeClickHandler {

        public void onVerifyClicked(View view) {
            AppUtils.hideKeyboard(context);
            // The check runs on the trimmed text, the same value that is sent to the server.
            if (TextUtils.isEmpty(binding.etReferCode.getText().toString().trim())) {
                binding.tilReferCode.setError(getString(R.string.error_msg_enter_rcode));
            } else {
                verifyInviteCode();
            }
        }

        public void onSkipClicked(View v) {
            AppUtils.hideKeyboard(context);
            Intent intent = new Intent(context, HomeActivity.class);
            startActivity(intent);
            // finishAffinity closes this activity and any activity below it in the same task, so
            // HomeActivity becomes the bottom of the back stack.
            ActivityCompat.finishAffinity(RegistrationInviteCodeActivity.this);
        }
    }

    public void verifyInviteCode() {
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.showLoader(context);
            String authToken = sessionManager.getString("txAuthToken");
            // The request runs on the IO scheduler, and both consumers run on the main thread, so
            // they can update views and show dialogs. Each consumer dismisses the loader before
            // showing any alert.
            ApiClient.getApiService()
                    .submitReferralCode(authToken, binding.etReferCode.getText().toString().trim())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((Consumer<Response<UserData>>) readResponse -> {
                        AppUtils.dismissLoader();
                        if (readResponse != null) {
                            if (readResponse.isSuccessful()) {
                                // A 2xx reply still carries its own status. Only HTTP_OK counts as
                                // accepted; any other status shows the body's message and leaves
                                // the user here to retry or skip.
                                if (readResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    startActivity(new Intent(context, HomeActivity.class));
                                    ActivityCompat.finishAffinity(RegistrationInviteCodeActivity.this);
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), readResponse.body().getMsg());
                                }
                            } else {
                                // For a non-2xx reply, parseGeneric reads the error payload. A
                                // null result, or one with no status, falls through to the generic
                                // server-issue alert.
                                Generic generic = GenericResponseParser.parseGeneric(readResponse);
                                if (generic != null && generic.getResponseStatus() != null) {
                                    // HTTP_NO_CONTENT in the error payload gets a dialog driven by
                                    // RegistrationInviteCodeDialogListener. The this passed to it
                                    // is the activity, because a lambda does not rebind this.
                                    if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(context,
                                                getString(R.string.app_name),
                                                generic.getMsg(),
                                                new RegistrationInviteCodeDialogListener(this)
                                        );
                                    } else {
                                        AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                    }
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
                        // A timeout gets its own message; any other throwable shows the
                        // server-issue text.
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    });
        } else {
            // With no network, no request is made and no loader is shown.
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super and asks for confirmation instead. Yes finishes only this
        // activity, unlike skip or success, which clear the whole task.
        AppUtils.showConfirmDialog(context, getString(R.string.msg_want_to_exit),
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                },
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.lbl_yes),
                getString(R.string.lbl_no)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionManager = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_invite_code);
        binding.setHandler(new InviteCodeClickHandler());

        binding.etReferCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit replaces the error with empty text, so a message left by a failed empty
                // check disappears once the user types.
                binding.tilReferCode.setError("");
            }
        });
    }
}
