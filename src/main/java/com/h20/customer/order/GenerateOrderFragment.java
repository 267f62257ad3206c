/*
 * Builds the first step of a water-bottle order: the products to order, bottles to return, the
 * delivery address and an optional recurring schedule. On creation, fetchPreviousOrder asks the
 * server for the user's last order and passes it to applyPreviousOrder. That method loads geo
 * settings and the product list for a location, stores the setting arrays in UserPrefs, and fills
 * the bound OrderData, pre-filling quantities from the previous order. Picking a location on the
 * map (updateAddress) or choosing a saved address (onSelectAddress) reloads products the same way.
 * Before a reload, orderDetailsMap is filled with the quantities the user has entered so they
 * carry over, and it is cleared after use. OrderActions receives layout events, and onContinue
 * validates the form before the host GenerateOrderActivity moves to step 1.
 */
package com.h20.customer.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.OrderFormBinding;
import com.h20.customer.location.LocationPickerActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.NewOrderDetails;
import com.h20.customer.model.productData.Result;
import com.h20.customer.setting.ContactUsActivity;
import com.h20.customer.utils.AddressCallback;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.LocationAddressTask;
import com.h20.customer.utils.UserPrefs;

import com.fenchtose.tooltip.Tooltip;


import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GenerateOrderFragment extends Fragment {

    /**
     * Assigned from getActivity() in both onCreate and onCreateView; every loader, alert and
     * AppUtils.getAppSetting lookup in this class goes through it.
     */
    Context context;
    /**
     * The on-hand bottle hint bubble opened from ivIcon; stays null until first shown, which is
     * why every dismiss checks it for null and isShown() first.
     */
    private Tooltip tooltip;

    private OrderFormBinding binding;
    /**
     * Source of the "txAuthToken" sent with every request, and the place where applyPreviousOrder
     * stores the setting, business-day and resident-day JSON arrays.
     */
    private UserPrefs session;
    /**
     * Taken from the fragment arguments in onCreateView and bound to the layout; the network
     * callbacks and OrderActions write product lists, shipping fields and recurring choices into
     * it.
     */
    private OrderData orderData;
    /**
     * Product id to NewOrderDetails (quantity, return count), handed to OrderData.setProductData
     * so that a freshly loaded product list can restore earlier values; filled just before a
     * reload and cleared right after applyPreviousOrder uses it.
     */
    private HashMap<String, NewOrderDetails> orderDetailsMap;
    /**
     * Collects the three kinds of request subscriptions so onDestroy can dispose them in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public GenerateOrderFragment() {
        Calendar.getInstance();
        orderDetailsMap = new HashMap<>();
    }

    /**
     * The bundle must hold an OrderData under "place_order_data", because onCreateView casts that
     * argument and binds it without a null check.
     */
    public static GenerateOrderFragment newInstance(Bundle args) {
        GenerateOrderFragment fragment = new GenerateOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // item layout plus the row position as data binding variables 16 and 71
    public final ItemBinding<Result> orderItemAdapter = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(16, R.layout.row_add_order_item);
        itemBinding.bindExtra(71, Integer.valueOf(position));
    });

    /**
     * Uses the same item and position variable slots as orderItemAdapter, but a return-row layout,
     * so both lists share one OrderActions handler signature.
     */
    public final ItemBinding<Result> returnItemAdapter = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(16, R.layout.row_add_return_item);
        itemBinding.bindExtra(71, Integer.valueOf(position));
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        session = new UserPrefs(getActivity());
        // Starts the request chain in onCreate, before the view exists; the response handlers
        // later write into orderData, which onCreateView assigns from the arguments.
        fetchPreviousOrder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_generate_order, container, false);
        orderData = (OrderData) getArguments().get("place_order_data");
        // Binds the shared OrderData plus both item bindings; the layout's list views use them to
        // render product rows and return rows.
        binding.setOrderData(orderData);
        binding.setProductList(orderItemAdapter);
        binding.setSelectedProducts(returnItemAdapter);

        // action handler as data binding variable 36
        orderItemAdapter.bindExtra(36, new OrderActions());
        // Each binding gets its own OrderActions instance, but the class holds no state of its
        // own, so all three act on the same fragment fields.
        returnItemAdapter.bindExtra(36, new OrderActions());
        binding.setOrderViewModel(new OrderActions());

        // Styles only characters 0 to 5 of the return-bottle note, black and 1.1 times larger, so
        // the string resource needs at least five characters or setSpan throws.
        SpannableString spannableString = new SpannableString(getString(R.string.msg_return_bottle_note));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlack)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.1f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
        new StyleSpan(Typeface.BOLD);
        binding.tvTotal.setText(spannableString);

        // Daily is the binding's initial recurring type; onContinue copies whatever type the
        // binding holds at submit time into orderData.
        binding.setRecurringType(OrderData.RECURRING_DAILY);

        // Each spinner copies the entry at the chosen index of its own string array into a text
        // field: spinnerType uses array_number_day, spinnerStatus uses array_number_week, and
        // spinnerFrequency uses array_number_day_Of_week. The arrays must be at least as long as
        // the spinner entries.
        binding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.editPrice.setText(getResources().getStringArray(R.array.array_number_day)[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.editNotes.setText(getResources().getStringArray(R.array.array_number_week)[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spinnerFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.editWeight.setText(getResources().getStringArray(R.array.array_number_day_Of_week)[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the icon toggles the hint: a second tap dismisses the open tooltip instead of
        // stacking a new one. The content is a 200dp-wide text view with 10dp padding, wrapped in
        // a frame with 20dp side padding and drawn into the activity's content view.
        binding.ivIcon.setOnClickListener(v -> {
            if (tooltip != null && tooltip.isShown()) {
                tooltip.dismiss();
            } else {
                TextView text = new TextView(context);
                text.setWidth((int) AppUtils.dpToPx(200, context));
                text.setText(getString(R.string.msg_on_hand_bottle_note));
                text.setTextColor(getResources().getColor(R.color.colorWhite));
                text.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                int padding = (int) AppUtils.dpToPx(10, context);
                text.setPadding(padding, padding, padding, padding);

                int orangeRoundedMargin = (int) AppUtils.dpToPx(20, context);
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setPadding(orangeRoundedMargin, 0, orangeRoundedMargin, 0);

                frameLayout.addView(text);

                Tooltip.Builder builder = new Tooltip.Builder(context);
                builder.anchor(v, 3);
                builder.content(frameLayout);
                builder.cancelable((boolean) true);
                builder.autoAdjust(false);
                builder.into((ViewGroup) getActivity().findViewById(android.R.id.content));
                tooltip = builder.show();
            }
        });

        // Scrolling would move the anchor away from a bubble drawn into the activity content view,
        // so any open tooltip is closed on scroll.
        binding.scrollViewSecondary.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (tooltip != null && tooltip.isShown()) {
                    tooltip.dismiss();
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Loads geo settings and products for the given coordinates, then fills orderData. With a
     * previous order whose id is not empty, it pre-fills that order's quantities (returns "0"),
     * address and coordinates. Otherwise it keeps any quantities already in orderDetailsMap and
     * leaves the address alone. Latitude and longitude are boxed because fetchPreviousOrder may
     * pass null for both.
     */
    private void applyPreviousOrder(com.h20.customer.model.previousorder.Result previousOrderResult, Double latitude, Double longitude) {
        AppUtils.showLoader(context);
        disposables.add(ApiClient.getApiService()
                .getGeoSettings(session.getString("txAuthToken"), latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(apiResponse -> {
                    // The result is checked in three layers: a non-null response, a 2xx HTTP
                    // status, and then the status code inside the body; each failure path
                    // dismisses the loader and shows an alert.
                    if (apiResponse != null) {
                        if (apiResponse.isSuccessful()) {
                            if (apiResponse.body().getResponseStatus() == StatusCodes.HTTP_OK) {
                                // create json array by using gson
                                Gson gson = new GsonBuilder().create();
                                // The three setting lists are serialized to JSON array text and
                                // saved under fixed keys in UserPrefs, where other code can read
                                // them back; "regulerDays" must keep that exact spelling to match
                                // readers of the key.
                                JsonElement appSettingJson = gson.toJsonTree(apiResponse.body().getResult().getSettingData()).getAsJsonArray();
                                JsonElement businessHrJson = gson.toJsonTree(apiResponse.body().getResult().getBusiness_days()).getAsJsonArray();
                                JsonElement regularHrJson = gson.toJsonTree(apiResponse.body().getResult().getResident_days()).getAsJsonArray();

                                session.putString("appSetting", String.valueOf(appSettingJson.toString()));
                                session.putString("businessDays", String.valueOf(businessHrJson.toString()));
                                session.putString("regulerDays", String.valueOf(regularHrJson.toString()));

                                // In this branch the loader is dismissed here; in the else branch
                                // it stays up until fetchPostalCode's callback dismisses it.
                                if (previousOrderResult == null || TextUtils.isEmpty(previousOrderResult.getIOrderId())) {
                                    AppUtils.dismissLoader();
                                    orderData.setProductData(apiResponse.body().getResult().getProductData(), AppUtils.getAppSetting(context, "min_bottle_count"), orderDetailsMap, null);
                                } else {
                                    // Seeds the map with one entry per previous order line, keyed
                                    // by product id. A product that appears twice keeps its last
                                    // quantity.
                                    for (int i = 0; i < previousOrderResult.getOrderDetails().size(); i++) {
                                        orderDetailsMap.put(previousOrderResult.getOrderDetails().get(i).getIProductId(),
                                                new NewOrderDetails(previousOrderResult.getOrderDetails().get(i).getIQuantity(), "0"));
                                    }

                                    orderData.setProductData(apiResponse.body().getResult().getProductData(), AppUtils.getAppSetting(context, "min_bottle_count"), orderDetailsMap, previousOrderResult);
                                    // An address from the previous order counts as a new address,
                                    // not a saved one, so the existing-address flag is false;
                                    // onSelectAddress sets it to true instead.
                                    orderData.setIsExistingAddress(new ObservableField<>(false));
                                    orderData.setShippingAddress(previousOrderResult.getVAddress());
                                    orderData.setShippingLatitude(previousOrderResult.getFLat());
                                    orderData.setShippingLongitude(previousOrderResult.getFLong());
                                    // The previous order carries coordinates but no postal code
                                    // here, so the postal code is looked up by reverse geocoding
                                    // those coordinates.
                                    fetchPostalCode(Double.valueOf(previousOrderResult.getFLat()), Double.valueOf(previousOrderResult.getFLong()));
                                }
                                // Clearing after setProductData keeps stale quantities from
                                // leaking into the next reload, which refills the map itself.
                                orderDetailsMap.clear();
                            } else if (apiResponse.body().getResponseStatus() == StatusCodes.HTTP_NO_CONTENT) {
                                AppUtils.dismissLoader();
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), apiResponse.body().getMsg(),
                                        (dialogInterface, i) -> AppUtils.logoutUser(context));
                            } else {
                                AppUtils.dismissLoader();
                                AppUtils.showAlert(context, getString(R.string.app_name), apiResponse.body().getMsg());
                            }
                        } else {
                            // For a non-2xx response, the error body is parsed into Generic; its
                            // message is shown only when a response status is present, otherwise a
                            // generic server-issue text.
                            AppUtils.dismissLoader();
                            Generic resp = GenericResponseParser.parseGeneric(apiResponse);
                            if (resp != null && resp.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), resp.getMsg());
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            }
                        }
                    } else {
                        AppUtils.dismissLoader();
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();

                    // A timeout gets its own message so the user can tell a slow network from a
                    // server failure.
                    if (throwable instanceof SocketTimeoutException) {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }));
    }

    /**
     * Layout event handlers, reached through the data binding variables. Each method reads and
     * writes the fragment's orderData, binding and orderDetailsMap directly.
     */
    public class OrderActions {

        /**
         * Opens the URL from the "delivery_zone" app setting in a Custom Tab with a share item,
         * the primary-color toolbar and the page title.
         */
        public void onShowDeliveryZone(View view) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            builder.setShowTitle(true);

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(AppUtils.getAppSetting(context, "delivery_zone")));
        }

        /**
         * Quantities are kept as strings, so each step parses, adjusts and writes back. A value
         * that is not numeric throws NumberFormatException. Decrement stops at 0: for example "0"
         * stays "0".
         */
        public void onAvailableDecrement(View view, int position) {
            int currentQty = Integer.parseInt(orderData.getAvailableProductData().get(position).getUserEnteredQuantity());
            if (currentQty == 0) {
                return;
            }
            orderData.getAvailableProductData().get(position).setUserEnteredQuantity(String.valueOf(currentQty - 1));
        }

        /**
         * Increment has no upper limit here; onContinue enforces the min_bottle_count and
         * max_bottle_count totals instead. Any open snackbar, such as the minimum-quantity
         * warning, is dismissed first.
         */
        public void onAvailableIncrement(View view, int position) {
            AppUtils.dismissSnackbar();

            int currentQty = Integer.parseInt(orderData.getAvailableProductData().get(position).getUserEnteredQuantity());
            orderData.getAvailableProductData().get(position).setUserEnteredQuantity(String.valueOf(currentQty + 1));
        }

        /**
         * An empty return value counts as 0, so the first tap on a row without a return value does
         * nothing.
         */
        public void onReturnDecrement(View view, int position) {
            int currentQty = 0;
            if (TextUtils.isEmpty(orderData.getProductData().get(position).getUserEnteredReturn())) {
                currentQty = 0;
            } else {
                currentQty = Integer.parseInt(orderData.getProductData().get(position).getUserEnteredReturn());
            }

            if (currentQty == 0) {
                return;
            }
            orderData.getProductData().get(position).setUserEnteredReturn(String.valueOf(currentQty - 1));
        }

        public void onReturnIncrement(View view, int position) {
            AppUtils.dismissSnackbar();

            int currentQty = 0;
            if (TextUtils.isEmpty(orderData.getProductData().get(position).getUserEnteredReturn())) {
                currentQty = 0;
            } else {
                currentQty = Integer.parseInt(orderData.getProductData().get(position).getUserEnteredReturn());
            }

            // Returns are capped at the row's on-hand count: with onHand "3", a return of "2"
            // becomes "3", and further taps leave it at "3". An on-hand value that is not numeric
            // throws here.
            if (currentQty >= Integer.parseInt(orderData.getProductData().get(position).getOnHand())) {
                return;
            }
            orderData.getProductData().get(position).setUserEnteredReturn(String.valueOf(currentQty + 1));
        }

        /**
         * Saves each product's current quantity and return into orderDetailsMap before leaving for
         * the picker, because the later reload through updateAddress and applyPreviousOrder
         * rebuilds the product list from that map.
         */
        public void onPickLocation(View view) {
            orderDetailsMap.clear();
            for (int i = 0; i < orderData.getProductData().size(); i++) {
                Result result = orderData.getProductData().get(i);
                orderDetailsMap.put(result.getIProductId(), new NewOrderDetails(result.getUserEnteredQuantity(), result.getUserEnteredReturn()));
            }

            Intent i = new Intent(getActivity(), LocationPickerActivity.class);
            // Request code 113 is matched in onActivityResult, which hands the picked address to
            // updateAddress.
            startActivityForResult(i, 113);
        }

        /**
         * Shows the saved-address dialog. On a choice, the same quantity snapshot as
         * onPickLocation is taken, the address fields are copied into orderData with the
         * existing-address flag set, and products are reloaded for the new coordinates. A latitude
         * or longitude that is not numeric throws NumberFormatException.
         */
        public void onSelectAddress(View view) {
            DialogFragment dialogFragment = AddressListDialogFragment
                    .newInstance((dialog, newUserAddress) -> {
                        orderDetailsMap.clear();
                        for (int i = 0; i < orderData.getProductData().size(); i++) {
                            Result result = orderData.getProductData().get(i);
                            orderDetailsMap.put(result.getIProductId(), new NewOrderDetails(result.getUserEnteredQuantity(), result.getUserEnteredReturn()));
                        }

                        dialog.dismiss();

                        orderData.setSelectedAddress(newUserAddress);
                        orderData.setIsExistingAddress(new ObservableField<>(true));
                        orderData.setShippingAddress(newUserAddress.getAddress());
                        orderData.setShippingApt(newUserAddress.getTxAptSuite());
                        orderData.setShippingPostalCode(newUserAddress.getVZipcode());
                        orderData.setShippingLatitude(newUserAddress.getFLat());
                        orderData.setShippingLongitude(newUserAddress.getFLong());

                        applyPreviousOrder(null, Double.parseDouble(newUserAddress.getFLat()),
                                Double.parseDouble(newUserAddress.getFLong()));
                    });

            dialogFragment.show(getActivity().getSupportFragmentManager(), dialogFragment.getClass().getCanonicalName());
        }

        public void onContinue(View view) {
            // Checks run in order: address, minimum total, maximum total, then the recurring
            // choice. Each failure shows a message and returns, so showStep(1) is reached only
            // when every check passes.
            if (orderData.getShippingAddress().equals("")) {
                AppUtils.showSnackbar(getActivity().findViewById(android.R.id.content),
                        getString(R.string.error_msg_enter_address), R.string.lbl_ok);
                return;
            }

            // The total counts ordered quantities only, not returns. With a minimum of 2 and
            // quantities "1" and "0", the total is 1: the snackbar names the minimum, and the
            // scroll view returns to the top, where the product rows are.
            int totalQty = 0;
            for (int i = 0; i < orderData.getProductData().size(); i++) {
                totalQty = totalQty + Integer.parseInt(orderData.getProductData().get(i).getUserEnteredQuantity());
            }

            if (totalQty < Integer.parseInt(AppUtils.getAppSetting(context, "min_bottle_count"))) {
                AppUtils.showSnackbar(getActivity().findViewById(android.R.id.content),
                        getString(R.string.error_msg_enter_min_qty, AppUtils.getAppSetting(context, "min_bottle_count")), R.string.lbl_ok);
                binding.scrollViewSecondary.smoothScrollTo(0, 0);
                return;
            } else
                AppUtils.dismissSnackbar();

            // Exceeding max_bottle_count blocks the order; confirming the dialog opens the contact
            // screen.
            if (totalQty > Integer.parseInt(AppUtils.getAppSetting(context, "max_bottle_count"))) {
                AppUtils.showAlertDialog(getActivity(), getString(R.string.app_name),
                        getString(R.string.error_msg_max_bottles), (dialogInterface, i) -> {
                    // open contact us activity
                    Intent intent = new Intent(context, ContactUsActivity.class);
                    startActivity(intent);
                });
                return;
            }

            // The recurring type is copied even for one-off orders; the day or week index is
            // recorded only when orderData reports the order as recurring.
            orderData.setRecurringType(binding.getRecurringType());
            // Daily stores the spinnerType index and weekly the spinnerStatus index.
            // RECURRING_NONE, which the daily and weekly toggles set when switched off, blocks
            // continuing while recurring is still on.
            if ((Boolean) orderData.isRecurring().get()) {
                if (binding.getRecurringType().equals(OrderData.RECURRING_DAILY)) {
                    orderData.setRecurringDay(String.valueOf(binding.spinnerType.getSelectedItemPosition()));
                } else if (binding.getRecurringType().equals(OrderData.RECURRING_WEEKLY)) {
                    orderData.setRecurringWeek(String.valueOf(binding.spinnerStatus.getSelectedItemPosition()));
                } else {
                    AppUtils.showSnackbar(getActivity().findViewById(android.R.id.content),
                            getString(R.string.error_msg_recurring_type), R.string.lbl_ok);
                    return;
                }
            }
            ((GenerateOrderActivity) getActivity()).showStep(1);
        }

        public void onDaySpinnerClick(View view) {
            binding.spinnerType.performClick();
        }

        public void onWeekSpinnerClick(View view) {
            binding.spinnerStatus.performClick();
        }

        public void onDayOfWeekSpinnerClick(View view) {
            binding.spinnerFrequency.performClick();
        }

        /**
         * Turning recurring on defaults to weekly and reveals the header and options; turning it
         * off hides them and resets the type to none.
         */
        public void onRecurringToggle(View view) {
            boolean isRecurring = ((ToggleButton) view).isChecked();
            if (isRecurring) {
                binding.setRecurringType(OrderData.RECURRING_WEEKLY);
                binding.layoutHeader.setVisibility(View.VISIBLE);
                binding.layoutOptions.setVisibility(View.VISIBLE);

                // Two nested 250 ms posts, about 500 ms in total, give the newly visible options
                // time to be laid out, so getBottom() returns their real position for the scroll
                // target.
                new Handler().postDelayed(() ->
                        new Handler().postDelayed(() ->
                                        binding.scrollView.smoothScrollTo(0, binding.layoutOptions.getBottom()),
                                250), 250);
            } else {
                binding.layoutHeader.setVisibility(View.GONE);
                binding.layoutOptions.setVisibility(View.GONE);
                binding.setRecurringType(OrderData.RECURRING_NONE);
            }
        }

        /**
         * Daily and weekly act as a pair of toggles over one binding value: checking one replaces
         * the other, and unchecking either leaves none.
         */
        public void onDailyToggle(View view) {
            boolean isDaily = ((ToggleButton) view).isChecked();
            if (isDaily) {
                binding.setRecurringType(OrderData.RECURRING_DAILY);
            } else {
                binding.setRecurringType(OrderData.RECURRING_NONE);
            }
        }

        public void onWeeklyToggle(View view) {
            boolean isWeekly = ((ToggleButton) view).isChecked();
            if (isWeekly) {
                binding.setRecurringType(OrderData.RECURRING_WEEKLY);
            } else {
                binding.setRecurringType(OrderData.RECURRING_NONE);
            }
        }
    }

    /**
     * Asks the server whether the picked coordinates can be served. Only on an OK status are the
     * products reloaded through applyPreviousOrder(null, ...) and the picked address, coordinates
     * and zip stored as a new, non-saved address.
     */
    private void updateAddress(final String address, final String zip, final double latitude, final double longitude) {
        AppUtils.showLoader(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("txAuthToken", session.getString("txAuthToken"));
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));

        disposables.add(ApiClient.getApiService()
                .checkAvailability(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(apiResponse -> {
                    // The loader is dismissed as soon as any response arrives, because
                    // applyPreviousOrder shows its own loader for the reload.
                    AppUtils.dismissLoader();
                    if (apiResponse != null) {
                        if (apiResponse.isSuccessful()) {
                            if (apiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                // The reload runs asynchronously, so the shipping fields below are
                                // set before the products come back; the quantity snapshot taken
                                // in onPickLocation is still in orderDetailsMap at that point.
                                applyPreviousOrder(null, latitude, longitude);
                                orderData.setIsExistingAddress(new ObservableField<>(false));
                                orderData.setShippingAddress(address);
                                orderData.setShippingLatitude(String.valueOf(latitude));
                                orderData.setShippingLongitude(String.valueOf(longitude));
                                orderData.setShippingPostalCode(zip);
                            } else if (apiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), apiResponse.body().getMsg(),
                                        (dialogInterface, i) -> AppUtils.logoutUser(context));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), apiResponse.body().getMsg());
                            }
                        } else {
                            Generic resp = GenericResponseParser.parseGeneric(apiResponse);
                            if (resp != null && resp.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), resp.getMsg());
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
                }));
    }

    /**
     * Reverse-geocodes the coordinates through LocationAddressTask and copies only the postal code
     * into orderData. Both callbacks dismiss the loader, including the one applyPreviousOrder left
     * open.
     */
    public void fetchPostalCode(double lat, double lng) {
        AppUtils.showLoader(context);
        LocationAddressTask locationAddressTask = new LocationAddressTask(context, lat, lng, new AddressCallback() {
            @Override
            public void onAddressFound(Address address) {
                AppUtils.dismissLoader();
                orderData.setShippingPostalCode(address.getPostalCode());
            }

            @Override
            public void onAddressFailure() {
                AppUtils.dismissLoader();
            }
        });
        locationAddressTask.execute();
    }

    /**
     * First call in the chain: without a network connection it only shows an alert, so the
     * products are not loaded.
     */
    public void fetchPreviousOrder() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);
        disposables.add(ApiClient.getApiService()
                .getPreviousOrderDetails(session.getString("txAuthToken"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(apiResponse -> {
                    if (apiResponse != null) {
                        if (apiResponse.isSuccessful()) {
                            // With a previous order, its stored coordinates pick the location for
                            // settings and products, and the loader stays up for
                            // applyPreviousOrder. Coordinates that are not numeric make
                            // Double.valueOf throw inside the handler.
                            if (apiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                com.h20.customer.model.previousorder.Result previousOrderresult = apiResponse.body().getResult();
                                applyPreviousOrder(previousOrderresult, Double.valueOf(previousOrderresult.getFLat()),
                                        Double.valueOf(previousOrderresult.getFLong()));
                            } else if (apiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.dismissLoader();
                                // Inside the lambda, `this` is the fragment, so the listener
                                // receives the fragment itself.
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), apiResponse.body().getMsg(),
                                        new ErrorDialogClickListener(this));
                            } else {
                                // Any other body status means there is no previous order to reuse:
                                // settings and products are still loaded, with null coordinates.
                                applyPreviousOrder(null, null, null);
                            }
                        } else {
                            AppUtils.dismissLoader();
                            Generic resp = GenericResponseParser.parseGeneric(apiResponse);
                            if (resp != null && resp.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), resp.getMsg());
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            }
                        }
                    } else {
                        AppUtils.dismissLoader();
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
                }));
    }

    @Override
    public void onDestroy() {
        // clear() disposes every pending request, so no response handler runs against a destroyed
        // fragment; the container can still be reused.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a cancelled picker or another request code changes nothing.
        if (requestCode == 113 && resultCode == -1) {
            if (data != null) {
                // Missing coordinate extras fall back to 0.0, and those values are still sent to
                // the availability check.
                double latitude = data.getDoubleExtra("address_lat", 0.0D);
                double longitude = data.getDoubleExtra("address_long", 0.0D);
                updateAddress(data.getStringExtra("address_line"), data.getStringExtra("address_zip"),
                        latitude, longitude);
            }
        }
    }

    /**
     * The tooltip is drawn into the activity's content view, so it is closed when the fragment
     * pauses or is hidden, as in a pager, to avoid leaving it over other screens.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (tooltip != null && tooltip.isShown()) {
            tooltip.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (tooltip != null && tooltip.isShown()) {
                tooltip.dismiss();
            }
        }
    }
}
