/*
 * Shows a driver for an order so the customer can give a star rating and a comment, and offers a
 * tip screen. The driver comes either from the "driver_info" Parcelable extra or, when that is
 * absent, from an order-detail request keyed by the "orderID" extra. Both paths end in
 * bindDriverInfo, which fills the layout. submitRating posts the rating, and a tip result with
 * request code 119 hides the submit button. Each request is held in one CompositeDisposable that
 * onDestroy disposes, so no callback touches the views after the screen is gone.
 */
package com.h20.customer.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.RateDriverBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RateDriverActivity extends AppCompatActivity {

    static {
        // Lets vector drawables be loaded from resources through AppCompat on older platform
        // versions. It runs once, when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Holds the activity itself, for the AppUtils dialogs and Intents built inside Rx callbacks
     * and the listener class.
     */
    Context context;
    private RateDriverBinding binding;
    private UserPrefs session;
    /**
     * Only loadOrder sets this. On the "driver_info" extra path it stays null, so the
     * already-rated check in bindDriverInfo never applies there.
     */
    private Result orderResult;
    /**
     * Stays null until it is read from the extra or picked in loadOrder. submitRating and
     * onTipClicked return early while it is null.
     */
    private Driverinfo driverInfo;
    /**
     * Collects every network subscription so that onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_driver);
        // Title bar state: a close icon and the rate-driver title. Its left-icon tap reaches
        // RateDriverListener.ivLeftClicked.
        binding.setHandler(new ProductState(R.drawable.ic_close, getString(R.string.lbl_rateDriver)));
        binding.setCallbacks(new RateDriverListener());

        // Runs before the driver data arrives, so the default rating and the character counter
        // show on both paths.
        setupRatingControls();

        // A driver passed in skips the network request entirely. Without one, the order is fetched
        // and the driver is chosen from its list.
        driverInfo = getIntent().getParcelableExtra("driver_info");
        if (driverInfo == null) {
            loadOrder();
        } else {
            bindDriverInfo();
        }
    }

    private void setupRatingControls() {
        // Keeps the rating at one star or more. Dragging to 0 resets it to 1.0. That reset fires
        // the listener again with 1.0, which fails the check, so there is no loop.
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 1.0) {
                binding.ratingBar.setRating(1.0f);
            }
        });

        // Starts at five stars. The listener is already attached, but 5 passes its check
        // unchanged.
        binding.ratingBar.setRating(5);

        // The counter shows the characters left out of 160. onTextChanged recomputes it from the
        // full text length: typing 12 characters shows 148.
        binding.vehicleText.setText(getString(R.string.lbl_characters, 160));
        binding.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable mEdtxt) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.vehicleText.setText(getString(R.string.lbl_characters, 160 - s.length()));
            }
        });
    }

    /**
     * Pushes the driver fields into binding variables. The submit button shows only while
     * getIsTipGiven() is 0. Afterwards, a fetched order already marked rated ends the screen with
     * a toast.
     */
    private void bindDriverInfo() {
        if (driverInfo == null) {
            return;
        }

        binding.setDriverName(driverInfo.getVFirstName());
        binding.setOrderId(driverInfo.getVLastName());
        binding.setVehicle(driverInfo.getTxProfilePic());
        binding.setComment(driverInfo.getRating());
        binding.submitButton.setVisibility(driverInfo.getIsTipGiven() == 0 ? View.VISIBLE : View.GONE);

        // getIsRated() counts any non-zero value as rated. orderResult is non-null only after
        // loadOrder succeeds.
        if (orderResult != null && orderResult.getIsRated() != 0) {
            AppUtils.showToast(context, "You have already rated this order");
            finish();
        }
    }

    /**
     * Fetches the order with the stored auth token. Work runs on the io scheduler and results
     * arrive on the main thread so that they can touch views. Status HTTP_OK binds the driver,
     * HTTP_NO_CONTENT ends the session, and other statuses show the server message.
     */
    public void loadOrder() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);
        disposables.add(ApiClient.getApiService()
                .getOrderDetail(session.getString("txAuthToken"), getIntent().getStringExtra("orderID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The loader is dismissed before any branch, so none of them leaves the
                    // spinner up.
                    AppUtils.dismissLoader();
                    if (response == null) {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        return;
                    }

                    if (response.isSuccessful()) {
                        if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                            orderResult = response.body().getResult();
                            if (orderResult != null && orderResult.getDriverinfo() != null && orderResult.getDriverinfo().size() > 0) {
                                // When the order lists several drivers, the one named by the
                                // "user_id" extra (a bulk order's row) is shown, rated and tipped;
                                // without it, the last entry.
                                driverInfo = orderResult.getDriverinfo().get(orderResult.getDriverinfo().size() - 1);
                                // The loop does not break, so if several entries match, the last
                                // match wins. A missing "user_id" extra matches none and keeps the
                                // last-entry default.
                                for (Driverinfo driver : orderResult.getDriverinfo()) {
                                    if (driver.getIUserId().equals(getIntent().getStringExtra("user_id"))) {
                                        driverInfo = driver;
                                    }
                                }
                            }
                            // This is also called when the driver list is empty. Then driverInfo
                            // stays null and bindDriverInfo returns before the already-rated
                            // check.
                            bindDriverInfo();
                        } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                            // HTTP_NO_CONTENT in the body is treated as an ended session: the
                            // message dialog's button logs the user out.
                            AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                        }
                    } else {
                        // A non-2xx reply: the error body is parsed, and its message is shown when
                        // it has a status. Otherwise the generic server-issue text is shown.
                        Generic genericError = GenericResponseParser.parseGeneric(response);
                        if (genericError != null && genericError.getResponseStatus() != null) {
                            AppUtils.showAlert(context, getString(R.string.app_name), genericError.getMsg());
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    }
                }, throwable -> {
                    // Transport failures: a SocketTimeoutException gets the timeout message, and
                    // every other throwable gets the server-issue message.
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    AppUtils.showAlert(context, getString(R.string.app_name),
                            throwable instanceof SocketTimeoutException
                                    ? getString(R.string.msg_request_timeout)
                                    : getString(R.string.lbl_server_issue));
                }));
    }

    /**
     * Builds the form fields for the review. The float rating is sent as text, so four stars
     * become "4.0". "vGivenBy" is fixed to "Customer", and the order id comes from the launching
     * Intent. driverInfo must be non-null.
     */
    private HashMap<String, String> buildRatingParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", session.getString("txAuthToken"));
        params.put("iUserId", driverInfo.getIUserId());
        params.put("vRating", String.valueOf(binding.ratingBar.getRating()));
        params.put("vComment", binding.commentEdit.getText().toString());
        params.put("vGivenBy", "Customer");
        params.put("iOrderId", getIntent().getStringExtra("orderID"));
        return params;
    }

    /**
     * Posts the rating for the current driver. Nothing happens without a driver or a network.
     */
    public void submitRating() {
        if (driverInfo == null) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);
        disposables.add(ApiClient.getApiService()
                .giveDriverReview(buildRatingParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    AppUtils.dismissLoader();
                    if (response == null) {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        return;
                    }

                    if (response.isSuccessful()) {
                        if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                            // RESULT_OK tells the launching screen that the rating was stored
                            // before this one closes.
                            setResult(RESULT_OK);
                            finish();
                        } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                            AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(),
                                    (dialogInterface, i) -> AppUtils.logoutUser(context));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                        }
                    } else {
                        Generic genericError = GenericResponseParser.parseGeneric(response);
                        if (genericError != null && genericError.getResponseStatus() != null) {
                            // Both branches show the parsed server message, whatever its status.
                            if (genericError.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlert(context, getString(R.string.app_name), genericError.getMsg());
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), genericError.getMsg());
                            }
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    AppUtils.showAlert(context, getString(R.string.app_name),
                            throwable instanceof SocketTimeoutException
                                    ? getString(R.string.msg_request_timeout)
                                    : getString(R.string.lbl_server_issue));
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels in-flight requests so their callbacks never reach a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 119 is the request code used by onTipClicked. A successful tip marks the driver as
        // tipped and hides the submit button, matching the rule in bindDriverInfo.
        if (requestCode == 119 && resultCode == RESULT_OK) {
            driverInfo.setIsTipGiven(1);
            binding.submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * Set as the layout's callbacks. It handles the submit and tip taps, and closes the screen
     * from the title bar's left icon. The other title bar callbacks do nothing.
     */
    public class RateDriverListener implements TitleBarClickListener {

        public void onSubmitClicked(View v) {
            submitRating();
        }

        public void onTipClicked(View v) {
            if (driverInfo == null) {
                return;
            }
            // Passes the order id and the chosen driver's id, names, picture and rating to the tip
            // screen.
            Intent i = new Intent(context, TipDriverActivity.class);
            i.putExtra("orderID", getIntent().getStringExtra("orderID"));
            i.putExtra("user_id", driverInfo.getIUserId());
            i.putExtra("user_fname", driverInfo.getVFirstName());
            i.putExtra("user_lname", driverInfo.getVLastName());
            i.putExtra("user_pic", driverInfo.getTxProfilePic());
            i.putExtra("user_rate", driverInfo.getRating());
            // The result comes back through onActivityResult under the same code 119.
            startActivityForResult(i, 119);
        }

        @Override
        public void ivLeftClicked(View view) {
            finish();
        }

        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void ivRightClicked(View view) {
        }

        @Override
        public void tvRightClicked(View view) {
        }
    }
}
