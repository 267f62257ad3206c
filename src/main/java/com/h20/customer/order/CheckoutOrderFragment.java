/*
 * Runs the checkout page of an order, from totals through payment method and delivery distance to
 * order submission. The page gets an OrderData from its arguments and shares it with the layout,
 * which reads amounts from it and calls ClickHandler. Each time the page becomes visible,
 * setUserVisibleHint rebuilds the product totals and starts a chain: loadCardAndCredit, then
 * fetchDriverDistance, then requestDistanceMatrix, which ends in calculateDistanceCost and sets
 * the delivery charge. Placing an order sends buildOrderParams through createOrder and shows a
 * confirmation dialog. Every request runs on the io scheduler, delivers its result on the main
 * thread, and is held in one CompositeDisposable that is cleared in onDestroy.
 */
package com.h20.customer.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.h20.customer.R;
import com.h20.customer.account.AddNewCardActivity;
import com.h20.customer.account.PaymentMethodActivity;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.OrderPaymentBinding;
import com.h20.customer.custom.animatedtextview.AnimatedCharacters;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.directionData.DirectionData;
import com.h20.customer.model.distanceData.DistanceCostData;
import com.h20.customer.model.other.AddressAndCard;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.model.promocode.PromoCodeResponse;
import com.h20.customer.model.userCard.UserCards;
import com.h20.customer.model.userCredit.CreditData;
import com.h20.customer.utils.SecureStrings;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.utils.AppUtils;

import com.fenchtose.tooltip.Tooltip;


import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import retrofit2.Response;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.core.app.ActivityCompat;

public class CheckoutOrderFragment extends Fragment {

