/*
 * Hosts a home tab showing a profile fragment, an orders tab and the entry to order creation, once
 * app settings are cached. onCreate builds the tabs at once from a cached settings string, or
 * leaves that to loadAppSettings's success path. initTabs, that success path and the retry
 * listener share settingsLoaded, so the tabs are built once and retries stop after that. The
 * settings subscription is disposed in onDestroy.
 */
package com.h20.customer.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.AbstractHomeBottomBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.order.GenerateOrderActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import java.net.SocketTimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeActivity extends AppCompatActivity {

    private AbstractHomeBottomBinding binding;
    private Context context;
    private UserPrefs preferences;
    private boolean settingsLoaded;
    /**
     * Each call replaces this, but a retry starts only from a dialog after the previous request
     * has ended, so only the live request needs disposing.
     */
    private Disposable settingsDisposable;

    /**
     * Fetches settings with the stored auth token on an IO thread and handles the result on the
     * main thread; isBackground true skips the loader. Every failure offers a retry, except a
     * HTTP_NO_CONTENT status, which logs the user out.
     */
    private void loadAppSettings(final boolean isBackground) {
        // The loader is shown and dismissed under the same flag, so every non-background call that
        // is not disposed must reach one of the two dismiss calls.
        if (!isBackground) {
            AppUtils.showLoader(context);
        }
        // Until the tabs are built, OK on an error asks again, as the screen is empty without them.
        DialogInterface.OnClickListener retry = (dialog, which) -> {
            if (!settingsLoaded) loadAppSettings(isBackground);
        };
        settingsDisposable = ApiClient.getApiService().getSettings(preferences.getString("txAuthToken"), null, null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            if (!isBackground) {
                                AppUtils.dismissLoader();
                            }
                            if (null != response) {
                                if (response.isSuccessful()) {
                                    if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                        Gson gson = new GsonBuilder().create();
                                        // The result must convert to a JSON array. Its string form
                                        // is cached under appSetting, which onCreate checks on the
                                        // next start.
                                        JsonElement mJson = gson.toJsonTree(response.body().getResult());
                                        JsonArray jsonArray = mJson.getAsJsonArray();
                                        preferences.putString("appSetting", jsonArray.toString());
                                        // If onCreate already built the tabs from the cache,
                                        // settingsLoaded is true and this success only refreshes
                                        // the cache.
                                        if (!settingsLoaded)
                                            initTabs();
                                    } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(HomeActivity.this.context, getString(R.string.app_name), response.body().getMsg(), (dialog, which) -> {
                                            AppUtils.logoutUser(HomeActivity.this.context);
                                        });
                                    } else {
                                        AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), retry);
                                    }
                                } else {
                                    // An unsuccessful reply shows its parsed message when that
                                    // reply carries a status, and the generic server message
                                    // otherwise.
                                    Generic generic = GenericResponseParser.parseGeneric(response);
                                    if (null != generic && null != generic.getResponseStatus()) {
                                        AppUtils.showAlertDialog(HomeActivity.this.context, getString(R.string.app_name), generic.getMsg(), retry);

                                        return;
                                    }
                                    AppUtils.showAlertDialog(HomeActivity.this.context, getString(R.string.app_name), getString(R.string.lbl_server_issue), retry);
                                }
                            } else {
                                AppUtils.showAlertDialog(HomeActivity.this.context, getString(R.string.app_name), getString(R.string.lbl_server_issue), retry);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            if (!isBackground) {
                                AppUtils.dismissLoader();
                            }
                            // A timeout gets its own message; any other error gets the generic
                            // server message.
                            if (throwable instanceof SocketTimeoutException) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), getString(R.string.msg_request_timeout), retry);
                            } else {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), getString(R.string.lbl_server_issue), retry);
                            }
                        }
                );
    }

    public void showFragment(Fragment fragment, View view) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing in the one container keeps a single tab fragment at a time, tagged by class
        // name. commitAllowingStateLoss lets a switch after the state is saved go through instead
        // of throwing.
        fragmentTransaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public class TabClickHandler {
        public void onHomeTabClick(View view) {
            // The selected check stops a tap on the current tab from rebuilding its fragment, and
            // each switch clears the other tab.
            if (!binding.homeTab.isSelected()) {
                binding.ordersTab.setSelected(false);
                binding.homeTab.setSelected(true);
                Fragment fragment = ProfileFragment.newInstance();
                showFragment(fragment, view);
            }
        }

        public void onOrdersTabClick(View view) {
            if (!binding.ordersTab.isSelected()) {
                binding.ordersTab.setSelected(true);
                binding.homeTab.setSelected(false);
                Fragment fragment = MyOrdersFragment.newInstance();
                showFragment(fragment, view);
            }
        }

        public void onGenerateOrderClick(View view) {
            Intent intent = new Intent(context, GenerateOrderActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The back press is consumed, so the system never finishes this screen from it.
     */
    @Override
    public void onBackPressed() {
    }

    private void initTabs() {
        // The click handler is attached only here, so the tabs do nothing until settings exist.
        // Setting settingsLoaded stops later successes and retries from building them again.
        binding.setHomeHandler(new TabClickHandler());
        Fragment fragment = MyOrdersFragment.newInstance();
        showFragment(fragment, null);
        binding.ordersTab.setSelected(true);
        settingsLoaded = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = HomeActivity.this;
        AppUtils.setStatusBarColor(this, R.color.colorWhiteStatusBar);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        preferences = new UserPrefs(context);
        // On the first login the hint is shown for five seconds
        if (!preferences.getBoolean("user_first_login")) {
            binding.toolTip.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is saved only when the delay ends, so if the task never runs the
                    // hint shows again next time.
                    preferences.putBoolean("user_first_login", true);
                    binding.toolTip.setVisibility(View.GONE);
                }
            }, 5000);
        }
        // With an empty cache the tabs wait for the network result, which runs without the loader.
        // With a cache the tabs are built at once, and the request, with the loader, only
        // refreshes the cache.
        if (preferences.getString("appSetting").trim().equals("")) {
            loadAppSettings(true);
        } else {
            loadAppSettings(false);
            initTabs();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("HOMEACTIVITY", "HOMEACTIVITY");
    }

    @Override
    protected void onDestroy() {
        // Disposing stops callbacks from showing dialogs or touching the binding after the
        // activity is gone.
        if (settingsDisposable != null) {
            settingsDisposable.dispose();
        }
        super.onDestroy();
    }
}
