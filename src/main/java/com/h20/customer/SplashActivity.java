/*
 * Runs the launch screen: it waits until the FCM token counts as registered, either from a flag in
 * UserPrefs or from an fcm_register broadcast, then after the splash delay checks connectivity and
 * asks the server for the latest app version. A newer server version shows a forced or optional
 * upgrade dialog; otherwise, or when the check fails, the user goes to HomeActivity or
 * MainActivity according to login state. The handler, receiver and request subscription are held
 * in fields so onDestroy can cancel whichever of them is still pending.
 */
package com.h20.customer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.auth.MainActivity;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.appupgrade.AppUpgrade;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private Context context;
    private UserPrefs session;
    /**
     * Set only when the receiver is registered in onCreate, so onDestroy does not call
     * unregisterReceiver on a receiver that was never registered, which would throw
     * IllegalArgumentException.
     */
    private boolean receiverRegistered = false;
    /**
     * Created lazily in scheduleNavigation and kept so onDestroy can drop a delayed version check
     * that has not run yet.
     */
    private Handler navigationHandler;
    /**
     * Kept so onDestroy can dispose the version request and stop its callbacks from running on a
     * destroyed activity.
     */
    private Disposable versionRequest;

    // Continues the splash flow once the FCM token registration is broadcast
    private BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast received posts one more delayed version check.
            runOnUiThread(() -> {
                scheduleNavigation();
            });
        }
    };

    private void showUpgradeDialog(Boolean forceUpdate, String message) {
        // A forced update offers only upgrade or cancel, and cancel closes the splash; an optional
        // one lets the user defer and continue.
        String btnText = forceUpdate ? getString(R.string.cancel) : getString(R.string.remind_me_later);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back press cannot dismiss the dialog; the user must choose one of the
        // buttons.
        builder.setCancelable(false);

        builder.setTitle(getString(R.string.version_upgrade))
                .setMessage(message)
                .setPositiveButton(getString(R.string.btn_upgrade), (dialog, which) -> {
                    dialog.dismiss();
                    // Only an optional update moves on to the next screen; with a forced update
                    // the splash stays while the store opens.
                    if (!forceUpdate)
                        navigateToNextScreen();
                    // For an optional update the next screen is started and the splash finished
                    // first, so the store opens on top of the next screen.
                    openPlayStore();
                })
                .setNegativeButton(btnText, (dialog, which) -> {
                    if (forceUpdate) {
                        finish();
                    } else {
                        navigateToNextScreen();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void openPlayStore() {
        String appPackageName = getPackageName();

        try {
            // The market URI opens the Play Store app; if no activity handles it, the web store
            // URL is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void scheduleNavigation() {
        if (navigationHandler == null)
            navigationHandler = new Handler();
        // The delay is the splash_time integer resource, in milliseconds.
        navigationHandler.postDelayed(this::checkAppVersion, getResources().getInteger(R.integer.splash_time));
    }

    public void checkAppVersion() {
        // Offline, Retry re-runs this whole check through the dialog and Cancel finishes the
        // splash.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showConfirmDialog(context,
                    getString(R.string.lbl_no_internet),
                    (dialog, i) -> {
                        dialog.dismiss();
                        checkAppVersion();
                    },
                    (dialog, i) -> {
                        dialog.dismiss();
                        finish();
                    },
                    getString(R.string.btn_retry),
                    getString(R.string.btn_cancel));
        } else {
            AppUtils.showLoader(context);
            HashMap requestBody = new HashMap<>();
            // 18 is sent as this build's version code and is also the threshold compared below, so
            // the two literals have to match.
            requestBody.put("iVersionCode", 18);
            requestBody.put("vPlatform", "android");

            // The call runs on the IO scheduler and its result arrives on the main thread, so the
            // callbacks can show dialogs and start activities.
            versionRequest = ApiClient.getApiService()
                    .getAppVersionUpdate(requestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((Consumer<Response>) response -> {
                        AppUtils.dismissLoader();
                        // An unsuccessful response or a status other than HTTP_OK does not block
                        // the user; it falls through to navigation.
                        if (response != null && response.isSuccessful() && ((AppUpgrade) response.body()).getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                            // Example: a server code of 19 is above 18, so the upgrade dialog
                            // shows the server's message; 18 or lower goes straight to the next
                            // screen.
                            if (((AppUpgrade) response.body()).getResult().getiVersionCode() > 18)
                                showUpgradeDialog(((AppUpgrade) response.body()).getResult().isForceUpdate(), ((AppUpgrade) response.body()).getMsg());
                            else {
                                navigateToNextScreen();
                            }
                        } else {
                            navigateToNextScreen();
                        }
                    }, (Consumer<Throwable>) throwable -> {
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        // A timeout repeats the check after the alert; any other error lets the
                        // user continue after it.
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlertDialog(context, getString(R.string.app_name), getString(R.string.msg_request_timeout), (dialog, which) -> {
                                dialog.dismiss();
                                checkAppVersion();
                            });
                        } else {
                            AppUtils.showAlertDialog(context, getString(R.string.app_name), getString(R.string.lbl_server_issue), (dialog, which) -> {
                                dialog.dismiss();
                                navigateToNextScreen();
                            });
                        }
                    });
        }
    }

    public void navigateToNextScreen() {
        // finish removes the splash from the back stack, so pressing back on the next screen does
        // not return here.
        Intent intent = session.isLoggedIn() ? new Intent(context, HomeActivity.class) : new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        setContentView(R.layout.activity_splash);

        AppUtils.printKeyHash(context);

        // A stored isTokenRegister flag skips waiting; otherwise navigation waits for the
        // fcm_register broadcast.
        if (session.getBoolean("isTokenRegister")) {
            Log.d("refreshedToken", "Refreshed token: " + FirebaseInstanceId.getInstance().getToken());
            scheduleNavigation();
        } else {
            receiverRegistered = true;
            // The returned token is unused here; progress depends on the broadcast received by
            // tokenReceiver.
            FirebaseInstanceId.getInstance().getToken();
            IntentFilter intentFilter = new IntentFilter("fcm_register");
            registerReceiver(tokenReceiver, intentFilter);
        }

    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered)
            unregisterReceiver(tokenReceiver);
        // Clearing all callbacks cancels a pending checkAppVersion that would otherwise run after
        // the activity is destroyed.
        if (navigationHandler != null)
            navigationHandler.removeCallbacksAndMessages(null);
        // Disposing stops a version request still in flight from delivering a result to this
        // activity.
        if (versionRequest != null)
            versionRequest.dispose();
        super.onDestroy();
    }
}