    /**
     * Set from the hosting activity in onCreate and again in onCreateView; used for loaders,
     * alerts, settings and intents.
     */
    private Context context;
    /**
     * Preference store that supplies the auth token and user fields for every request built here.
     */
    private UserPrefs session;
    private OrderPaymentBinding binding;
    /**
     * Passed to getCards as the user id; nothing in this class assigns it after its declaration.
     */
    private int userId = 0;
    private final ItemBinding<Result> adapter = ItemBinding.of(16, R.layout.row_order_item);
    /**
     * Products from the available list whose entered quantity is above zero, rebuilt on each
     * visible pass; it feeds the order details list and the promo product ids.
     */
    private ObservableArrayList<Result> selectedProducts = new ObservableArrayList<>();
    /**
     * Running sums that setUserVisibleHint resets and rebuilds, then copies into orderData as
     * deposit fee, item total and estimated return.
     */
    private double totalDeposit = 0D;
    private double totalPrice = 0D;
    private double estimatedReturn = 0D;
    /**
     * Kept so the same icon tap can either show or dismiss its tooltip, and so scrolling, pausing
     * or hiding the page can close it.
     */
    private Tooltip estimationTooltip, depositTooltip;
    /**
     * Shared with the layout through setOrderData, so setting a card, distance or promo on it
     * changes what the page shows.
     */
    private OrderData orderData;
    /**
     * Holds every request subscription so onDestroy can cancel pending callbacks before they touch
     * views that no longer exist.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The bundle must carry an OrderData under "place_order_data", because onCreateView reads it
     * and nothing else sets orderData.
     */
    public static CheckoutOrderFragment newInstance(Bundle bundle) {
        CheckoutOrderFragment fragment = new CheckoutOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Bound to the layout as its order status variable; the layout calls these methods from its
     * views.
     */
    public class ClickHandler {

        /**
         * Request code 116 makes onActivityResult take the new card from any returned result, not
         * only RESULT_OK.
         */
        public void onAddCardClick(View view) {
            Intent intent = new Intent(context, AddNewCardActivity.class);
            intent.putExtra("card_from_order", true);
            startActivityForResult(intent, 116);
        }

        /**
         * An empty coupon field only shows an inline error, so applyPromoCode never sends an empty
         * code.
         */
        public void onApplyPromoClick(View view) {
            if (binding.couponInput.getText().toString().isEmpty()) {
                binding.couponInput.setError(getString(R.string.lbl_enter_promo_code));
            } else {
                applyPromoCode();
            }
        }

        /**
         * Request code 117 makes onActivityResult take the picked card only when the result is
         * RESULT_OK.
         */
        public void onChangeCardClick(View view) {
            Intent intent = new Intent(context, PaymentMethodActivity.class);
            intent.putExtra("change_card", true);
            startActivityForResult(intent, 117);
        }


        /**
         * buildOrderParams reads the card id from the selected card, so the order is only sent
         * once a card is set.
         */
        public void onPlaceOrderClick(View view) {
            if (orderData.getSelectedCard() == null) {
                AppUtils.showSnackbar(getActivity().findViewById(android.R.id.content), getString(R.string.error_msg_select_pay_method), R.string.lbl_ok);
                return;
            }
            placeOrder();
        }

        /**
         * A promo id of 0 makes buildOrderParams leave out both promo fields, so this is enough to
         * drop the discount from the order.
         */
        public void onRemovePromoClick(View view) {
            binding.paymentLayout.setVisibility(View.GONE);
            orderData.setPromoCodeId(0);
            orderData.setPromoCodeDiscount(0f);
            binding.executePendingBindings();
        }
    }

    /**
     * Shows the order confirmation as a full-screen dialog pinned to the bottom that the user can
     * only leave through its OK button.
     */
    private void showOrderDialog(com.h20.customer.model.orderData.Result result) {

        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Transparent_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_order_generate);
        // Back presses and outside taps are ignored, so the user has to go through the OK handler,
        // which leaves checkout.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        TextView btnOk = dialog.findViewById(R.id.btnOk);
        TextView tvOrderMessage = dialog.findViewById(R.id.tvOrderMessage);

        // The message starts with the order number. On-demand orders, where the flag is "1", add
        // an arrival window from the start and end dates. Other orders add one date. Every date is
        // reformatted from yyyy-MM-dd to dd MMM yyyy.
        String orderText = getString(R.string.msg_orderDeliverd) + " " + result.getVOrderNumber();
        if (result.getTiIsOnDemand().equalsIgnoreCase("1")) {
            orderText += "\n\n" + getString(R.string.msg_estimatedArrival_date_between,
                    AppUtils.convertDateFormat(result.getDtOrderStartDate(), "yyyy-MM-dd", "dd MMM yyyy"),
                    AppUtils.convertDateFormat(result.getDtOrderEndDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        } else {
            orderText += "\n\n" + getString(R.string.msg_estimatedArrival_date, AppUtils.convertDateFormat(result.getDtOrderDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        }
        tvOrderMessage.setText(orderText);
        // OK opens the home screen and finishes every activity in this task's affinity, so back
        // cannot return to a checkout that has already been submitted.
        btnOk.setOnClickListener(view -> {
            binding.subtotalText.setEnabled(false);
            startActivity(new Intent(context, HomeActivity.class));
            ActivityCompat.finishAffinity(getActivity());
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 117 (change card) takes the returned card only on RESULT_OK, but request 116
        // (add card) takes it whatever the result code is, as long as a result came back (a back
        // press brings none). Any other request code leaves the selected card unchanged.
        if (requestCode == 117 ? resultCode == Activity.RESULT_OK : requestCode == 116 && data != null) {
            orderData.setSelectedCard(data.getParcelableExtra("user_card"));
        }
    }

    /**
     * Submits the order when the device is online. OK opens the confirmation dialog; NO_CONTENT
     * shows a message whose button logs the user out; any other status shows the server message. A
     * failed HTTP response falls back to the parsed error body or a generic server message.
     */
    private void placeOrder() {
        if (AppUtils.isNetworkAvailable(context)) {

            AppUtils.showLoader(context);
            // observeOn the main thread lets both callbacks touch views, and subscribeOn io keeps
            // the request off the UI thread.
            disposables.add(ApiClient.getApiService().createOrder(buildOrderParams()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<Response<com.h20.customer.model.orderData.OrderData>>) apiresponse -> {
                AppUtils.dismissLoader();

                if (apiresponse != null) {
                    if (apiresponse.isSuccessful()) {
                        if (apiresponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                            Bundle analyticsBundle = new Bundle();
                            analyticsBundle.putString("order_id", apiresponse.body().getResult().getIOrderId());
                            analyticsBundle.putString("user_id", String.valueOf(session.getInt("iUserId")));
                            analyticsBundle.putString("user_name", session.getString("vEmail"));

                            // Only the OK status reaches the confirmation dialog, and that dialog
                            // is the only path home after a successful order.
                            showOrderDialog(apiresponse.body().getResult());
                        } else if (apiresponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                            // A NO_CONTENT status counts as an ended session, so its dialog button
                            // logs the user out.
                            AppUtils.showAlertDialog(context, getString(R.string.app_name), apiresponse.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), apiresponse.body().getMsg());
                        }
                    } else {
                        // An unsuccessful HTTP response carries no typed body, so the error body
                        // is parsed generically for a message.
                        Generic generic = GenericResponseParser.parseGeneric(apiresponse);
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
                // Every error dismisses the loader first. Socket timeouts get their own message
                // and all other errors share the server-issue text.
                throwable.printStackTrace();
                AppUtils.dismissLoader();
                if (throwable instanceof SocketTimeoutException) {
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                } else {
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }
            }));

        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        }
    }

    /**
     * Builds the cart array from orderData's product list, one object per product with id,
     * quantity and line totals. For example, quantity "3" at price "2.50" with deposit "1.00"
     * gives price 7.5 and fOrderDepositfee 3.0.
     */
    public String buildCartJson() {
        JSONArray orderCartArray = new JSONArray();
        try {
            // A parse failure on any product stops the loop at that product; the objects already
            // added are still returned.
            for (Result cartData : orderData.getProductData()) {
                JSONObject jObj = new JSONObject();
                jObj.put("id", Integer.valueOf(cartData.getIProductId()));
                jObj.put("quantity", cartData.getUserEnteredQuantity());
                jObj.put("price", Double.parseDouble(cartData.getUserEnteredQuantity()) * Double.parseDouble(cartData.getFPrice()));
                jObj.put("fOrderDepositfee", Double.parseDouble(cartData.getUserEnteredQuantity()) * Double.parseDouble(cartData.getFDepositFee()));
                orderCartArray.put(jObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderCartArray.toString();
    }

    /**
     * Builds a return entry for each product in orderData's product list, sending "0" when no
     * return was entered.
     */
    public String buildReturnJson() {
        JSONArray orderReturnArray = new JSONArray();
        try {
            for (Result cartData : orderData.getProductData()) {
                JSONObject jObj = new JSONObject();
                // The id goes through Integer.valueOf, so a non-numeric id throws and the array
                // built so far is returned.
                jObj.put("id", Integer.valueOf(cartData.getIProductId()));
                // Recurring orders never send returns
                jObj.put("quantity", !TextUtils.isEmpty(cartData.getUserEnteredReturn()) && !orderData.isRecurring().get() ? cartData.getUserEnteredReturn() : "0");
                orderReturnArray.put(jObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderReturnArray.toString();
    }

    /**
     * Builds the createOrder form. The selected card must be non-null, since its id is read with
     * no check. Cart and return arrays go as JSON strings, and optional fields are added only for
     * their case: saved or typed address, recurring schedule, business details, stairs charge and
     * promo.
     */
    public HashMap<String, String> buildOrderParams() {
        HashMap<String, String> orderParams = new HashMap<>();
        orderParams.put("txAuthToken", session.getString("txAuthToken"));
        orderParams.put("vCartData", buildCartJson());
        orderParams.put("vCartReturnData", buildReturnJson());

        // Card Details
        orderParams.put("iCardId", orderData.getSelectedCard().getICardId());
        // Date and time come from orderData as stored; the device's UTC offset is sent with them.
        orderParams.put("dtOrderDate", orderData.getOrderDate());
        orderParams.put("iOrderReceiveDateTime", orderData.getOrderTime());
        orderParams.put("vUTCOffset", AppUtils.getTimeZoneOffset());
        // The per-mile rate and per-floor price are copied from app settings as strings, alongside
        // the measured distance.
        orderParams.put("iPerMileCost", AppUtils.getAppSetting(context, "vDistanceCost"));
        orderParams.put("fPerFloorPrice", AppUtils.getAppSetting(context, "floor_price_driver"));
        orderParams.put("iTotalDistance", orderData.getDistanceMile().toString());
        // Credit is capped at the deposit fee by getCreditUsed.
        orderParams.put("fCreditUsed", String.valueOf(getCreditUsed()));
        // Address Details
        if (orderData.getSelectedAddress() != null) {
            orderParams.put("vAddress", orderData.getSelectedAddress().getAddress());
            orderParams.put("txAptSuite", orderData.getSelectedAddress().getTxAptSuite());
            orderParams.put("vZipcode", orderData.getSelectedAddress().getVZipcode());
            orderParams.put("fLat", orderData.getSelectedAddress().getFLat());
            orderParams.put("fLong", orderData.getSelectedAddress().getFLong());
        } else {
            orderParams.put("vAddress", orderData.getShippingAddress());
            orderParams.put("txAptSuite", orderData.getShippingApt());
            orderParams.put("vZipcode", orderData.getShippingPostalCode());
            orderParams.put("fLat", orderData.getShippingLatitude());
            orderParams.put("fLong", orderData.getShippingLongitude());
            orderParams.put("tiSaveAddress", orderData.getIsSaveAddress().get() ? "1" : "0");
        }

        // Subtotal is deposit minus credit plus distance cost plus floor charge; it leaves out the
        // bottle cost, which goes separately as fBottleCost. With deposit 12, credit 5, distance
        // 11 and floor 3 it is 21.
        orderParams.put("fOrderSubTotal", String.valueOf(orderData.getDepositFee() - getCreditUsed() + orderData.getDistanceCost() + orderData.getFloorPrice(context, orderData.getFloorPrice())));

        orderParams.put("fBottleCost", String.valueOf(orderData.getItemTotal()));
        orderParams.put("fOrderDepositfee", String.valueOf(orderData.getDepositFee()));
        orderParams.put("fOrderDistanceCost", String.valueOf(orderData.getDistanceCost()));
        orderParams.put("eRecurring", orderData.isRecurring().get() ? "1" : "0");
        // The repeat fields are sent only for recurring orders. The stored index goes out one
        // higher, so "0" is sent as "1"; daily orders send vRepeatday and weekly ones send
        // vRepeatWeek.
        if (orderData.isRecurring().get()) {
            if (orderData.getRecurringType().equals(OrderData.RECURRING_DAILY)) {
                orderParams.put("vRepeatType", "Daily");
                orderParams.put("vRepeatday", String.valueOf(Integer.parseInt(orderData.getRecurringDay()) + 1));
            } else {
                orderParams.put("vRepeatType", "Weekly");
                orderParams.put("vRepeatWeek", String.valueOf(Integer.parseInt(orderData.getRecurringWeek()) + 1));
            }
        }

        // Business addresses send type "0" with hours joined as start-end plus the business name;
        // all other addresses send type "1".
        if (orderData.isBusiness().get()) {
            orderParams.put("tiAddressType", "0");
            orderParams.put("vBusinessHours", orderData.getStartHour() + "-" + orderData.getEndHour());
            orderParams.put("vBusinessName", orderData.getBusinessName());
        } else {
            orderParams.put("tiAddressType", "1");
        }

        // The floor count and the floor charge as fExtraCost are sent only when there is no
        // elevator.
        orderParams.put("tiIsElevator", orderData.getElevator().get() ? "1" : "0");
        if (!orderData.getElevator().get()) {
            orderParams.put("vhourFloor", orderData.getNoOfFloor());
            orderParams.put("fExtraCost", String.valueOf(orderData.getFloorPrice(context, orderData.getFloorPrice())));
        }

        orderParams.put("txInstruction", orderData.getSpecialInstruction());
        // Promo fields are sent only for an id above 0; ClickHandler and setUserVisibleHint set
        // the id back to 0 to drop them.
        if (orderData.getPromoCodeId() > 0) {
            orderParams.put("iPromoCodeId", String.valueOf(orderData.getPromoCodeId()));
            orderParams.put("fPromoCodeDiscount", String.valueOf(orderData.getPromoCodeDiscount()));
        }

        return orderParams;
    }

    /**
     * Returns the credit applied to this order: the user's credit capped at the deposit fee, or 0
     * when none is bound. With deposit 12 and credit 20 it returns 12; with credit 5 it returns 5.
     */
    private double getCreditUsed() {
        double credit = binding.getUserCredit() != null ? binding.getUserCredit().getCredit() : 0D;
        return orderData.getDepositFee() < credit ? orderData.getDepositFee() : credit;
    }

    /**
     * Returns the cards request without subscribing; loadCardAndCredit zips it with the credit
     * request.
     */
    public Observable<Response<UserCards>> fetchUserCards() {
        return ApiClient.getApiService().getCards(session.getString("txAuthToken"), userId);
    }

    public Observable<Response<CreditData>> fetchUserCredit() {
        return ApiClient.getApiService().getRatingCredit(session.getString("txAuthToken"));
    }

    /**
     * Runs the card and credit requests together, because zip waits for both responses. It then
     * picks the first card, binds the credit and starts the distance lookup from the shipping
     * coordinates. An error from either request reaches the single error handler and stops the
     * chain.
     */
    public void loadCardAndCredit() {
        Observable<Response<UserCards>> userCardsApi = fetchUserCards();
        Observable<Response<CreditData>> userCreditApi = fetchUserCredit();
        AppUtils.showLoader(context);
        disposables.add(Observable.zip(userCardsApi, userCreditApi,
                (userAddressesApiResponse, creditApiResponse) -> {
                    Looper.getMainLooper();
                    return new AddressAndCard(userAddressesApiResponse.body(), creditApiResponse.body());
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<AddressAndCard>) addressAndCard -> {
            AppUtils.dismissLoader();
            if (addressAndCard != null) {
                // A NO_CONTENT status on cards ends the flow with a logout dialog, and the
                // distance lookup is not started.
                if (addressAndCard.getUserCards() != null && addressAndCard.getUserCards().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                    AppUtils.showAlertDialog(context, getString(R.string.app_name), addressAndCard.getUserCards().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                    return;
                }

                // The first card returned becomes the payment card. An empty list clears it, and
                // onPlaceOrderClick then asks for a payment method.
                if (addressAndCard.getUserCards() != null && addressAndCard.getUserCards().getResult() != null && addressAndCard.getUserCards().getResult().size() > 0) {
                    orderData.setSelectedCard(addressAndCard.getUserCards().getResult().get(0));
                } else {
                    orderData.setSelectedCard(null);
                }
                // A missing credit result binds null, so getCreditUsed returns 0 and no credit is
                // applied.
                if (addressAndCard.getCreditData() != null && addressAndCard.getCreditData().getResult() != null) {
                    binding.setUserCredit(addressAndCard.getCreditData().getResult());
                } else {
                    binding.setUserCredit((com.h20.customer.model.userCredit.Result) null);
                }
                // The shipping latitude and longitude are stored as strings and parsed here, so
                // empty or non-numeric values throw inside this callback.
                fetchDriverDistance(Double.parseDouble(orderData.getShippingLatitude()), Double.parseDouble(orderData.getShippingLongitude()));
            }
        }, throwable -> {
            throwable.printStackTrace();
            AppUtils.dismissLoader();
            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue) + "\n\nError:" + throwable.getMessage());
            }
        }));
    }

    /**
     * Asks the server for the water station that serves the given point. On OK it passes the
     * station as origin and the customer point as destination to requestDistanceMatrix. Other
     * statuses show a message or log the user out, and the distance is left unchanged.
     */
    private void fetchDriverDistance(Double latitude, Double longitude) {
        AppUtils.showLoader(context);
        // Each step in the chain shows its own loader and dismisses it in both callbacks, so a
        // loader from one step never stays up into the next.
        disposables.add(ApiClient.getApiService().getWaterStationDistance(session.getString("txAuthToken"), latitude, longitude)

                .observeOn(AndroidSchedulers.mainThread())

                .subscribeOn(Schedulers.io())

                .subscribe((Consumer<Response<DistanceCostData>>) response -> {
                    AppUtils.dismissLoader();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                requestDistanceMatrix(new LatLng(Double.parseDouble(response.body().getResult().getDLatitude()),
                                        Double.parseDouble(response.body().getResult().getDLongitude())), new LatLng(latitude, longitude));
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            Generic generic = GenericResponseParser.parseGeneric(response);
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
                    if (throwable instanceof SocketTimeoutException) {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }));

    }

    /**
     * Sets the delivery charge from app settings. Up to the minimum distance the charge is the
     * minimum price; beyond it each extra mile adds the per-mile rate. With a minimum of 2 miles
     * at 5, a rate of 1.5 and 6 miles, the charge is (6 − 2) × 1.5 + 5 = 11. A distance of 0 gives
     * a charge of 0, not the minimum.
     */
    private void calculateDistanceCost() {
        if (orderData.getDistanceMile() != 0) {
            // A setting that is an empty string counts as 0.
            double minimumDistance = AppUtils.getAppSetting(context, "dMinimumDistance").equals("") ? 0D : Double.parseDouble(AppUtils.getAppSetting(context, "dMinimumDistance"));
            double minimumCost = AppUtils.getAppSetting(context, "dMinimumPrice").equals("") ? 0D : Double.parseDouble(AppUtils.getAppSetting(context, "dMinimumPrice"));
            double milePrice = AppUtils.getAppSetting(context, "vDistanceCost").equals("") ? 0D : Double.parseDouble(AppUtils.getAppSetting(context, "vDistanceCost"));

            if (orderData.getDistanceMile() > minimumDistance) {
                orderData.setDistanceCost(((orderData.getDistanceMile() - minimumDistance) * milePrice) + minimumCost);
            } else {
                orderData.setDistanceCost(minimumCost);
            }
        } else {

            orderData.setDistanceCost(0D);
        }
    }

    /**
     * Measures the driving distance between two points with a distance matrix request in imperial
     * units, then stores the distance and its text in orderData and prices it through
     * calculateDistanceCost.
     */
    public void requestDistanceMatrix(LatLng origin, LatLng destination) {
        if (AppUtils.isNetworkAvailable(context)) {
            String origins = origin.latitude + "," + origin.longitude;
            String destinations = destination.latitude + "," + destination.longitude;
            // The base address can be replaced by a system property; the key is decoded by
            // SecureStrings at call time.
            String url = System.getProperty("h2go.maps.url", "https://maps.googleapis.com/") + "maps/api/distancematrix/json?units=imperial&origins=" + origins + "&destinations=" + destinations + "&mode=driving&key=" + SecureStrings.decode("3r0EuMvK0Kv/ELSlcPFnlteX8xwAJie9KXmKytwcAMgkWqdSoOKUVY0uMUxM/ABTfc7f23073a950c96");
            AppUtils.showLoader(context);
            disposables.add(ApiClient.getApiService().getDirections(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<Response<DirectionData>>) response -> {
                AppUtils.dismissLoader();
                if (response != null && response.isSuccessful()) {
                    // Only a first row with a first element whose status is "OK" and whose
                    // distance text is present is used. Anything else falls to the branch that
                    // zeroes the distance.
                    if (response.body() != null && response.body().getRows() != null && response.body().getRows().size() > 0 && response.body().getRows().get(0).getElements() != null &&
                            response.body().getRows().get(0).getElements().size() > 0 && response.body().getRows().get(0).getElements().get(0).getStatus().equals("OK") &&
                            response.body().getRows().get(0).getElements().get(0).getDistance() != null && response.body().getRows().get(0).getElements().get(0).getDistance().getText() != null) {
                        String distance = response.body().getRows().get(0).getElements().get(0).getDistance().getText();
                        // Short distances come back in feet; convert to miles
                        if (distance.contains("ft")) {
                            // The distance text is stripped to digits and dots first, so "528 ft"
                            // becomes 528 / 5280 = 0.1 miles with the label "528 Feet".
                            orderData.setDistanceMile(Double.valueOf(distance.replaceAll("[^\\d.]", "")) / 5280);
                            orderData.setDistanceMileText(distance.replaceAll("ft", "Feet"));
                        } else {
                            // Commas and units are dropped, so "1,204 mi" becomes 1204.0 and its
                            // label becomes "1,204 Mile".
                            orderData.setDistanceMile(Double.valueOf(distance.replaceAll("[^\\d.]", "")));
                            orderData.setDistanceMileText(distance.replaceAll("mi", "Mile"));
                        }
                    } else {
                        // A failed measurement stores 0 miles, so calculateDistanceCost charges
                        // nothing for delivery.
                        AppUtils.showToast(context, getString(R.string.error_msg_not_unable_calculate_cost));
                        orderData.setDistanceMile(0D);
                        orderData.setDistanceMileText("");
                    }
                    // Runs for both a measured and a zeroed distance. A failed HTTP response skips
                    // it, and the previous charge stays in place.
                    calculateDistanceCost();
                } else {
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }

            }, throwable -> {
                AppUtils.dismissLoader();
                throwable.printStackTrace();
                if (throwable instanceof SocketTimeoutException) {
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                } else {
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }
            }));

        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserPrefs needs a FragmentActivity, so this cast assumes the host is one.
        context = getActivity();
        session = new UserPrefs((FragmentActivity) context);

    }

    @Override
    public void onDestroy() {
        // clear cancels pending requests so their callbacks cannot show alerts or touch the
        // binding after the fragment is gone.
        disposables.clear();
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The page works on the same OrderData object that was placed in the arguments.
        orderData = (OrderData) getArguments().get("place_order_data");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_order, container, false);
        // The three tickers get the default character list, and two of them align to the end so
        // the amounts line up on the right.
        binding.grandTotalTicker.setCharacterList(AnimatedCharacters.defaultList());
        binding.subtotalTicker.setCharacterList(AnimatedCharacters.defaultList());
        binding.payTicker.setCharacterList(AnimatedCharacters.defaultList());
        binding.payTicker.setGravity(Gravity.END);
        binding.grandTotalTicker.setGravity(Gravity.END);
        // The layout calls its click actions through this handler, so it must be set before the
        // user can interact.
        binding.setOrderStatus(new CheckoutOrderFragment.ClickHandler());
        binding.setOrderData(orderData);
        binding.setProductItems(adapter);
        // The info icon toggles the estimation tooltip: a tap shows it when it is absent or
        // hidden, and dismisses it otherwise.
        binding.infoIcon.setOnClickListener(view -> {
            if (estimationTooltip == null || !estimationTooltip.isShown()) {
                TextView textView = new TextView(context);
                // The note is fixed at 200dp wide with 10dp padding, and a frame adds 20dp on each
                // side so the tooltip sits clear of the screen edges.
                textView.setWidth((int) AppUtils.dpToPx(200.0F, context));
                textView.setText(getString(R.string.msg_estimation_note));
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                textView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                int px = (int) AppUtils.dpToPx(10.0F, context);
                textView.setPadding(px, px, px, px);
                int momPx = (int) AppUtils.dpToPx(20.0F, context);
                FrameLayout parentLayout = new FrameLayout(context);
                parentLayout.setPadding(momPx, 0, momPx, 0);
                parentLayout.addView(textView);
                Tooltip.Builder builder = new Tooltip.Builder(context);
                builder.anchor(view, 3);
                builder.content(parentLayout);
                builder.cancelable(true);
                builder.autoAdjust(true);
                // The tooltip is attached to the activity's content root rather than the fragment
                // view, so it can draw over the whole page.
                builder.into((ViewGroup) getActivity().findViewById(android.R.id.content));
                estimationTooltip = builder.show();
            } else {
                estimationTooltip.dismiss();
            }
        });

        // The close icon toggles the deposit tooltip in the same way the info icon toggles the
        // estimation one.
        binding.closeIcon.setOnClickListener(view -> {
            if (depositTooltip == null || !depositTooltip.isShown()) {
                TextView textView = new TextView(context);
                textView.setWidth((int) AppUtils.dpToPx(200.0F, context));
                textView.setText(getString(R.string.msg_lifetime_deposite));
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                textView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                int px = (int) AppUtils.dpToPx(10.0F, context);
                textView.setPadding(px, px, px, px);
                int momPx = (int) AppUtils.dpToPx(20.0F, context);
                FrameLayout parentLayout = new FrameLayout(context);
                parentLayout.setPadding(momPx, 0, momPx, 0);
                parentLayout.addView(textView);
                Tooltip.Builder builder = new Tooltip.Builder(context);
                builder.anchor(view, 3);
                builder.content(parentLayout);
                builder.cancelable(true);
                builder.autoAdjust(true);
                builder.into((ViewGroup) getActivity().findViewById(android.R.id.content));
                depositTooltip = builder.show();
            } else {
                depositTooltip.dismiss();
            }
        });

        // Any scroll closes both tooltips, since they are placed in the content root and would not
        // move with their anchors.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (estimationTooltip != null && estimationTooltip.isShown()) {
                    estimationTooltip.dismiss();
                }
                if (depositTooltip != null && depositTooltip.isShown()) {
                    depositTooltip.dismiss();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Open tooltips are closed when the page pauses, so none is left showing over another
        // screen.
        if (estimationTooltip != null && estimationTooltip.isShown()) {
            estimationTooltip.dismiss();
        }
        if (depositTooltip != null && depositTooltip.isShown()) {
            depositTooltip.dismiss();
        }
    }

    /**
     * Asks the server to validate the typed promo code against the selected products and the order
     * total. On OK it stores the promo id and discount, shows the promo row and clears the field.
     * NO_CONTENT leads to logout, and other statuses show the server message.
     */
    public void applyPromoCode() {
        String[] iProductId = new String[selectedProducts.size()];
        for (int index = 0; index < selectedProducts.size(); index++) {
            iProductId[index] = selectedProducts.get(index).getIProductId();
        }
        HashMap<String, Object> payPalParams = new HashMap<>();
        payPalParams.put("txAuthToken", session.getString("txAuthToken"));
        payPalParams.put("promocode", binding.couponInput.getText().toString());
        // The product ids go as one string from Arrays.toString, so ids "4" and "9" are sent as
        // "[4, 9]".
        payPalParams.put("arr_product_ids", Arrays.toString(iProductId));
        // This total adds the item total to the deposit, subtracts credit, and adds the distance
        // cost rounded by roundToTwoDecimals plus the floor charge. It differs from fOrderSubTotal
        // in buildOrderParams, which leaves out the item total and the rounding.
        payPalParams.put("fOrderTotal", String.valueOf((orderData.getItemTotal() + orderData.getDepositFee() - getCreditUsed() + AppUtils.roundToTwoDecimals(orderData.getDistanceCost())) + orderData.getFloorPrice(context, orderData.getFloorPrice())));
        if (AppUtils.isNetworkAvailable(context)) {

            AppUtils.showLoader(context);

            // The raw Response type needs the body cast to PromoCodeResponse at each use.
            disposables.add(ApiClient.getApiService().applyPromoCode(payPalParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<Response>) rawApiResponse -> {
                AppUtils.dismissLoader();
                if (rawApiResponse != null) {
                    if (rawApiResponse.isSuccessful()) {
                        if (((PromoCodeResponse) rawApiResponse.body()).getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                            binding.couponInput.setText("");
                            binding.paymentLayout.setVisibility(View.VISIBLE);
                            orderData.setPromoCodeId(((PromoCodeResponse) rawApiResponse.body()).getPromoCode().getiPromoCodeId());
                            // The discount arrives as a string and is parsed to a float, so a
                            // non-numeric value throws inside this callback.
                            orderData.setPromoCodeDiscount(Float.parseFloat(((PromoCodeResponse) rawApiResponse.body()).getPromoCode().getfPromoCodeDiscount()));
                            binding.couponText.setText(String.format(getString(R.string.promo_code_str), ((PromoCodeResponse) rawApiResponse.body()).getPromoCode().getPromoCode()));
                            binding.executePendingBindings();
                            AppUtils.showToast(context, ((PromoCodeResponse) rawApiResponse.body()).getMsg());
                        } else if (((PromoCodeResponse) rawApiResponse.body()).getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                            AppUtils.showAlertDialog(context, getString(R.string.app_name), ((PromoCodeResponse) rawApiResponse.body()).getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), ((PromoCodeResponse) rawApiResponse.body()).getMsg());
                        }
                    } else {
                        Generic generic = GenericResponseParser.parseGeneric(rawApiResponse);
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
                if (throwable instanceof SocketTimeoutException) {
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                } else {
                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }
            }));

        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        }
    }

    /**
     * Called when the page becomes visible or hidden. On visible it rebuilds everything from the
     * current orderData and clears any applied promo, because product quantities may have changed
     * since the last visit.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {
            // The sums restart at zero, so repeated visits do not add the same products twice.
            totalDeposit = 0D;
            totalPrice = 0D;
            estimatedReturn = 0D;
            binding.couponInput.setText("");
            // Only products with a quantity above zero are kept; quantities must parse as integers
            // or the pass throws.
            selectedProducts.clear();
            for (int index = 0; index < orderData.getAvailableProductData().size(); index++) {
                if (Integer.parseInt(orderData.getAvailableProductData().get(index).getUserEnteredQuantity()) > 0) {
                    selectedProducts.add(orderData.getAvailableProductData().get(index));
                }
            }
            binding.setOrderDetails(selectedProducts);
            binding.setOrderData(orderData);
            for (Result product : selectedProducts) {
                // Each product adds deposit × quantity and price × quantity. Quantity 2 at price
                // 4.5 with deposit 2 adds 9 to the price total and 4 to the deposit total.
                totalDeposit = totalDeposit + Double.parseDouble(product.getFDepositFee()) * Double.parseDouble(product.getUserEnteredQuantity());
                totalPrice = totalPrice + Double.parseDouble(product.getFPrice()) * Double.parseDouble(product.getUserEnteredQuantity());
                // An empty return adds nothing. A return of 5 with 3 on hand and deposit 2.0 adds
                // 3 × 2.0 = 6 to the estimated return.
                if (!TextUtils.isEmpty(product.getUserEnteredReturn())) {
                    // Returns are capped at the bottles on hand
                    estimatedReturn = estimatedReturn + (Integer.parseInt(product.getUserEnteredReturn()) < Integer.parseInt(product.getOnHand()) ? Integer.parseInt(product.getUserEnteredReturn()) : Integer.parseInt(product.getOnHand())) * Double.parseDouble(product.getFDepositFee());
                }
            }
            // Hiding the promo row and zeroing the promo id and discount means a code has to be
            // applied again after the totals change.
            binding.paymentLayout.setVisibility(View.GONE);
            orderData.setPromoCodeId(0);
            orderData.setPromoCodeDiscount(0f);
            orderData.setDepositFee(totalDeposit);
            orderData.setItemTotal(totalPrice);
            orderData.setEstimateReturn(estimatedReturn);
            // The floor charge text comes from the floor_price_driver app setting.
            binding.grandTotalText.setText(String.format(getString(R.string.floor_charge), AppUtils.getAppSetting(getActivity(), "floor_price_driver")));
            // Starts the card, credit and distance chain, which sets the payment card, the applied
            // credit and the delivery charge for this pass.
            loadCardAndCredit();
        } else {
            // Leaving the page closes the estimation tooltip; the deposit tooltip is closed by
            // scrolling, by onPause or by its own icon.
            if (estimationTooltip != null && estimationTooltip.isShown()) {
                estimationTooltip.dismiss();
            }
        }
    }
}
