/*
 * Tests the order detail screen against a Backend whose order status each test moves on directly
 * with advanceOrder, before the screen opens or while it is open. Each test places an order
 * through Tracking and opens it as the order list would. It then acts on the screen's views and
 * reads the order back from the backend to check what the screen sent. setUp gets the backend,
 * logs in and stores settings before any test places an order, so every order belongs to the
 * customer at TestSupport.EMAIL.
 */
package com.h20.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.binding.OrderDetailActivityBinding;
import com.h20.customer.utils.H2GOApplication;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Set in setUp before each test; used both to move orders through statuses and to read their
     * stored fields back.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        TestSupport.storeSettings();
    }

    @Test
    public void showsStatusProductsBottlesAndDrivers() {
        // A two-bottle, one-time order with a return. After Accepted and then On Route, the screen
        // is expected to mark call and chat as selected and cancel as not. It should also show one
        // row each for products, bottles and driver.
        String id = Tracking.placeOrder(2, false, true);
        backend.advanceOrder(id, "Accepted");
        backend.advanceOrder(id, "On Route");
        OrderDetailActivity screen = Tracking.openOrder(id);
        OrderDetailActivityBinding b = TestSupport.binding(screen);

        // The selected state is what the test reads for each action icon; at On Route, call and
        // chat are on and cancel is off.
        assertTrue(b.callImage.isSelected());
        assertTrue(b.chatImage.isSelected());
        assertFalse(b.cancelImage.isSelected());
        assertEquals(1, TestSupport.rowCount(b.productList));
        // The bottle list has a row here because the order was placed with the return flag set.
        assertEquals(1, TestSupport.rowCount(b.bottleList));
        assertEquals(1, TestSupport.rowCount(b.driverList));
        assertNotNull(TestSupport.withText(Tracking.row(b.driverList, 0), "Dan Rivera"));
        // a one-time order has no next order date
        assertFalse(TestSupport.withText(screen.getWindow().getDecorView(), screen.getString(R.string.your_next_order_date)).isShown());
    }

    @Test
    public void reloadsWhenAnOrderUpdateArrives() {
        // Only placed, not advanced, so the call icon starts unselected and the driver list is
        // checked only after the update.
        String id = Tracking.placeOrder(2, false, false);
        OrderDetailActivity screen = Tracking.openOrder(id);
        OrderDetailActivityBinding b = TestSupport.binding(screen);
        assertFalse(b.callImage.isSelected());

        // The status changes on the backend alone; the listener call below is what prompts the
        // open screen to fetch the order again.
        backend.advanceOrder(id, "Accepted");
        // what the push service does while an order screen is open
        H2GOApplication.getInstance().getOrderUpdateListener().onOrderUpdate();
        // Polls with the main looper running until the reload has been applied, instead of
        // assuming the update is handled at once.
        TestSupport.idleUntil(b.callImage::isSelected);
        assertEquals(1, TestSupport.rowCount(b.driverList));
    }

    /**
     * Linear search of the customer's orders by iOrderId. A missing id fails the test with an
     * AssertionError rather than returning null, so callers can chain get() safely.
     */
    private JsonObject order(String id) {
        for (JsonObject o : backend.orders(TestSupport.EMAIL)) if (o.get("iOrderId").getAsString().equals(id)) return o;
        throw new AssertionError("no order " + id);
    }

    /**
     * Clicks the positive button of the latest alert dialog; used for the skip and
     * cancel-recurrence confirmation prompts.
     */
    private static void confirm() {
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cancelsAnAcceptedOrderAfterShowingTheCharge() {
        // An accepted one-time order. The dialog shown before cancelling must mention the 5.00
        // charge, and that same charge must then be stored on the order as fCancellationCharge.
        String id = Tracking.placeOrder(2, false, false);
        backend.advanceOrder(id, "Accepted");
        OrderDetailActivity screen = Tracking.openOrder(id);

        TestSupport.text(screen.getWindow().getDecorView(), "Cancel Order").performClick();
        // This dialog is read through ShadowDialog and its own view ids; tvDialogMessage holds the
        // text and tvDialogRight confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText().toString().contains("5.00"));
        dialog.findViewById(R.id.tvDialogRight).performClick();

        // The screen finishes on its own after the cancel, and its result code must be RESULT_OK.
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Cancelled", order(id).get("eStatus").getAsString());
        assertEquals("5.00", order(id).get("fCancellationCharge").getAsString());
    }

    @Test
    public void skipsTheNextDeliveryOfARecurringOrder() {
        String id = Tracking.placeOrder(2, true, false);
        // The order count is taken before skipping to prove that the skip creates no extra order.
        int before = backend.orders(TestSupport.EMAIL).size();
        OrderDetailActivity screen = Tracking.openOrder(id);
        // The current delivery date, which must be unchanged after the skip.
        String day = order(id).get("dtOrderDate").getAsString();

        TestSupport.text(screen.getWindow().getDecorView(), "Skip Service").performClick();
        // "Skip the delivery of MM/dd/yyyy?"
        String named = TestSupport.alertMessage().replaceAll(".* (\\S+)\\?$", "$1");
        confirm();

        TestSupport.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A skipped day D must give dNextOrderDate = D plus seven days. It is compared as
        // LocalDate.toString renders it, in yyyy-MM-dd form.
        LocalDate skipped = LocalDate.parse(named, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        // this delivery stays; the weekly one after it comes a week after the skipped one
        assertEquals("Pending", order(id).get("eStatus").getAsString());
        assertEquals(day, order(id).get("dtOrderDate").getAsString());
        assertEquals(skipped.plusWeeks(1).toString(), order(id).get("dNextOrderDate").getAsString());
        assertEquals(before, backend.orders(TestSupport.EMAIL).size());
    }

    @Test
    public void cancelsTheRecurrenceAndShowsItOnTheScreen() {
        // Cancelling the recurrence keeps the order Pending and sets iCancel to 1. The Skip
        // Service view is captured first because the screen hides it afterwards.
        String id = Tracking.placeOrder(2, true, false);
        OrderDetailActivity screen = Tracking.openOrder(id);
        View skip = TestSupport.withText(screen.getWindow().getDecorView(), "Skip Service");

        TestSupport.text(screen.getWindow().getDecorView(), screen.getString(R.string.trk_cancel_recurring)).performClick();
        confirm();

        // The screen does not finish here; skip becoming GONE is the visible sign that the cancel
        // has been applied.
        TestSupport.idleUntil(() -> skip.getVisibility() == View.GONE);
        assertEquals(1, order(id).get("iCancel").getAsInt());
        assertEquals("Pending", order(id).get("eStatus").getAsString());
        // The OK result is checked after leaving with back, because this flow does not finish the
        // screen itself.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void callsTheDriverThroughTheMaskedNumber() {
        String id = Tracking.placeOrder(2, false, false);
        backend.advanceOrder(id, "Accepted");
        backend.advanceOrder(id, "On Route");
        // CALL_PHONE is granted before the screen opens, so tapping call can lead straight to an
        // ACTION_CALL intent.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderDetailActivity screen = Tracking.openOrder(id);
        OrderDetailActivityBinding b = TestSupport.binding(screen);

        ArrayList<View> icons = new ArrayList<>();
        // The call icon has no text, so it is found by its content description within the first
        // driver row.
        Tracking.row(b.driverList, 0).findViewsWithText(icons, screen.getString(R.string.trk_call_driver), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();

        // A one-element array lets the lambda keep the intent it polls for. The loop ends once
        // nextStarted gives a non-null intent.
        Intent[] call = new Intent[1];
        TestSupport.idleUntil(() -> (call[0] = TestSupport.nextStarted()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        // The exact tel: URI the driver call must dial.
        assertEquals("tel:+13105550190", call[0].getDataString());
    }
}
