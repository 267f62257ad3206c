/*
 * Shows the user's profile and a notification count badge in the title bar, and opens the account
 * screens from bound click handlers. When the view is created, loadProfile fetches the user record
 * and refreshNotificationBadge fetches the notification count, both using the token kept in
 * UserPrefs. Each RxJava request runs on the io scheduler, reports on the main thread and is held
 * in one CompositeDisposable that onDestroyView clears. A local broadcast with action
 * notification_update re-runs the badge fetch; it is registered in onViewCreated and unregistered
 * in onDestroyView. Results from the edit-profile screen (code 121) rebind the user, and returning
 * from the notification screen (code 123) refreshes the badge.
 */
package com.h20.customer.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.h20.customer.R;
import com.h20.customer.account.AddressListActivity;
import com.h20.customer.account.EditProfileActivity;
import com.h20.customer.account.InviteFriendsActivity;
import com.h20.customer.account.PaymentMethodActivity;
import com.h20.customer.account.RatingAndReviewActivity;
import com.h20.customer.account.RefundOrderActivity;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.UserProfileBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.qrcode.QRCodeScannerActivity;
import com.h20.customer.setting.SettingActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ProfileFragment extends Fragment {
    /**
     * Set in onCreateView. Every request callback writes to it, so callbacks must only run while
     * the view exists, which onDestroyView arranges by clearing the disposables.
     */
    private UserProfileBinding binding;
    private UserPrefs session;
    /**
     * The hosting activity, captured in onCreateView; code that runs before that sees null.
     */
    private Context context;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts new
     * requests if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Receives the notification_update broadcast and re-fetches the badge count; registration
     * follows the view's lifetime.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNotificationBadge();
        }
    };

    /**
     * Fetches the notification count for the stored auth token and shows it in the header's right
     * text, or hides that text when the count is zero or less. For example, totalRecord "4" parses
     * to 4, so "4" is shown; "0" hides the text. Without a network it only shows an alert and
     * makes no request.
     */
    private void refreshNotificationBadge() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        // The loader shown here is dismissed first in both the success callback and the error
        // callback.
        AppUtils.showLoader(context);
        // subscribeOn(io) runs the network call on a background thread regardless of where it sits
        // in the chain, while observeOn(mainThread) delivers the callbacks on the UI thread so
        // they can touch the binding.
        disposables.add(ApiClient.getApiService().getNotificationCount(session.getString("txAuthToken"))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(notificationDataApiResponse -> {
            AppUtils.dismissLoader();

            if (notificationDataApiResponse != null) {
                if (notificationDataApiResponse.isSuccessful()) {
                    // Even on an HTTP success, the body's own responseStatus decides the outcome.
                    // HTTP_OK updates the badge. HTTP_NO_CONTENT shows the server message in a
                    // dialog whose button logs the user out. Any other status only shows the
                    // message.
                    if (notificationDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        if (Integer.parseInt(notificationDataApiResponse.body().getTotalRecord()) > 0) {
                            binding.header.rightText.setVisibility(View.VISIBLE);
                            binding.header.rightText.setText(notificationDataApiResponse.body().getTotalRecord());
                        } else {
                            binding.header.rightText.setVisibility(View.GONE);

                        }
                    } else if (notificationDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                        AppUtils.showAlertDialog(context, getString(R.string.app_name), notificationDataApiResponse.body().getMsg(), (dialog, which) -> AppUtils.logoutUser(context));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), notificationDataApiResponse.body().getMsg());
                    }
                } else {
                    // For a non-2xx response the error body is parsed as Generic. Its message is
                    // shown when it carries a status; otherwise the server-issue text is shown.
                    // Unlike loadProfile, no status here leads to a logout.
                    Generic generic = GenericResponseParser.parseGeneric(notificationDataApiResponse);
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
            // A SocketTimeoutException gets the timeout message; every other failure gets the
            // server-issue text.
            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
            }
        }));
    }
    /**
     * Builds the multipart text fields sent with the profile request: the auth token and the user
     * id, both as text/plain. The int id becomes a string by concatenation, so 42 becomes "42".
     */
    private HashMap<String, RequestBody> buildRequestParams() {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("txAuthToken", RequestBody.create(MediaType.parse("text/plain"), session.getString("txAuthToken")));
        map.put("iUserId", RequestBody.create(MediaType.parse("text/plain"), session.getInt("iUserId") + ""));
        return map;
    }
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Requests the user record through the editProfile endpoint, sending only the token and id
     * fields with null as the second argument. On HTTP_OK it binds the returned UserData and saves
     * it to UserPrefs, so the stored copy matches what is shown.
     */
    public void loadProfile() {

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);
        disposables.add(ApiClient.getApiService().editProfile(buildRequestParams(), null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<UserData>>() {
            @Override
            public void accept(Response<UserData> apiResponse) {
                AppUtils.dismissLoader();

                if (apiResponse != null) {
                    if (apiResponse.isSuccessful()) {
                        if (apiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                            binding.setUserData(apiResponse.body());
                            session.saveUser(apiResponse.body());
                        } else if (apiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                            AppUtils.showAlertDialog(context, getString(R.string.app_name), apiResponse.body().getMsg(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppUtils.logoutUser(context);
                                }
                            });
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), apiResponse.body().getMsg());
                        }
                    } else {
                        Generic generic = GenericResponseParser.parseGeneric(apiResponse);
                        if (generic != null && generic.getResponseStatus() != null) {
                            if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), generic.getMsg(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppUtils.logoutUser(context);
                                    }
                                });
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
            }
        }, throwable -> {
            throwable.printStackTrace();
            AppUtils.dismissLoader();
            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
            }
        }));
    }

    /**
     * Two request codes come back here. Code 121 comes from openEditProfile and carries the
     * updated user under "user_data"; it is bound to the screen but not saved to UserPrefs here.
     * Code 123 comes from the notification screen and triggers a fresh badge count. Results other
     * than RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("HOMEACTIVITY", "PROFILE");
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            // data is read only on RESULT_OK, so the edit screen has to return an Intent holding
            // the "user_data" parcelable whenever it reports success.
            binding.setUserData((UserData) data.getParcelableExtra("user_data"));
        }
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            refreshNotificationBadge();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context and session are set here, before onViewCreated starts the requests that need
        // both.
        context = getActivity();
        session = new UserPrefs(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile,
                container, false);

        // setElevation exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.header.toolbar.setElevation(0);
        }

        // The title-bar model carries drawable ids in its icon fields: the header logo and the
        // notification icon.
        ProductState toolbarModel = new ProductState();
        toolbarModel.setLeftIcon(R.drawable.header_logo);
        toolbarModel.setRightIcon(R.drawable.icon_notification);
        toolbarModel.setDividerVisible(false);
        binding.setViewModel(toolbarModel);
        binding.setHandler(new ProfileClickHandler());
        // An empty UserData gives the layout an object to bind until loadProfile replaces it.
        binding.setUserData(new UserData());
        return binding.getRoot();
    }

    /**
     * The click target passed to the binding through setHandler. Of the title-bar callbacks, only
     * the right icon does anything; each of the other methods opens one account screen.
     */
    public class ProfileClickHandler implements TitleBarClickListener {
        @Override
        public void ivLeftClicked(View view) {
        }

        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void ivRightClicked(View view) {

            // Started for a result with code 123, so coming back from the notification screen
            // refreshes the badge.
            Intent i = new Intent(context, NotificationActivity.class);
            startActivityForResult(i, 123);
        }

        @Override
        public void tvRightClicked(View view) {
        }

        public void openAddresses(View view) {
            Intent i = new Intent(context, AddressListActivity.class);
            startActivity(i);
        }

        public void openInviteFriends(View view) {
            Intent i = new Intent(context, InviteFriendsActivity.class);
            startActivity(i);
        }

        public void openPayments(View view) {
            Intent i = new Intent(context, PaymentMethodActivity.class);
            startActivity(i);
        }

        public void openRatings(View view) {
            Intent i = new Intent(context, RatingAndReviewActivity.class);
            startActivity(i);
        }

        public void openRefunds(View view) {
            Intent i = new Intent(context, RefundOrderActivity.class);
            startActivity(i);
        }

        public void openQrScanner(View view) {
            Intent i = new Intent(context, QRCodeScannerActivity.class);
            startActivity(i);
        }

        public void openSettings(View view) {
            Intent i = new Intent(context, SettingActivity.class);
            startActivity(i);
        }

        /**
         * Passes the currently bound user to the edit screen and waits for code 121, so the edited
         * data can be rebound.
         */
        public void openEditProfile(View view) {
            Intent i = new Intent(context, EditProfileActivity.class);
            i.putExtra("user_data", binding.getUserData());
            startActivityForResult(i, 121);
        }
    }

    /**
     * Unregisters the receiver and clears pending requests before the view goes away, so neither a
     * broadcast nor a late response reaches the released binding.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Both requests start each time the view is created. The receiver is registered only after the
     * view exists, which pairs with the unregister in onDestroyView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadProfile();
        refreshNotificationBadge();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("notification_update"));
    }
}
