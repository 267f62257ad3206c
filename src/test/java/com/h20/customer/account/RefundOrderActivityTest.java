/*
 * Walks the bottle-pickup screen through a full booking against the backend: a new pickup address
 * from the add-address form, the location type and toggle, a date two days ahead, and per-product
 * bottle counts. A count above what is on hand is refused with an alert; a valid one is scheduled
 * and saved as the newest order with the new address, and confirming goes home.
 */
package com.h20.customer.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.binding.RefundOrderBinding;
import com.h20.customer.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class RefundOrderActivityTest {

    /** Taps the row's "more" button for the product at this position. */
    private static void more(RefundOrderActivity screen, RecyclerView rows, int position, int times) {
        // The increase button is found by its content description inside the given row, then
        // tapped the requested number of times.
        View more = TestSupport.find(TestSupport.row(rows, position), View.class,
                v -> screen.getString(R.string.acc_increase).contentEquals(String.valueOf(v.getContentDescription())));
        for (int i = 0; i < times; i++) more.performClick();
    }

    /** The plain field (no input layout) whose hint is this string. */
    private static EditText plainField(Activity activity, int hintRes) {
        return TestSupport.find(activity, EditText.class, v -> activity.getString(hintRes).equals(String.valueOf(v.getHint())));
    }

    @Test
    public void aPickupOfTheBottlesOnHandReachesTheBackend() {
        Backend backend = TestSupport.backend();
        TestSupport.login();
        RefundOrderActivity screen = TestSupport.launch(RefundOrderActivity.class);
        RecyclerView rows = TestSupport.<RefundOrderBinding>binding(screen).tvSelectedProducts;
        // Three product rows are expected, and row 1 must be laid out because the test taps
        // buttons inside it.
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 3
                && rows.findViewHolderForAdapterPosition(1) != null && TestSupport.text(screen, "4") != null);

        // the pickup address is added on the add-address screen
        TestSupport.text(screen, R.string.acc_add_new_address).performClick();
        ShadowActivity.IntentForResult form = shadowOf(screen).getNextStartedActivityForResult();
        AddNewAddressActivity add = TestSupport.launch(form.intent);
        TestSupport.field(add, R.string.acc_hint_address).performClick();
        ShadowActivity.IntentForResult map = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(map.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address_lat", 34.0407).putExtra("address_long", -118.2468)
                .putExtra("address_line", "100 W 1st St, Los Angeles, CA").putExtra("address_zip", "90012"));
        TestSupport.text(add, R.string.lbl_save).performClick();
        TestSupport.idleUntil(add::isFinishing);
        // Same relay as in the address test: the form's result is delivered to this screen by
        // hand.
        shadowOf(screen).receiveResult(form.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        TestSupport.text(screen, R.string.lbl_residential).performClick();
        // The predicate accepts any view, so the first ToggleButton found is the one tapped.
        TestSupport.find(screen, android.widget.ToggleButton.class, v -> true).performClick();
        plainField(screen, R.string.acc_pickup_date).performClick();
        LocalDate day = LocalDate.now().plusDays(2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run 0 to 11 while LocalDate uses 1 to 12, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field is filled only after the dialog's positive button, so the test waits for
        // non-empty text.
        TestSupport.idleUntil(() -> plainField(screen, R.string.acc_pickup_date).length() > 0);

        // more bottles than are on hand are refused
        more(screen, rows, 1, 3);
        // Scheduling is tried with three taps on row 1, and the refusal names a limit of two
        // bottles for that product.
        TestSupport.text(screen, R.string.acc_schedule_pickup).performClick();
        TestSupport.idleUntil(() -> TestSupport.alertMessage() != null);
        assertEquals("You can return at most 2 bottles of this product.", TestSupport.alertMessage());
        TestSupport.alertDialog().dismiss();

        View fewer = TestSupport.find(TestSupport.row(rows, 1), View.class,
                v -> screen.getString(R.string.acc_decrease).contentEquals(String.valueOf(v.getContentDescription())));
        // One tap down brings row 1 back within the limit, so the next attempt, with four bottles
        // added on row 0, is accepted.
        fewer.performClick();
        more(screen, rows, 0, 4);
        TestSupport.text(screen, R.string.acc_schedule_pickup).performClick();
        TestSupport.idleUntil(() -> TestSupport.alertMessage() != null);
        // LocalDate's toString gives the ISO year-month-day form, which the message is expected to
        // use.
        assertEquals("Your bottle pickup is scheduled for " + day + ".", TestSupport.alertMessage());
        List<JsonObject> orders = backend.orders(TestSupport.EMAIL);
        // The newest backend order, the last in the list, carries the address added above.
        assertEquals("100 W 1st St, Los Angeles, CA", orders.get(orders.size() - 1).get("vAddress").getAsString());

        TestSupport.alertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent home = TestSupport.awaitStarted(HomeActivity.class);
        // Masking keeps the check true whatever other flags the home intent carries, as long as
        // CLEAR_TOP is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
