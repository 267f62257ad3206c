/*
 * Screen where the user builds and sends a return order. onCreate binds the layout and then starts
 * two requests one after the other: one for the user's products and one for the remaining bottles.
 * The nested RefundHandler takes layout and row events and edits one shared OrderData: return
 * counts, pickup address, business hours, floor count and date. onSubmitClick validates that data
 * and then calls submitRefund, which posts the map built by buildOrderParams. Each request follows
 * the same steps: check connectivity, show the loader, run on the io scheduler, then handle the
 * reply on the main thread.
 */
package com.h20.customer.account;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.RefundOrderBinding;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.order.AddressListDialogFragment;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;


import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RefundOrderActivity extends AppCompatActivity {
    private RefundOrderBinding binding;
    /**
     * Set to the activity itself in onCreate. The pickers, alerts and loaders below all use it.
     */
    private Context context;
    /**
     * Supplies the txAuthToken that every request in this class sends.
     */
    private UserPrefs sessionManager;

    /**
     * The one order model bound to the layout. The handlers, onActivityResult and the request
     * builders all read or write this same instance.
     */
    private OrderData orderData;

    /**
     * Each returnable product row uses row_order_close_return, with the item as binding variable
     * 16 and its list position bound as extra 71.
     */
    public final ItemBinding<Result> returnAdapter = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(16, R.layout.row_order_close_return);
        itemBinding.bindExtra(71, position);
    });

    /**
     * Remaining bottle rows use a fixed layout and take no extras. Their data arrives through
     * setRemainingBottleData in loadRemainingBottles.
     */
    public final ItemBinding<com.h20.customer.model.remaininBottle.Result> remainingAdapter = ItemBinding.of(16, R.layout.row_remaining_return_bottle);

    /**
     * Holds the picked pickup date. It starts at the current moment, so the date dialog opens on
     * today until a day is picked.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Copies only year, month and day into the calendar and keeps its time of day. monthOfYear is
     * zero-based as in Calendar, so month index 2 shows as 03 in the field.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The field shows the date as MM-dd-yyyy. onSubmitClick takes an empty field to mean
            // no date was picked, and it sends the calendar itself in another format.
            binding.reasonInput.setText(AppUtils.formatCalendar(calendar, "MM-dd-yyyy"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned first because UserPrefs and every later helper call need the context.
        context = this;
        orderData = new OrderData();
        sessionManager = new UserPrefs(context);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_order);
        binding.setRefundHandler(new RefundHandler());
        binding.setCustomer(new ProductState(R.drawable.icon_back, getString(R.string.lbl_account_close)));

        // The handler is passed to each product row as extra 36 so the row buttons can reach
        // onIncrementClick and onDecrementClick. This second RefundHandler has no fields of its
        // own, so both instances act on the same orderData.
        returnAdapter.bindExtra(36, new RefundHandler());
        binding.setProductItems(returnAdapter);
        binding.setBottleItems(remainingAdapter);

        binding.setOrderData(orderData);

        // The two loads run on their own schedules, so their loaders and alerts can finish in
        // either order.
        loadProducts();

        loadRemainingBottles();
    }

    /**
     * Event target for the title bar, the form and the product rows. The left icon closes the
     * screen, the other title-bar slots do nothing, and the other methods change orderData or open
     * pickers.
     */
    public class RefundHandler implements TitleBarClickListener {
        @Override
        public void ivLeftClicked(View view) {
            finish();
        }

        @Override
        public void tvLeftClicked(View view) {
            // Do nothing
        }

        @Override
        public void ivRightClicked(View view) {
            // Do nothing
        }

        @Override
        public void tvRightClicked(View view) {
            // Do nothing
        }

        /**
         * Opens a time picker and stores the picked time as the start or end business hour.
         */
        public void onTimeClick(View view, boolean isStart) {
            // The dialog always opens at 11:12 in 24-hour mode, whatever hours are already stored.
            TimePickerDialog mTimePicker;
            // Hour and minute are padded to two digits. For example, 9 and 5 give "09:05", and 14
            // and 30 give "14:30".
            mTimePicker = new TimePickerDialog(context, (timePicker, selectedHour, selectedMinute) -> {
                if (isStart) {
                    orderData.setStartHour(((selectedHour < 10) ? ("0" + selectedHour) : ("" + selectedHour)) + ":" + ((selectedMinute < 10) ? ("0" + selectedMinute) : ("" + selectedMinute)));
                } else {
                    orderData.setEndHour(((selectedHour < 10) ? ("0" + selectedHour) : ("" + selectedHour)) + ":" + ((selectedMinute < 10) ? ("0" + selectedMinute) : ("" + selectedMinute)));
                }
            }, 11, 12, true);
            mTimePicker.show();
        }

        /**
         * When the toggle is left checked, the floor count is cleared. Unchecking keeps any floor
         * text, which is then checked and sent.
         */
        public void onElevatorToggle(View view) {
            if (((ToggleButton) view).isChecked()) {
                orderData.setNoOfFloor("");
            }
        }

        public void onAddAddressClick(View view) {
            Intent intent = new Intent(context, AddNewAddressActivity.class);
            intent.putExtra("address_is_new", true);
            // onActivityResult does not compare request codes, so any OK result is read as a new
            // address.
            startActivityForResult(intent, 115);
        }

        public void onAddressPick(View view) {
            // The picked address replaces selectedAddress, which buildOrderParams prefers over the
            // shipping fields.
            DialogFragment dialogFragment = AddressListDialogFragment.newInstance((dialog, selectedAddress) -> {
                dialog.dismiss();
                orderData.setSelectedAddress(selectedAddress);
            });
            // The fragment's canonical class name is used as its tag.
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getCanonicalName());
        }


        /**
         * Checks the form in order and stops at the first failure with a snackbar: pickup address,
         * total returns of at least 1, business hours for business addresses, floor count without
         * an elevator, then a picked date. Only when all of them pass are the date stored and the
         * request sent.
         */
        public void onSubmitClick(View view) {
            if (orderData.getSelectedAddress() == null) {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error_msg_enter_pickup), R.string.lbl_ok);

                return;
            } else {
                AppUtils.dismissSnackbar();
            }

            if (orderData.getSelectedAddress() == null) {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error_msg_enter_pickup), R.string.lbl_ok);

                return;
            } else {
                AppUtils.dismissSnackbar();
            }

            // Adds up the return counts and skips blank ones. For example, "2", "" and "1" total
            // 3, which passes the minimum of 1.
            int qty = 0;
            for (int i = 0; i < orderData.getProductData().size(); i++) {
                if (!TextUtils.isEmpty(orderData.getProductData().get(i).getUserEnteredReturn())) {
                    qty += Integer.parseInt(orderData.getProductData().get(i).getUserEnteredReturn());
                }
            }

            if (qty < 1) {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error_msg_enter_min_qty_return), R.string.lbl_ok);

                return;
            } else {
                AppUtils.dismissSnackbar();
            }

            // Hours are required only when isBusiness is set, and start is checked before end.
            // Without an elevator the floor count is required instead, the same case in which
            // buildOrderParams sends it.
            if (orderData.isBusiness().get() && TextUtils.isEmpty(orderData.getStartHour())) {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error_msg_enter_start_hour), R.string.lbl_ok);

                return;
            } else if (orderData.isBusiness().get() && TextUtils.isEmpty(orderData.getEndHour())) {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error_msg_enter_end_hour), R.string.lbl_ok);

                return;
            } else if (!orderData.getElevator().get() && TextUtils.isEmpty(orderData.getNoOfFloor())) {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error_msg_enter_no_of_floor), R.string.lbl_ok);

                return;
            }


            if (TextUtils.isEmpty(binding.reasonInput.getText())) {
                AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.error_msg_enter_delivery_date), R.string.lbl_ok);

                return;
            }

            // Built from the calendar, not from the visible text, giving yyyy-MM-dd for the
            // request.
            orderData.setOrderDate(AppUtils.formatCalendar(calendar, "yyyy-MM-dd"));

            submitRefund();
        }

        /**
         * A blank count counts as 0 before one is added. So blank becomes "1" and "4" becomes "5",
         * stored as text on the item.
         */
        public void onIncrementClick(View view, Result item, int position) {
            String returnQty = "0";

            if (!TextUtils.isEmpty(item.getUserEnteredReturn())) {
                returnQty = item.getUserEnteredReturn();
            }

            returnQty = String.valueOf(Integer.parseInt(returnQty) + 1);

            item.setUserEnteredReturn(returnQty);

            // Puts the changed item back at its position in the bound order data's product list.
            binding.getOrderData().getProductData().set(position, item);
        }

        /**
         * Returns early on a blank count or a count of 0, so a count can never drop below zero.
         * Otherwise it subtracts one, so "3" becomes "2".
         */
        public void onDecrementClick(View view, Result item, int position) {
            if (TextUtils.isEmpty(item.getUserEnteredReturn())) {
                return;
            }

            if (Integer.parseInt(item.getUserEnteredReturn()) == 0) {
                return;
            }

            String returnQty = String.valueOf(Integer.parseInt(item.getUserEnteredReturn()) - 1);

            item.setUserEnteredReturn(returnQty);

            binding.getOrderData().getProductData().set(position, item);
        }

        public void onDateClick(View view) {
            // The dialog opens on the date stored in the calendar, so a second opening shows the
            // last pick.
            DatePickerDialog dpd = new DatePickerDialog(RefundOrderActivity.this.context, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The minimum is ten seconds before now, which disables earlier days.
            dpd.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 10000);
            dpd.show();
        }
    }

    /**
     * Sends the return order only when the network is available. On HTTP_OK the server message is
     * shown, and its button opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. On HTTP_NO_CONTENT
     * the message is shown and its button logs the user out. Any other status just shows the
     * message.
     */
    private void submitRefund() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);

        // subscribeOn runs the request on the io scheduler wherever it sits in the chain.
        // observeOn moves the callbacks to the main thread so they can touch dialogs and views.
        ApiClient.getApiService().createRefundOrder(buildOrderParams()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
            // The loader is dismissed first in both the result and error callbacks, so it never
            // stays up after a reply.
            AppUtils.dismissLoader();
            if (response != null) {
                if (response.isSuccessful()) {
                    if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> {
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(intent);
                        });
                    } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                        AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                    }
                } else {
                    // For an unsuccessful response, GenericResponseParser builds a Generic. Its
                    // message is shown only when it carries a status; otherwise the server-issue
                    // text is shown.
                    Generic generic = GenericResponseParser.parseGeneric(response);

                    if ((generic != null) && (generic.getResponseStatus() != null)) {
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

            // Timeouts get their own message. Any other error shows the server-issue text.
            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
            }
        });
    }

    /**
     * Adds one entry per product with id, the entered quantity text and the line price, quantity
     * times unit price. For example, "2" and "3.5" give 7.0. If anything throws, the loop stops
     * and only the entries added so far are returned, possibly "[]".
     */
    public String buildCartJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (Result item : orderData.getProductData()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", item.getIProductId());
                jsonObject.put("quantity", item.getUserEnteredQuantity());
                jsonObject.put("price", Double.parseDouble(item.getUserEnteredQuantity()) * Double.parseDouble(item.getFPrice()));

                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray.toString();
    }

    /**
     * Adds an entry for every product, with blank return counts sent as "0". For example, counts
     * "2" and blank give quantities "2" and "0".
     */
    public String buildCartReturnJson() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (Result item : orderData.getProductData()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", item.getIProductId());
                jsonObject.put("quantity", TextUtils.isEmpty(item.getUserEnteredReturn()) ? "0" : item.getUserEnteredReturn());

                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray.toString();
    }

    /**
     * Builds the form fields for createRefundOrder. The address comes from the picked address when
     * there is one; otherwise it comes from the shipping fields on orderData, and only that case
     * sends tiSaveAddress as "1" or "0".
     */
    public HashMap<String, String> buildOrderParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", sessionManager.getString("txAuthToken"));
        params.put("vCartData", buildCartJson());
        params.put("vCartReturnData", buildCartReturnJson());
        // The order date is only set by onSubmitClick, so it must run before this method for the
        // date to be present.
        params.put("dtOrderDate", orderData.getOrderDate());

        if (orderData.getSelectedAddress() != null) {
            params.put("vAddress", orderData.getSelectedAddress().getAddress());
            params.put("txAptSuite", orderData.getSelectedAddress().getTxAptSuite());
            params.put("vZipcode", orderData.getSelectedAddress().getVZipcode());
            params.put("fLat", orderData.getSelectedAddress().getFLat());
            params.put("fLong", orderData.getSelectedAddress().getFLong());
        } else {
            params.put("vAddress", orderData.getShippingAddress());
            params.put("txAptSuite", orderData.getShippingApt());
            params.put("vZipcode", orderData.getShippingPostalCode());
            params.put("fLat", orderData.getShippingLatitude());
            params.put("fLong", orderData.getShippingLongitude());
            params.put("tiSaveAddress", orderData.getIsSaveAddress().get() ? "1" : "0");
        }

        // Business addresses send type "0" and the hours joined as start-end, for example
        // "09:00-17:30". Other addresses send type "1" and no hours.
        if (orderData.isBusiness().get()) {
            params.put("tiAddressType", "0");
            params.put("vBusinessHours", orderData.getStartHour() + "-" + orderData.getEndHour());
        } else {
            params.put("tiAddressType", "1");
        }

        params.put("tiIsElevator", orderData.getElevator().get() ? "1" : "0");

        // Floor count and extra cost are added only when there is no elevator, matching the floor
        // check in onSubmitClick.
        if (!orderData.getElevator().get()) {
            params.put("vhourFloor", orderData.getNoOfFloor());
            params.put("fExtraCost", String.valueOf(orderData.getFloorPrice(context, orderData.getFloorPrice())));
        }

        params.put("txInstruction", orderData.getSpecialInstruction());

        return params;
    }

    /**
     * Fetches products with the token and null for the other two arguments. The same connectivity
     * check, loader and reply handling as submitRefund apply.
     */
    public void loadProducts() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);

        ApiClient.getApiService().getProducts(sessionManager.getString("txAuthToken"), null, null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
            AppUtils.dismissLoader();
            if (response != null) {
                if (response.isSuccessful()) {
                    if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        // Replaces the product list on orderData. Both the cart builders and the
                        // return counts work on these Result objects.
                        orderData.setProductData(response.body().getResult(), "0");
                    } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                        AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                    }
                } else {
                    Generic generic = GenericResponseParser.parseGeneric(response);
                    if ((generic != null) && (generic.getResponseStatus() != null)) {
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

            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
            }
        });
    }

    /**
     * Same flow as loadProducts. On HTTP_OK, though, the whole response body goes to the binding
     * instead of orderData.
     */
    public void loadRemainingBottles() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);

        ApiClient.getApiService().getRemainingBottles(sessionManager.getString("txAuthToken")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
            AppUtils.dismissLoader();
            if (response != null) {
                if (response.isSuccessful()) {
                    if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        binding.setRemainingBottleData(response.body());
                    } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                        AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                    }
                } else {
                    Generic generic = GenericResponseParser.parseGeneric(response);
                    if ((generic != null) && (generic.getResponseStatus() != null)) {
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

            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result, whatever its request code, is turned into an address from the five
        // extras. That address becomes the pickup address, so the address check in onSubmitClick
        // then passes.
        if (resultCode == RESULT_OK) {
            com.h20.customer.model.userAddresses.Result address = new com.h20.customer.model.userAddresses.Result();
            address.setAddress(data.getStringExtra("address_line"));
            address.setVZipcode(data.getStringExtra("address_zip"));
            address.setTxAptSuite(data.getStringExtra("address_apt"));
            address.setFLat(data.getStringExtra("address_lat"));
            address.setFLong(data.getStringExtra("address_long"));

            orderData.setSelectedAddress(address);
        }
    }
}
