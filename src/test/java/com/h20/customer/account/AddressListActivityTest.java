/*
 * Exercises the saved-address list against the backend the tests log into: ten-row pages that load
 * on scrolling, an address added and one edited through the add/edit form, and rows deleted by a
 * swipe plus confirmation. openForm launches the form the list asked for, and saveAndReturn saves
 * it and hands its result back, so the two are used as a pair around filling in the form.
 */
package com.h20.customer.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.api.ApiClient;
import com.h20.customer.binding.AddressListBinding;
import com.h20.customer.location.LocationPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.HashMap;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    /** Opens the add/edit screen the list starts on this tap. */
    private static AddNewAddressActivity openForm(AddressListActivity list, View tapped) {
        tapped.performClick();
        // Robolectric only records an activity started for a result, so the form is taken from
        // that record and launched here.
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddNewAddressActivity.class.getName(), form.intent.getComponent().getClassName());
        return TestSupport.launch(form.intent);
    }

    /** Saves the form and hands its result back to the list. */
    private static void saveAndReturn(AddressListActivity list, AddNewAddressActivity form) {
        TestSupport.text(form, R.string.lbl_save).performClick();
        TestSupport.idleUntil(form::isFinishing);
        // receiveResult finds the pending request by the intent that started the form, which is
        // why the form's own launch intent goes back with the result code and data it set.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** Adds ten addresses for the logged-in customer through the backend. */
    private static void addTenAddresses(String token) {
        for (int i = 0; i < 10; i++) {
            HashMap<String, String> params = new HashMap<>();
            params.put("txAuthToken", token);
            // House numbers 300 to 309 keep the ten addresses distinct, and blockingFirst below
            // stores each one before the next is sent.
            params.put("vAddress", (300 + i) + " S Main St, Los Angeles, CA");
            params.put("vZipcode", "90013");
            params.put("fLat", "34.05");
            params.put("fLong", "-118.25");
            ApiClient.getApiService().addShippingAddress(params).blockingFirst();
        }
    }

    /** Swipes the first row away as the list's ItemTouchHelper would report it. */
    private static void swipeFirstRow(RecyclerView rows) throws Exception {
        ItemTouchHelper helper = null;
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, so it is
            // found by scanning them; if several match, the last one wins.
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) rows.getItemDecorationAt(i);
        }
        // Its callback is private, so reflection reads it and onSwiped is called with LEFT
        // directly, skipping the drag gesture itself.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
    }

    /**
     * The account starts with one address, so after ten more it holds eleven: the first page shows
     * ten rows and the scroll to the end loads the eleventh.
     */
    @Test
    public void theListPagesAndAnAddressIsAddedAndEdited() {
        Backend backend = TestSupport.backend();
        String token = TestSupport.login();
        addTenAddresses(token);
        AddressListActivity list = TestSupport.launch(AddressListActivity.class);
        AddressListBinding binding = TestSupport.binding(list);
        RecyclerView rows = binding.recyclerView;
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 10);
        rows.scrollBy(0, 5000);
        TestSupport.idleUntil(() -> binding.getUserAddress().getResult().size() == 11 && !binding.getUserAddress().getResult().contains(null));

        AddNewAddressActivity add = openForm(list, TestSupport.text(list, R.string.acc_add_new_address));
        TestSupport.field(add, R.string.acc_hint_address).performClick();
        ShadowActivity.IntentForResult map = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(LocationPickerActivity.class.getName(), map.intent.getComponent().getClassName());
        shadowOf(add).receiveResult(map.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address_lat", 34.0407).putExtra("address_long", -118.2468)
                .putExtra("address_line", "100 W 1st St, Los Angeles, CA").putExtra("address_zip", "90012"));
        TestSupport.field(add, R.string.acc_hint_apt).setText("Apt 3");
        saveAndReturn(list, add);
        // The list is back to a first page of ten rows while the backend now holds twelve
        // addresses, and the new one is last, at index 11.
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 10 && backend.addresses(TestSupport.EMAIL).size() == 12);
        assertEquals("Apt 3", backend.addresses(TestSupport.EMAIL).get(11).get("txAptSuite").getAsString());

        rows.scrollToPosition(0);
        // The edit control lives in the row view, which exists only once row 0 has been laid out
        // again after the scroll back.
        TestSupport.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View edit = TestSupport.find(TestSupport.row(rows, 0), View.class,
                v -> list.getString(R.string.acc_edit).contentEquals(String.valueOf(v.getContentDescription())));
        AddNewAddressActivity change = openForm(list, edit);
        TestSupport.field(change, R.string.acc_hint_apt).setText("Suite 9");
        saveAndReturn(list, change);
        TestSupport.idleUntil(() -> "Suite 9".equals(backend.addresses(TestSupport.EMAIL).get(0).get("txAptSuite").getAsString()));
    }

    @Test
    public void aSwipedAddressIsDeletedOnceConfirmed() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.login();
        AddressListActivity list = TestSupport.launch(AddressListActivity.class);
        RecyclerView rows = TestSupport.<AddressListBinding>binding(list).recyclerView;
        // With nothing added, the account holds its single address, so one row is expected before
        // the swipe.
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 1 && rows.findViewHolderForAdapterPosition(0) != null);

        swipeFirstRow(rows);
        // The swipe only raises the confirm prompt; deletion waits for the positive button.
        assertEquals(list.getString(R.string.lbl_sureDelete), TestSupport.alertMessage());
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 0);
        assertEquals(0, backend.addresses(TestSupport.EMAIL).size());
    }

    @Test
    public void anAddressDeletedBeforeTheLastPageDoesNotHideTheNextOne() throws Exception {
        // Eleven addresses again; deleting the first leaves ten, so after scrolling the list must
        // hold exactly those ten, with the last, index 9, matching the backend's last rather than
        // the address that moved up being skipped.
        Backend backend = TestSupport.backend();
        String token = TestSupport.login();
        addTenAddresses(token);
        AddressListActivity list = TestSupport.launch(AddressListActivity.class);
        AddressListBinding binding = TestSupport.binding(list);
        RecyclerView rows = binding.recyclerView;
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 10 && rows.findViewHolderForAdapterPosition(0) != null);

        swipeFirstRow(rows);
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> backend.addresses(TestSupport.EMAIL).size() == 10 && TestSupport.alertDialog() == null);
        rows.scrollBy(0, 5000);
        TestSupport.idleUntil(() -> TestSupport.rowCount(rows) == 10 && !binding.getUserAddress().getResult().contains(null));
        // A second scroll and idle give the list a chance to ask for more, and the size of ten
        // below shows no extra page was appended.
        rows.scrollBy(0, 5000);
        TestSupport.idle();

        assertEquals(10, binding.getUserAddress().getResult().size());
        assertEquals(backend.addresses(TestSupport.EMAIL).get(9).get("vAddress").getAsString(),
                binding.getUserAddress().getResult().get(9).getAddress());
    }
}
