/*
 * Robolectric tests that drive the order wizard as a user would and check both the screens and the
 * OrderData the wizard keeps in wizard.orderData. Each test opens the wizard through Home with
 * openWizard, reaches its pages through page(), and moves on by clicking tvSubtitle on the first
 * page and headerText on the second, watching step() for the new index. Dialogs are read through
 * ShadowDialog and answered with confirm(), and loading() tells when a progress dialog has gone.
 * The geocoder shadow keeps its answer and the last point asked in static fields that a test sets
 * before use.
 */
package com.h20.customer.order;

import static com.h20.customer.TestSupport.alertDialog;
import static com.h20.customer.TestSupport.alertMessage;
import static com.h20.customer.TestSupport.binding;
import static com.h20.customer.TestSupport.find;
import static com.h20.customer.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.api.ApiClient;
import com.h20.customer.binding.AbstractHomeBottomBinding;
import com.h20.customer.binding.OrderFormBinding;
import com.h20.customer.binding.OrderFormBinding2;
import com.h20.customer.binding.OrderPaymentBinding;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.location.LocationPickerActivity;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.setting.ContactUsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import standin.Backend;

/** The new-order wizard: step 1 (bottles, address, recurrence), the location picker, step 2 (date, hours, floors), checkout. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderTest {

    private Backend backend;
    /**
     * Login token; orderedBefore sends it with the order it creates.
     */
    private String token;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        token = TestSupport.login();
    }

    // ---- the user's way through the screens ----

    /** Opens the wizard as the user does: Home, then its new-order tab; waits for step 1 to load. */
    private static GenerateOrderActivity openWizard() {
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        // Settings must be loaded on Home before the tab is tapped; a non-empty min_bottle_count
        // is used as the sign.
        TestSupport.idleUntil(() -> !TestSupport.setting("min_bottle_count").isEmpty());
        // The explicit type argument is needed because the result is used in a call chain, where
        // nothing else fixes the binding type.
        TestSupport.<AbstractHomeBottomBinding>binding(home).generateOrderTab.performClick();
        GenerateOrderActivity wizard = TestSupport.launch(TestSupport.awaitStarted(GenerateOrderActivity.class));
        // Step 1 counts as loaded when products have arrived, a shipping postal code is filled,
        // and no progress dialog is showing.
        TestSupport.idleUntil(() -> wizard.orderData.getAvailableProductData().size() > 0
                && !wizard.orderData.getShippingPostalCode().isEmpty() && !loading());
        return wizard;
    }

    /**
     * True only while the latest dialog is a ProgressDialog still showing; no dialog, a dismissed
     * one or any other kind gives false.
     */
    private static boolean loading() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof android.app.ProgressDialog && latest.isShowing();
    }

    /**
     * The tag follows the pattern FragmentPagerAdapter gives its page fragments, so position 0 is
     * step 1, 1 is step 2 and 2 is checkout.
     */
    private static <T extends ViewDataBinding> T page(GenerateOrderActivity wizard, int position) {
        return binding(wizard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position));
    }

    private static int step(GenerateOrderActivity wizard) {
        return ((ViewPager) wizard.findViewById(R.id.viewpager)).getCurrentItem();
    }

    /**
     * Finds a row's increase button by content description; String.valueOf turns a missing
     * description into "null", so the compare cannot throw.
     */
    private static View plus(View row) {
        return find(row, AppCompatImageView.class, v -> "Increase".equals(String.valueOf(v.getContentDescription())));
    }

    /**
     * Linear search over the order's products by id; null when none matches.
     */
    private static Result product(OrderData order, String id) {
        for (Result r : order.getProductData()) if (r.getIProductId().equals(id)) return r;
        return null;
    }

    /**
     * The cast also covers the date and time pickers, since both are AlertDialog subclasses.
     */
    private static void confirm(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> true);
    }

    /**
     * Only a shown snackbar text counts, and null means none, so tests can wait on it and then
     * read it.
     */
    private static String snackbar(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), TextView.class,
                v -> v.getId() == com.google.android.material.R.id.snackbar_text && v.isShown());
        return text == null ? null : text.getText().toString();
    }

    /** Picks a day in the delivery-date dialog the date field opens. */
    private static void pickDate(OrderFormBinding2 place, Calendar day) {
        // phoneInput is the field whose click opens the date picker; the dialog read next is the
        // latest one shown.
        place.phoneInput.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are 0-based, as updateDate expects, so the month passes through
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        confirm(dialog);
    }

    /** The first day from tomorrow whose weekday is (or is not) in the list. */
    private static Calendar firstDay(List<String> days, boolean allowed) {
        // The day is advanced before the first check, so today never qualifies, and weekday names
        // are formatted in English to match the list; for Tuesday, Thursday and Saturday with
        // allowed false, a Monday start tries Tuesday (listed, go on) and returns Wednesday.
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (days.contains(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(day.getTime())) != allowed);
        return day;
    }

    // ---- the jobs ----

    @Test
    public void stepOneLoadsThePreviousOrderTakesASavedAddressAndRecurrence() {
        // Step 1 must start from the previous order, then take a saved address and recurrence
        // before moving on.
        GenerateOrderActivity wizard = openWizard();
        OrderData order = wizard.orderData;
        OrderFormBinding form = page(wizard, 0);
        // the previous order's address and bottles, the zone's products
        assertEquals("200 N Spring St, Los Angeles, CA", form.editQuantity.getText().toString());
        assertEquals("4", product(order, "1").getUserEnteredQuantity());
        assertEquals("2", product(order, "2").getUserEnteredQuantity());
        assertEquals(3, order.getAvailableProductData().size());
        // The delivery-zone link starts an ACTION_VIEW on the address kept in the delivery_zone
        // setting.
        text(form.getRoot(), R.string.ord_delivery_zone).performClick();
        Intent zone = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, zone.getAction());
        assertEquals(TestSupport.setting("delivery_zone"), zone.getDataString());

        form.editQuantity.performClick();
        // One-slot array so the wait's lambda can keep the dialog fragment it finds under its
        // class's canonical name.
        AddressListDialogFragment[] addresses = new AddressListDialogFragment[1];
        // Waits until the fragment is added, its view exists and its list holds exactly the one
        // saved address.
        TestSupport.idleUntil(() -> (addresses[0] = (AddressListDialogFragment) wizard.getSupportFragmentManager()
                .findFragmentByTag(AddressListDialogFragment.class.getCanonicalName())) != null && addresses[0].getView() != null
                && find(addresses[0].getView(), RecyclerView.class, v -> true).getChildCount() == 1);
        find(addresses[0].getView(), RecyclerView.class, v -> true).getChildAt(0).performClick();
        TestSupport.idleUntil(() -> !loading());
        // Choosing a row closes the dialog and moves the saved address's id and apartment into the
        // order while the bottle count stays at 4.
        assertFalse(addresses[0].isAdded());
        assertEquals("401", order.getSelectedAddress().getIAddressId());
        assertEquals("Suite 5", order.getShippingApt());
        assertEquals("4", product(order, "1").getUserEnteredQuantity());

        find(form.getRoot(), ToggleButton.class, v -> "Yes".contentEquals(v.getTextOn())).performClick();
        // Spinner index 1 shows "Every 2 weeks" and, as asserted below, is stored as weekly type
        // with recurring week "1".
        form.spinnerStatus.setSelection(1);
        TestSupport.idleUntil(() -> "Every 2 weeks".contentEquals(form.editNotes.getText()));
        // Recurrence is checked only after the pager has moved, so the values read are the ones
        // step 1 hands on.
        form.tvSubtitle.performClick();
        TestSupport.idleUntil(() -> step(wizard) == 1);
        assertTrue(order.isRecurring().get());
        assertEquals(OrderData.RECURRING_WEEKLY, order.getRecurringType());
        assertEquals("1", order.getRecurringWeek());
    }

    @Test
    public void stepOneCapsReturnsAtBottlesOnHandAndEnforcesTheBottleLimits() {
        // Returns must stop at the product's quantity, and a bottle total outside the limits must
        // keep the wizard on step 0.
        GenerateOrderActivity wizard = openWizard();
        OrderData order = wizard.orderData;
        OrderFormBinding form = page(wizard, 0);
        View purifiedReturn = form.recyclerView.getChildAt(1);
        // Three taps on the return row's increase stop at 2, the same as product 2's quantity.
        for (int i = 0; i < 3; i++) plus(purifiedReturn).performClick();
        assertEquals("2", product(order, "2").getUserEnteredReturn());

        // The bottle quantities sit in the form's other RecyclerView; every field is zeroed first
        // so only the value set next counts.
        RecyclerView bottles = find(form.getRoot(), RecyclerView.class, v -> v != form.recyclerView);
        for (int i = 0; i < bottles.getChildCount(); i++) {
            find(bottles.getChildAt(i), android.widget.EditText.class, v -> true).setText("0");
        }
        // One bottle in total is under the minimum, so the form refuses with a snackbar instead of
        // moving on.
        find(bottles.getChildAt(0), android.widget.EditText.class, v -> true).setText("1");
        form.tvSubtitle.performClick();
        TestSupport.idleUntil(() -> snackbar(wizard) != null);
        assertEquals("Please order at least 2 bottles", snackbar(wizard));

        // 51 bottles trips the maximum instead; confirming its alert opens the contact screen and
        // the pager stays at index 0.
        find(bottles.getChildAt(0), android.widget.EditText.class, v -> true).setText("51");
        form.tvSubtitle.performClick();
        assertEquals(wizard.getString(R.string.error_msg_max_bottles), alertMessage());
        confirm(alertDialog());
        TestSupport.awaitStarted(ContactUsActivity.class);
        assertEquals(0, step(wizard));
    }

    /** The device's geocoder: answers with the address the test sets, and keeps the point asked. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Address to hand back; null makes the lookup return an empty list. Static, so a test sets
         * it before the picker asks.
         */
        static Address answer;
        /**
         * Latitude and longitude of the last lookup, in that order.
         */
        static double[] asked;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            asked = new double[]{latitude, longitude};
            return answer == null ? Collections.emptyList() : Collections.singletonList(answer);
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void locationPickerReturnsThePointAndAPointOutsideTheZoneIsRefused() {
        // A point confirmed in the picker is refused by the wizard as outside the delivery zone,
        // and the previous address stays.
        GenerateOrderActivity wizard = openWizard();
        OrderData order = wizard.orderData;
        text(((OrderFormBinding) page(wizard, 0)).getRoot(), R.string.ord_pick_on_map).performClick();
        // The picker is started for a result, so its intent is taken from the for-result queue and
        // later used as the request key.
        Intent pick = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), pick.getComponent().getClassName());

        // Granted before the picker is built, so the permission already holds when it starts.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceGeocoder.answer = new Address(Locale.US);
        DeviceGeocoder.answer.setAddressLine(0, "1 Desert Rd, Bakersfield, CA");
        DeviceGeocoder.answer.setPostalCode("93301");
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
        TestSupport.idleUntil(() -> true);
        // A GPS location with current wall and elapsed-realtime times and 5 m accuracy; the first
        // address shown is the geocoder's answer for this point.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.3733);
        here.setLongitude(-119.0187);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        here.setAccuracy(5);
        shadowOf((LocationManager) picker.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        TestSupport.idleUntil(() -> text(picker.getWindow().getDecorView(), R.string.ord_confirm_location) != null
                && find(picker.getWindow().getDecorView(), TextView.class, v -> "1 Desert Rd, Bakersfield, CA".contentEquals(v.getText())) != null);
        assertEquals(35.3733, DeviceGeocoder.asked[0], 1e-9);
        // the map dragged a little to the east: the address of the point under the pin shows
        DeviceGeocoder.answer = new Address(Locale.US);
        DeviceGeocoder.answer.setAddressLine(0, "9 Oak St, Bakersfield, CA");
        DeviceGeocoder.answer.setPostalCode("93305");
        View map = picker.getSupportFragmentManager().findFragmentById(R.id.googleMap).getView();
        // A drag from x 500 to x 300 at y 400: the finger moves 200 px left, which moves the pin's
        // point east, as the later longitude check expects.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], touch[1], 400, 0));
        }
        TestSupport.idleUntil(() -> find(picker.getWindow().getDecorView(), TextView.class, v -> "9 Oak St, Bakersfield, CA".contentEquals(v.getText())) != null);
        text(picker.getWindow().getDecorView(), R.string.ord_confirm_location).performClick();

        assertTrue(picker.isFinishing());
        // The result carries the last point the geocoder was asked, not the GPS location, plus
        // that answer's address line and postal code.
        Intent chosen = shadowOf(picker).getResultIntent();
        assertTrue(DeviceGeocoder.asked[1] > -119.0187);
        assertEquals(DeviceGeocoder.asked[0], chosen.getDoubleExtra("address_lat", 0), 1e-9);
        assertEquals(DeviceGeocoder.asked[1], chosen.getDoubleExtra("address_long", 0), 1e-9);
        assertEquals("9 Oak St, Bakersfield, CA", chosen.getStringExtra("address_line"));
        assertEquals("93305", chosen.getStringExtra("address_zip"));

        // Robolectric does not return results itself; the picker's intent goes back under the
        // original request with RESULT_OK.
        shadowOf(wizard).receiveResult(pick, Activity.RESULT_OK, chosen);
        TestSupport.idleUntil(() -> alertMessage() != null);
        assertEquals("Sorry, we don't deliver to this location yet.", alertMessage());
        assertEquals("200 N Spring St, Los Angeles, CA", order.getShippingAddress());
    }

    @Test
    public void stepTwoTakesAnAllowedDateBusinessHoursAndTheFloorSurcharge() {
        GenerateOrderActivity wizard = openWizard();
        OrderData order = wizard.orderData;
        ((OrderFormBinding) page(wizard, 0)).tvSubtitle.performClick();
        TestSupport.idleUntil(() -> step(wizard) == 1);
        OrderFormBinding2 place = page(wizard, 1);

        // The start-hour field is found by its default text; the chosen time is stored
        // zero-padded, so 8:30 becomes "08:30".
        find(place.getRoot(), TextView.class, v -> "09:00".contentEquals(v.getText())).performClick();
        TimePickerDialog hours = (TimePickerDialog) ShadowDialog.getLatestDialog();
        hours.updateTime(8, 30);
        confirm(hours);
        assertEquals("08:30", order.getStartHour());

        find(place.getRoot(), RadioButton.class, v -> "Residential".contentEquals(v.getText())).performClick();
        // The weekday list below belongs to residential orders, so the address type is switched
        // first and the wait confirms isBusiness is off.
        TestSupport.idleUntil(() -> !order.isBusiness().get());
        List<String> homeDays = java.util.Arrays.asList("Tuesday", "Thursday", "Saturday");
        // A day outside the list is refused with an alert and leaves the date field empty.
        pickDate(place, firstDay(homeDays, false));
        assertEquals(wizard.getString(R.string.lbl_error_day_customer), alertMessage());
        assertEquals("", place.phoneInput.getText().toString());
        confirm(alertDialog());
        Calendar allowed = firstDay(homeDays, true);
        pickDate(place, allowed);
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(allowed.getTime()), place.phoneInput.getText().toString());
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 86,000,000 ms is just under one day (86,400,000), so the picker opens after about
        // tomorrow and closes before six days out; with Tuesday, Thursday and Saturday the first
        // allowed day is at most three days from today, inside that window.
        assertTrue(dates.getDatePicker().getMinDate() > System.currentTimeMillis() + 86_000_000L);
        assertTrue(dates.getDatePicker().getMaxDate() < System.currentTimeMillis() + 6 * 86_400_000L);

        place.timeSpinner.setSelection(2);
        TestSupport.idleUntil(() -> place.rightLayout.getVisibility() == View.VISIBLE);
        // Index 6 of the floor spinner gives floor "5"; the 12.0 below is 3 charged floors × 8
        // bottles × 0.50.
        place.deliverySpinner.setSelection(6);
        TestSupport.idleUntil(() -> "5".equals(order.getNoOfFloor()));
        assertTrue(place.footerText.isShown());
        // $0.50 per bottle per floor from floor 3: floors 3, 4, 5 for 8 bottles
        assertEquals(12.0, order.getFloorPrice(wizard, order.getFloorPrice()), 1e-9);

        place.headerText.performClick();
        TestSupport.idleUntil(() -> step(wizard) == 2);
        // The order keeps the date as yyyy-MM-dd while the field shows MM/dd/yyyy.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(allowed.getTime()), order.getOrderDate());
    }

    /**
     * Places an order of 4 spring-water bottles 8.04 miles north of the station (8.0 mi in the
     * distance matrix's text, which the checkout prices from), as the last order
     * (it uses up the credit), then a friend's sign-up with the invite code brings $10 of credit.
     */
    private void orderedBefore() {
        // Parameters go straight to createOrder without the wizard; the cart is a JSON array with
        // product id 1 and quantity "4" as text.
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", token);
        params.put("vCartData", "[{\"id\":1,\"quantity\":\"4\"}]");
        params.put("fLat", "34.1686");
        params.put("fLong", "-118.2437");
        params.put("vAddress", "4000 N Figueroa St, Los Angeles, CA");
        params.put("tiAddressType", "0");
        params.put("dtOrderDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(firstDay(
                java.util.Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday"), true).getTime()));
        params.put("eRecurring", "0");
        // The referral below runs only if the order is accepted with status 200.
        assertEquals(Integer.valueOf(200), ApiClient.getApiService().createOrder(params).blockingFirst().body().getResponseStatus());
        ApiClient.getApiService().submitReferralCode(backend.tokenOf("ben@example.com"), "CARLA1001").blockingFirst();
    }

    @Test
    public void checkoutPricesTheOrderAppliesAPromoAndPlacesTheOrder() {
        // orderedBefore must run before the wizard opens, so the previous order and the credit are
        // there when step 1 and checkout load.
        orderedBefore();
        GenerateOrderActivity wizard = openWizard();
        OrderData order = wizard.orderData;
        ((OrderFormBinding) page(wizard, 0)).tvSubtitle.performClick();
        TestSupport.idleUntil(() -> step(wizard) == 1);
        OrderFormBinding2 place = page(wizard, 1);
        pickDate(place, firstDay(java.util.Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday"), true));
        place.timeSpinner.setSelection(1);
        TestSupport.idleUntil(() -> order.getElevator().get());
        place.headerText.performClick();
        // Checkout is read only once the distance cost has arrived and loading has ended, since
        // the delivery fee depends on it.
        TestSupport.idleUntil(() -> step(wizard) == 2 && order.getDistanceCost() > 0 && !loading());

        OrderPaymentBinding checkout = page(wizard, 2);
        View screen = checkout.getRoot();
        // bottles 4 x 6.50 + 2 x 4.75 + 2 x 8.25 (the other products at the minimum count), deposit 4 x 7 + 2 x 5 + 2 x 7
        assertEquals(3, find(screen, RecyclerView.class, v -> true).getChildCount());
        // 26 + 9.50 + 16.50 = 52.00 for the bottles; the deposits also total 28 + 10 + 14 = 52.
        assertEquals("$52.00", checkout.balanceText.getText().toString());
        // The $10 referral credit shows as a negative line.
        assertEquals("-$10.00", checkout.taxText.getText().toString());
        // 8.0 miles: $4.99 for the first 5, then $1.50 a mile
        assertEquals(8.0, order.getDistanceMile(), 1e-9);
        // (8.0 − 5) × 1.50 = 4.50, plus 4.99 gives 9.49.
        TestSupport.idleUntil(() -> "$9.49".contentEquals(checkout.grandTotalTicker.getText()));
        // Card 301 is preselected; Change opens the payment methods for a result with change_card
        // set.
        assertEquals("301", order.getSelectedCard().getICardId());
        text(screen, R.string.ord_change).performClick();
        Intent cards = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(com.h20.customer.account.PaymentMethodActivity.class.getName(), cards.getComponent().getClassName());
        assertTrue(cards.getBooleanExtra("change_card", false));

        checkout.couponInput.setText("NOSUCHCODE");
        text(screen, R.string.ord_apply).performClick();
        TestSupport.idleUntil(() -> alertMessage() != null && !loading());
        assertEquals("This promo code is not valid.", alertMessage());
        confirm(alertDialog());
        // A refused code leaves the promo id at 0.
        assertEquals(0, order.getPromoCodeId());

        checkout.couponInput.setText("WELCOME10");
        text(screen, R.string.ord_apply).performClick();
        // 52 + 52 − 10 + 9.49 = 103.49, and 10% of it rounds to 10.35.
        TestSupport.idleUntil(() -> order.getPromoCodeId() == 1 && !loading());
        // 10% of 52 + 52 - 10 + 9.49
        assertEquals(10.35f, order.getPromoCodeDiscount(), 1e-6);
        // 103.49 − 10.35 = 93.14, the total the placed order must store.
        TestSupport.idleUntil(() -> "$93.14".contentEquals(checkout.payTicker.getText()));

        text(screen, R.string.ord_place_order).performClick();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvOrderMessage) != null);
        Dialog placed = ShadowDialog.getLatestDialog();
        List<JsonObject> orders = backend.orders(TestSupport.EMAIL);
        JsonObject newest = orders.get(0);
        // The newest order is the one with the largest numeric iOrderId, found by scanning, so the
        // backend's list order does not matter.
        for (JsonObject o : orders) if (Integer.parseInt(o.get("iOrderId").getAsString()) > Integer.parseInt(newest.get("iOrderId").getAsString())) newest = o;
        assertTrue(((TextView) placed.findViewById(R.id.tvOrderMessage)).getText().toString()
                .contains(newest.get("vOrderNumber").getAsString()));
        assertEquals("93.14", newest.get("fOrderTotal").getAsString());
        assertEquals("301", newest.get("iCardId").getAsString());
        // OK on the success dialog returns to Home.
        placed.findViewById(R.id.btnOk).performClick();
        TestSupport.awaitStarted(HomeActivity.class);
    }
}
