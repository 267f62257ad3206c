/*
 * Runs an address form bound to a Result. onCreate picks add or edit mode from the intent and
 * binds the title bar, the address and an AddressClickHandler. The map picker's reply lands in
 * onActivityResult, which writes the point, line and zip into that same bound Result. onSaveClick
 * then checks it and hands it to saveAddress, which builds the request with buildParams and, on an
 * OK status, returns the fields to the caller. isNewAddress decides the title, whether the address
 * id is sent and which endpoint is called.
 */
package com.h20.customer.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.AddAddressBinding;
import com.h20.customer.location.LocationPickerActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userAddresses.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Adds a saved address ("address_is_new" true) or edits the one passed as "address_data". The
 * point is picked on the map (LocationPickerActivity, request 113); saving posts to
 * shipping-address/add or update and returns RESULT_OK with the address as String extras
 * address_line, address_zip, address_apt, address_lat and address_long.
 */
public class AddNewAddressActivity extends AppCompatActivity {

    private AddAddressBinding binding;
    Context context;
    private UserPrefs sessionManager;
    /**
     * Set once in onCreate, where a missing extra counts as new, and read again by buildParams and
     * saveAddress, so it must not change after onCreate.
     */
    private boolean isNewAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionManager = new UserPrefs(this);
        isNewAddress = getIntent().getBooleanExtra("address_is_new", true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_address);
        binding.setCustomer(new ProductState(R.drawable.icon_back, getString(isNewAddress ? R.string.acc_title_add_address : R.string.acc_title_edit_address)));
        // In edit mode the address comes from the intent; a missing extra falls back to an empty
        // Result, so the form always has an object to check and fill.
        Result address = isNewAddress ? null : getIntent().getParcelableExtra("address_data");
        binding.setAddress(address != null ? address : new Result());
        binding.setAddressHandler(new AddressClickHandler());
    }

    public class AddressClickHandler implements TitleBarClickListener {

        /**
         * Opens the delivery-zone page named by the "delivery_zone" app setting.
         */
        public void onDeliveryZoneClick(View view) {
            // The tab uses the app's primary colour and shows the page title; the URL is the
            // stored app setting, not anything from the address.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .addDefaultShareMenuItem()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setShowTitle(true)
                    .build();
            customTabsIntent.launchUrl(context, Uri.parse(AppUtils.getAppSetting(context, "delivery_zone")));
        }

        public void onLocationClick(View view) {
            // Request code 113 is matched in onActivityResult.
            startActivityForResult(new Intent(context, LocationPickerActivity.class), 113);
        }

        public void onSaveClick(View view) {
            // This is the same Result that onCreate bound and onActivityResult fills, so the
            // checks see the current form.
            Result address = binding.getAddress();
            // Checks stop at the first failure and set one error text: a missing line or
            // coordinate is reported as a missing address, since all three come from the map pick,
            // and the zip is checked only after that. Example: an apt typed with no map pick shows
            // the address error and sends nothing.
            if (TextUtils.isEmpty(address.getAddress()) || TextUtils.isEmpty(address.getFLat()) || TextUtils.isEmpty(address.getFLong())) {
                address.setAddressLineError(getString(R.string.error_msg_enter_address));
            } else if (TextUtils.isEmpty(address.getVZipcode())) {
                address.setZipCodeError(getString(R.string.error_msg_enter_zip));
            } else {
                AppUtils.hideKeyboard(context);
                saveAddress(address);
            }
        }

        @Override
        public void ivLeftClicked(View view) {
            AppUtils.hideKeyboard(context);
            finish();
        }

        @Override
        public void ivRightClicked(View view) {
        }

        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void tvRightClicked(View view) {
        }
    }

    /**
     * Builds the form body: the auth token from UserPrefs, the address id only when editing, then
     * the five address fields as the Result holds them; txAptSuite is never checked, so it goes as
     * the form has it, empty included.
     */
    private HashMap<String, String> buildParams(Result address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", sessionManager.getString("txAuthToken"));
        if (!isNewAddress) {
            params.put("iAddressId", address.getIAddressId());
        }
        params.put("vAddress", address.getAddress());
        params.put("txAptSuite", address.getTxAptSuite());
        params.put("vZipcode", address.getVZipcode());
        params.put("fLat", address.getFLat());
        params.put("fLong", address.getFLong());
        return params;
    }

    private void saveAddress(Result address) {
        // Without a network only the alert is shown; the form stays open for another try.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        // The loader is dismissed first in both the reply and the error callback.
        AppUtils.showLoader(context);
        (isNewAddress ? ApiClient.getApiService().addShippingAddress(buildParams(address))
                : ApiClient.getApiService().updateShippingAddress(buildParams(address)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<Response<Generic>>) response -> {
                    // A 200 body status closes the screen with the result, a 204 body status means
                    // the session ended and the dialog's button logs out, and any other body
                    // status shows the server message.
                    AppUtils.dismissLoader();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // The values sent are copied back as String extras, so the caller gets
                            // lat and long as strings although the picker returned doubles.
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                AppUtils.showToast(context, response.body().getMsg());
                                Intent data = new Intent();
                                data.putExtra("address_line", address.getAddress());
                                data.putExtra("address_zip", address.getVZipcode());
                                data.putExtra("address_apt", address.getTxAptSuite());
                                data.putExtra("address_lat", address.getFLat());
                                data.putExtra("address_long", address.getFLong());
                                setResult(RESULT_OK, data);
                                finish();
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            // An HTTP error body is parsed into Generic; its message is shown only
                            // when it carries a status, otherwise the server-issue text is shown.
                            Generic msg = GenericResponseParser.parseGeneric(response);
                            if (msg != null && msg.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), msg.getMsg());
                            } else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }, (Consumer<Throwable>) error -> {
                    error.printStackTrace();
                    AppUtils.dismissLoader();
                    // Timeouts get their own text; every other failure shows the server-issue
                    // text.
                    if (error instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK and data is handled; a cancelled pick
        // leaves the form unchanged.
        if (requestCode == 113 && resultCode == RESULT_OK && data != null) {
            // The picker returns the point as doubles and the geocoded line and postal code.
            Result address = binding.getAddress();
            // A missing coordinate extra is stored as the string 0.0.
            address.setFLat(String.valueOf(data.getDoubleExtra("address_lat", 0.0D)));
            address.setFLong(String.valueOf(data.getDoubleExtra("address_long", 0.0D)));
            // The line and zip replace what was typed; the apt/suite value is kept.
            address.setAddress(data.getStringExtra("address_line"));
            address.setVZipcode(data.getStringExtra("address_zip"));
            // The zip code and apt/suite fields are rebound only on a whole-object change.
            address.notifyChange();
        }
    }
}
