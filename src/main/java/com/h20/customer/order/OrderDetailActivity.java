/*
 * Shows one order, fetched by the id in the "orderID" extra, and lets the customer cancel it, skip
 * a recurring run, and call, rate or tip its drivers. onCreate binds an empty Result so the layout
 * has an object to read, then loadOrderDetails replaces it with the server's copy. Every later
 * action, including the request parameters for cancelOrder and skipOrder, reads the order through
 * binding.getResult(). The screen reloads when the application refresh listener fires, which is
 * registered only between onStart and onStop, and when a rate or tip screen returns RESULT_OK. All
 * requests are collected in one CompositeDisposable that is cleared in onDestroy.
 */
package com.h20.customer.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.BaseActivity;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.OrderDetailActivityBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.DateFormats;
import com.h20.customer.utils.DialogUtils;
import com.h20.customer.utils.DividerItemDecoration;
import com.h20.customer.utils.H2GOApplication;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;


import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OrderDetailActivity extends BaseActivity implements H2GOApplication.RefreshListener {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    Context context2;
    private OrderDetailActivityBinding binding;
    private UserPrefs sessionManager;
    private String orderId;
    /**
     * Set only after a successful skip; onBackPressed and the toolbar back icon then return
     * RESULT_OK so the caller can refresh.
     */
    private Boolean orderChanged = false;
    private int permissionRequestCode = 1;
    /**
     * Holds the next order date from the last successful load, and onSkipOrder parses it when
     * building the skip confirmation.
     */
    private String nextOrderDate = "";

    /**
     * Row binding for the driver list. Each row receives its position, the current Result and the
     * action listener bound in onCreate, so the listener methods can index into the driver list by
     * position.
     */
    private ItemBinding<Driverinfo> driverAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public OrderDetailActivity() {
        // receipt row binding; the result is not kept
        ItemBinding.of(65, R.layout.row_receipt_data);
        // The lambda runs each time a row is bound, not in the constructor, so binding.getResult()
        // is read after onCreate has created binding and returns the Result loaded most recently.
        driverAdapter = ItemBinding.of((itemBinding, position, driverInfo) -> {
            itemBinding.set(22, R.layout.item_driver_list);
            itemBinding.bindExtra(71, Integer.valueOf(position));
            itemBinding.bindExtra(48, binding.getResult());
        });
    }

    @Override
    public void onRefresh() {
        // Moves the reload to the UI thread, because loadOrderDetails shows a loader and dialogs
        // whatever thread the refresh arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadOrderDetails();
            }
        });
    }

    /**
     * parameters for the cancel and skip order apis
     *
     * @return - Map Object With Parameters
     */
    public HashMap<String, String> buildRequestParams() {
        // Takes the order id from binding's current Result, so the id is the one from the last
        // successful load.
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", sessionManager.getString("txAuthToken"));
        params.put("iOrderId", binding.getResult().getIOrderId());
        params.put("eUserType", "Customer");

        return params;
    }

    public void loadOrderDetails() {
        // When there is no network, the method shows an alert and returns before the loader
        // appears, so no loader is ever left open.
        if (!AppUtils.isNetworkAvailable(context2)) {
            AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context2);

        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // they update the binding and show dialogs.
        disposables.add(ApiClient.getApiService().getOrderDetail(sessionManager.getString("txAuthToken"), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    AppUtils.dismissLoader();
                    Generic error;
                    // On an HTTP success, body status OK binds the order, body status no-content
                    // shows a dialog whose button logs the user out, and any other status shows
                    // the server message. On an HTTP failure, the error body is parsed, and if it
                    // carries a status its message is shown. A null response or an unparsable
                    // error falls through to the generic server-issue alert.
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                binding.setResult(response.body().getResult());
                                nextOrderDate = response.body().getResult().getDNextOrderDate();
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context2, getString(R.string.app_name), response.body().getMsg(),
                                        (dialog, which) -> AppUtils.logoutUser(context2));
                            } else {
                                AppUtils.showAlert(context2, getString(R.string.app_name), response.body().getMsg());
                            }
                            return;
                        } else {
                            error = GenericResponseParser.parseGeneric(response);
                            if (error != null && error.getResponseStatus() != null) {
                                AppUtils.showAlert(context2, getString(R.string.app_name), error.getMsg());
                                return;
                            }
                        }
                    }
                    AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }, throwable -> {
                    // The loader is dismissed on this path as well. A timeout gets its own
                    // message, and every other error shows the server-issue alert.
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    if (throwable instanceof SocketTimeoutException) {
                        AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {
                        AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }));
    }

    /**
     * Follows the same network check and status handling as loadOrderDetails. On OK it sets
     * RESULT_OK and finishes the screen, so the caller learns the order changed. A no-content
     * status, whether it arrives in the body or in the parsed error, opens a dialog with
     * OrderDetailDialogClickListener.
     */
    public void cancelOrder() {
        if (!AppUtils.isNetworkAvailable(context2)) {
            AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context2);
        disposables.add(ApiClient.getApiService().cancelOrder(buildRequestParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    AppUtils.dismissLoader();
                    Generic error;
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                setResult(RESULT_OK);
                                finish();
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context2, getString(R.string.app_name), response.body().getMsg(),
                                        new OrderDetailDialogClickListener(this));
                            } else {
                                AppUtils.showAlert(context2, getString(R.string.app_name), response.body().getMsg());
                            }
                            return;
                        } else {
                            error = GenericResponseParser.parseGeneric(response);
                            if (error != null && error.getResponseStatus() != null) {
                                if (error.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                    AppUtils.showAlertDialog(context2, getString(R.string.app_name), error.getMsg(),
                                            new OrderDetailDialogClickListener(this));
                                else
                                    AppUtils.showAlert(context2, getString(R.string.app_name), error.getMsg());
                                return;
                            }
                        }
                    }
                    AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }, throwable -> {
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    if (throwable instanceof SocketTimeoutException) {
                        AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {
                        AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }));
    }

    /**
     * Posts to the cancelRecurring endpoint with the same parameters as cancelOrder. On OK it
     * stays on the screen, reloads the order and sets orderChanged, so leaving later reports
     * RESULT_OK. A no-content status in either the body or the error leads to the logout dialog.
     */
    public void skipOrder() {
        if (!AppUtils.isNetworkAvailable(context2)) {
            AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context2);
        disposables.add(ApiClient.getApiService().cancelRecurring(buildRequestParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    AppUtils.dismissLoader();
                    Generic error;
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                loadOrderDetails();
                                orderChanged = true;
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context2, getString(R.string.app_name), response.body().getMsg(),
                                        (dialog, which) -> AppUtils.logoutUser(context2));
                            } else {
                                AppUtils.showAlert(context2, getString(R.string.app_name), response.body().getMsg());
                            }
                            return;
                        } else {
                            error = GenericResponseParser.parseGeneric(response);
                            if (error != null && error.getResponseStatus() != null) {
                                if (error.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                    AppUtils.showAlertDialog(context2, getString(R.string.app_name), error.getMsg(),
                                            (dialog, which) -> AppUtils.logoutUser(context2));
                                else
                                    AppUtils.showAlert(context2, getString(R.string.app_name), error.getMsg());
                                return;
                            }
                        }
                    }
                    AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }, throwable -> {
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    if (throwable instanceof SocketTimeoutException) {
                        AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {
                        AppUtils.showAlert(context2, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 119 is the request code used by both rateDriver and tipDriver. Only a RESULT_OK return
        // triggers a reload.
        if (requestCode == 119) {
            if (resultCode == RESULT_OK) {
                loadOrderDetails(); // refresh with the latest data
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. The result is set before finish so the caller receives it. Back
        // with no skip finishes with no result set.
        if (orderChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before loadOrderDetails runs below, because the request uses it.
        // Callers must put it under the key "orderID".
        orderId = getIntent().getStringExtra("orderID");
        context2 = this;
        sessionManager = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);

        ProductState toolbarModel = new ProductState(R.drawable.icon_back, getString(R.string.lbl_orderDetails));
        toolbarModel.setRightTextColor(R.color.colorPrimary);
        binding.setPresenter(toolbarModel);

        // The layout and the driver rows each get their own OrderDetailActionListener. The
        // listener keeps no state of its own, so both act on this activity's binding and fields.
        binding.setHandler(new OrderDetailActionListener());
        driverAdapter.bindExtra(36, new OrderDetailActionListener());
        binding.setDriverInfo(driverAdapter);

        // Gives layout expressions and buildRequestParams a non-null Result before the first load
        // finishes.
        binding.setResult(new Result());
        loadOrderDetails();

        // One divider instance decorates both lists.
        DividerItemDecoration divider = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider), true, true);
        binding.productList.addItemDecoration(divider);
        binding.bottleList.addItemDecoration(divider);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the order named by the orderId read in onCreate; the new intent's extras are
        // only logged.
        Log.e("onNewIntent", intent.getExtras().toString());
        loadOrderDetails();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            int granted = grantResults[0];
        }
    }

    @Override
    protected void onStart() {
        // Registered only while the screen is started, so refresh pushes never reload a stopped
        // screen. onStop clears the registration before calling super.
        super.onStart();
        // register this screen for refresh callbacks
        H2GOApplication.getInstance().setRefreshListener(this);
    }

    @Override
    protected void onStop() {
        H2GOApplication.getInstance().setRefreshListener(null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so their callbacks do not update the views or show dialogs
        // after the activity is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Serves both the screen layout and each driver row. The position argument indexes the driver
     * list of the currently bound Result.
     */
    public class OrderDetailActionListener implements TitleBarClickListener {

        public void callDriver(int position) {

            // Without CALL_PHONE permission, this only requests it and places no call, so the user
            // has to tap again after granting it. With permission, it passes the driver's from and
            // to numbers and the order id to requestCallConnect.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(OrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                        permissionRequestCode
                );
            } else {
                AppUtils.requestCallConnect(context2, binding.getResult().getDriverinfo().get(position).getVFromNumber(),
                        binding.getResult().getDriverinfo().get(position).getVToNumber(), binding.getResult().getIOrderId());
            }
        }

        public void rateDriver(int position) {
            Intent intent = new Intent(context2, RateDriverActivity.class);
            intent.putExtra("orderID", orderId);
            // The driver is passed as a Parcelable. It is launched with code 119, so a RESULT_OK
            // return reloads this screen.
            intent.putExtra("driver_info", (Parcelable) binding.getResult().getDriverinfo().get(position));
            startActivityForResult(intent, 119);
        }

        public void tipDriver(int position) {
            Intent intent = new Intent(context2, TipDriverActivity.class);
            intent.putExtra("orderID", orderId);
            // Unlike rateDriver, this sends the driver's fields as separate extras. The same code
            // 119 makes a successful tip reload the order.
            intent.putExtra("user_id", binding.getResult().getDriverinfo().get(position).getIUserId());
            intent.putExtra("user_fname", binding.getResult().getDriverinfo().get(position).getVFirstName());
            intent.putExtra("user_lname", binding.getResult().getDriverinfo().get(position).getVLastName());
            intent.putExtra("user_pic", binding.getResult().getDriverinfo().get(position).getTxProfilePic());
            intent.putExtra("user_rate", binding.getResult().getDriverinfo().get(position).getRating());
            startActivityForResult(intent, 119);
        }

        public void openBulkOrderStatus(View view) {
            Intent intent = new Intent(context2, BulkOrderStatusActivity.class);
            intent.putExtra("orderID", orderId);
            startActivity(intent);
        }

        public void onCancelOrder(View view) {
            // A Pending order gets a plain yes/no confirmation. Any other status gets a dialog
            // whose message includes the app setting "customer_cancellation_charge". Confirming
            // either dialog calls cancelOrder.
            if (binding.getResult().getEStatus().equals("Pending")) {
                AppUtils.showConfirmDialog(context2, getString(R.string.lbl_sureCancel),
                        (dialog, which) -> cancelOrder()
                        , (dialog, which) -> dialog.dismiss()
                        , getString(R.string.lbl_yes), getString(R.string.lbl_no)
                );
            } else {
                DialogUtils.showTwoButtonDialog(context2, getString(R.string.lbl_confirm_cancellation), getString(R.string.msg_confirm_cancellation, AppUtils.getAppSetting(context2, "customer_cancellation_charge")),
                        getString(R.string.lbl_yes), getString(R.string.lbl_no), rightButtonView -> {
                            synchronized (binding) {
                                cancelOrder();
                            }
                        }, leftButtonView -> {

                        });
            }
        }

        public void onCancelRecurring(View view) {
            AppUtils.showConfirmDialog(context2, getString(R.string.lbl_sureCancelRecurring),
                    (dialog, which) -> skipOrder()
                    , (dialog, which) -> dialog.dismiss()
                    , getString(R.string.lbl_yes), getString(R.string.lbl_no));
        }

        public void openReceipt(View view) {
            Intent intent = new Intent(OrderDetailActivity.this, OrderReceiptActivity.class);
            intent.putExtra("place_order_data", binding.getResult());
            intent.putParcelableArrayListExtra("order_details", new ArrayList<Parcelable>(binding.getResult().getOrderDetails()));
            startActivity(intent);
        }

        public void openReport(View view) {
            Intent intent = new Intent(context2, ReportOrderActivity.class);
            intent.putExtra("orderID", binding.getResult().getIOrderId());
            startActivity(intent);
        }

        public void onSkipOrder(View view) {
            // Parses nextOrderDate with one pattern and formats it with another for the dialog
            // text. If parsing throws, the method returns and shows no dialog.
            SimpleDateFormat sdf = DateFormats.createFormatter("yyyy-mm-dd");
            Date date = null;
            try {
                date = sdf.parse(nextOrderDate);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            SimpleDateFormat sdf2 = DateFormats.createFormatter("mm/dd/yyyy");
            String dateString = sdf2.format(date);
            System.out.println(".....Date..." + dateString);
            // As in onCancelOrder, a Pending order gets a simple confirmation and other statuses
            // add the cancellation-charge message. Confirming either dialog calls cancelOrder.
            if (binding.getResult().getEStatus().equals("Pending")) {
                AppUtils.showConfirmDialog(context2, getString(R.string.skip_order_dialog, dateString),
                        (dialog, which) -> cancelOrder()
                        , (dialog, which) -> dialog.dismiss()
                        , getString(R.string.lbl_yes), getString(R.string.lbl_no)
                );
            } else {
                DialogUtils.showTwoButtonDialog(context2, getString(R.string.lbl_confirm_cancellation),
                        getString(R.string.skip_order_dialog, dateString) + "\n" + getString(R.string.msg_confirm_cancellation_skip, AppUtils.getAppSetting(context2, "customer_cancellation_charge")),
                        getString(R.string.lbl_yes), getString(R.string.lbl_no), rightButtonView -> {
                            synchronized (binding) {
                                cancelOrder();
                            }
                        }, leftButtonView -> {

                        });
            }
        }

        @Override
        public void ivLeftClicked(View view) {
            // Same as onBackPressed: RESULT_OK only after a successful skip, then finish.
            if (orderChanged) {
                setResult(RESULT_OK);
            }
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
}
