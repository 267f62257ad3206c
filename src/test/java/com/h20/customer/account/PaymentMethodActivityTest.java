/*
 * Tests the saved-card list and the add-card screen it opens. Adding a card is refused with an
 * alert until the number is accepted, after which the new card travels back through the list to
 * the list's own caller. Deleting uses a swipe on a row plus confirmation, and with change_card
 * set a tapped row is returned as the chosen card.
 */
package com.h20.customer.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.api.ApiClient;
import com.h20.customer.binding.CardListBinding;
import com.h20.customer.model.userCard.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodActivityTest {

    @Test
    public void aCardIsAddedOnlyOnceTheTokenisingServiceAcceptsIt() {
        Backend backend = TestSupport.backend();
        TestSupport.login();
        PaymentMethodActivity cards = TestSupport.launch(PaymentMethodActivity.class);
        RecyclerView list = TestSupport.<CardListBinding>binding(cards).cardsList;
        // The logged-in account starts with one card.
        TestSupport.idleUntil(() -> TestSupport.rowCount(list) == 1);

        TestSupport.text(cards, R.string.acc_add_new_card).performClick();
        ShadowActivity.IntentForResult started = shadowOf(cards).getNextStartedActivityForResult();
        AddNewCardActivity add = TestSupport.launch(started.intent);
        TestSupport.field(add, R.string.acc_hint_card_number).setText("4242424242424241");
        TestSupport.field(add, R.string.acc_hint_card_holder).setText("Carla Gomez");
        TestSupport.field(add, R.string.acc_hint_card_expiry).setText("1230");
        TestSupport.field(add, R.string.acc_hint_card_cvv).setText("123");
        // Typing 1230 into the expiry field shows as 12/30, so the field formats month and year
        // while the text is entered.
        assertEquals("12/30", TestSupport.field(add, R.string.acc_hint_card_expiry).getText().toString());
        TestSupport.text(add, R.string.acc_add_card).performClick();
        // The alert is checked right after the click with no waiting, and the backend still holds
        // one card, so the refused number never reached it.
        assertEquals("Your card number is incorrect.", TestSupport.alertMessage());
        assertEquals(1, backend.cards(TestSupport.EMAIL).size());

        TestSupport.field(add, R.string.acc_hint_card_number).setText("5555555555554444");
        TestSupport.text(add, R.string.acc_add_card).performClick();
        TestSupport.idleUntil(add::isFinishing);
        assertEquals(2, backend.cards(TestSupport.EMAIL).size());
        // The add screen's result reaches the list only through this relay, since Robolectric does
        // not run the started activity.
        shadowOf(cards).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // the card list hands the new card on to its own caller
        Result card = shadowOf(cards).getResultIntent().getParcelableExtra("user_card");
        assertEquals("4444", card.getILastFourDigit());
        assertEquals(true, cards.isFinishing());
    }

    @Test
    public void aSwipedCardIsDeletedAndATappedOneIsPickedForTheOrder() throws Exception {
        Backend backend = TestSupport.backend();
        String token = TestSupport.login();
        // A second card is added straight through the API so the list opens with two rows.
        ApiClient.getApiService().addCard(token, "tok_5555555555554444_12_2030").blockingFirst();
        PaymentMethodActivity cards = TestSupport.launch(new android.content.Intent(TestSupport.app(), PaymentMethodActivity.class)
                .putExtra("change_card", true));
        RecyclerView list = TestSupport.<CardListBinding>binding(cards).cardsList;
        TestSupport.idleUntil(() -> TestSupport.rowCount(list) == 2 && list.findViewHolderForAdapterPosition(1) != null);

        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // As in the address test, the private ItemTouchHelper callback is read by reflection, and
        // onSwiped is called for position 1, the second row, on every helper decoration found.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
            }
        }
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> TestSupport.rowCount(list) == 1);
        assertEquals(1, backend.cards(TestSupport.EMAIL).size());

        // With change_card set, tapping the remaining row returns it as user_card and finishes the
        // list; its id is that of the card left after the delete.
        TestSupport.row(list, 0).performClick();
        assertEquals("301", ((Result) shadowOf(cards).getResultIntent().getParcelableExtra("user_card")).getICardId());
        assertEquals(true, cards.isFinishing());
    }
}
