/*
 * Runs the settings screen: onCreate binds the layout, hands clicks to an inner handler and shows
 * the stored notification flag on the toggle. The notification toggle and logout each check the
 * network, show the shared loader, call the API on an IO thread and handle the reply on the main
 * thread. Any reply without an OK body goes to showFailure, which ends the session when the server
 * reports NO_CONTENT, and transport errors go to showError. The stored iIsNotify value decides
 * what the toggle shows, so every outcome redraws the toggle from it.
 */
package com.h20.customer.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.account.ChangePasswordActivity;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.SettingBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Settings screen, opened from the profile: the notification toggle, change password, the terms
 * and privacy pages, rating the app in the store and logout. The system app-settings row and the
 * version label are bound by the layout's binding itself.
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * Set in onCreate, and every click handler reaches the toggle through it, so nothing may use
     * it before setContentView runs.
     */
    private SettingBinding binding;
    /**
     * Holds the auth token sent with each request and the iIsNotify value, which is written only
     * when the server confirms a change.
     */
    private UserPrefs session;
    /**
     * This activity as a Context, used to start screens and show dialogs from inside the lambdas
     * and the inner handler.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        // Must run before showNotifyState, which reads the toggle through the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Gives the shared title bar the back icon and the settings title.
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.set_title)));
        binding.setPresenter(new SettingClickHandler());
        showNotifyState();
    }

    /**
     * The toggle shows the stored iIsNotify ("1" = on).
     */
    private void showNotifyState() {
        // "1".equals keeps a missing (null) value from throwing; anything other than "1", such as
        // "0" or null, shows off.
        binding.toggle.setChecked("1".equals(session.getString("iIsNotify")));
    }

    /**
     * Bound as the layout's presenter, so it receives both the title bar callbacks and the row
     * clicks.
     */
    public class SettingClickHandler implements TitleBarClickListener {

        @Override
        public void ivLeftClicked(View view) {
            // The back icon closes the screen.
            finish();
        }

        /**
         * Left empty: on this screen only the back icon has an action.
         */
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
         * The toggle has already flipped when its click arrives; its new state is sent.
         */
        public void onToggleClicked(View view) {
            setNotifications(binding.toggle.isChecked());
        }

        public void onChangePasswordClicked(View view) {
            startActivity(new Intent(context, ChangePasswordActivity.class));
        }

        public void onTermsClicked(View view) {
            // Terms and privacy open the same activity; they differ by title and by the static_tnc
            // flag, which only terms sets.
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            intent.putExtra("page_title", "Customer Terms & Conditions");
            intent.putExtra("static_tnc", true);
            startActivity(intent);
        }

        public void onPrivacyClicked(View view) {
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            intent.putExtra("page_title", "Customer Privacy Policy");
            startActivity(intent);
        }

        /**
         * Opens the store app, or the store's web page when no app handles the market scheme.
         */
        public void onRateClicked(View view) {
            String appPackageName = getPackageName();
            try {
                // startActivity throws ActivityNotFoundException when no installed app handles
                // market URIs, which sends control to the web fallback.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }

        public void onLogoutClicked(View view) {
            logout();
        }
    }

    /**
     * Stores the server's iIsNotify on success; on every other outcome the toggle goes back to the
     * stored state.
     */
    private void setNotifications(boolean enabled) {
        // Offline: the toggle has already flipped, so it is redrawn from the stored value before
        // the alert, and no request is made.
        if (!AppUtils.isNetworkAvailable(context)) {
            showNotifyState();
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);
        // The flag goes as "1" or "0"; replies are observed on the main thread so the lambdas can
        // touch views and dialogs.
        ApiClient.getApiService().setNotificationEnabled(session.getString("txAuthToken"), enabled ? "1" : "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Response<UserData> response) -> {
                    AppUtils.dismissLoader();
                    // Only a non-null body whose status equals HTTP_OK counts as success.
                    if (response.body() != null && response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        // The value stored is the server's, not the requested one, so the toggle
                        // shows what the server actually holds.
                        session.putString("iIsNotify", response.body().getResult().getIIsNotify());
                        showNotifyState();
                        AppUtils.showToast(context, response.body().getMsg());
                        return;
                    }
                    // For example, with a session the server no longer knows, the toggle returns
                    // to the stored state and showFailure then leads to logout.
                    showNotifyState();
                    showFailure(response);
                }, error -> {
                    AppUtils.dismissLoader();
                    showNotifyState();
                    showError(error);
                });
    }

    /**
     * Ends the session on the server, then clears the local one and opens the welcome screen. A
     * session the server no longer knows ends the same way.
     */
    private void logout() {
        // Offline logout only shows an alert; the local session stays intact.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);
        ApiClient.getApiService().logout(session.getString("txAuthToken"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Response<UserData> response) -> {
                    AppUtils.dismissLoader();
                    if (response.body() != null && response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        // The local session is cleared only after the server confirms.
                        AppUtils.logoutUser(context);
                        return;
                    }
                    showFailure(response);
                }, error -> {
                    AppUtils.dismissLoader();
                    showError(error);
                });
    }

    /**
     * A NO_CONTENT status (or an HTTP 204 without a body) logs out once the alert is dismissed;
     * other statuses show their message.
     */
    private void showFailure(Response<UserData> response) {
        UserData body = response.body();
        // isSuccessful means a 2xx code, so the body has been parsed; a status other than OK there
        // means the server refused the request.
        if (response.isSuccessful()) {
            if (body == null || body.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                // With a null body the alert shows an empty message; either way, pressing OK
                // clears the session and opens the welcome screen.
                AppUtils.showAlertDialog(context, getString(R.string.app_name), body == null ? "" : body.getMsg(), (dialog, which) -> AppUtils.logoutUser(context));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), body.getMsg());
            }
            return;
        }
        // For a code outside 2xx the body is null, so the error body is parsed into the common
        // envelope instead.
        Generic generic = GenericResponseParser.parseGeneric(response);
        // A parsed envelope without a status is treated like no envelope at all and gets the
        // generic server-issue text.
        if (generic != null && generic.getResponseStatus() != null) {
            AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
        }
    }

    private void showError(Throwable error) {
        error.printStackTrace();
        // A timeout gets its own message; any other throwable, such as a connection or parse
        // failure, shows the server-issue text.
        if (error instanceof SocketTimeoutException) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
        }
    }
}
