/*
 * Tests rating and tipping a driver after delivery. The flow starts from the driver row of the
 * order screen and follows the started intent into RateDriverActivity or TipDriverActivity. Each
 * started intent goes through a parcel before launch, so the next screen sees its extras as the
 * system would deliver them. Results are read back either through the app's own ApiClient or from
 * the Backend's stored order. setUp keeps the login token for those direct API calls.
 */
package com.h20.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.account.PaymentMethodActivity;
import com.h20.customer.api.ApiClient;
import com.h20.customer.binding.CardListBinding;
import com.h20.customer.binding.OrderDetailActivityBinding;
import com.h20.customer.binding.RateDriverBinding;
import com.h20.customer.binding.TipDriverBinding;
import com.h20.customer.model.userRateData.Rating;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class RateTipTest {

    private Backend backend;
    /**
     * Auth token returned by login, passed to the direct ApiClient calls in the tests.
     */
    private String token;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        token = TestSupport.login();
        TestSupport.storeSettings();
    }

    /** A delivered order's screen, and the driver row's link with this text tapped. */
    private Intent fromDriverRow(String id, int link, Class<? extends Activity> next) {
        // link is a string resource id; the first driver row's view with that text is clicked. The
        // intent started for class next is returned after a parcel round trip.
        OrderDetailActivity detail = Tracking.openOrder(id);
        OrderDetailActivityBinding b = TestSupport.binding(detail);
        TestSupport.text(Tracking.row(b.driverList, 0), detail.getString(link)).performClick();
        return Tracking.parcelled(TestSupport.awaitStarted(next));
    }

    /**
     * A one-time order moved from Accepted to Completed; tests open it and use the driver row's
     * rate and tip links.
     */
    private String delivered() {
        String id = Tracking.placeOrder(2, false, false);
        backend.advanceOrder(id, "Accepted");
        backend.advanceOrder(id, "Completed");
        return id;
    }

    /**
     * Same lookup as in the order detail tests: the order with this iOrderId, or a test failure.
     */
    private JsonObject order(String id) {
        for (JsonObject o : backend.orders(TestSupport.EMAIL)) if (o.get("iOrderId").getAsString().equals(id)) return o;
        throw new AssertionError("no order " + id);
    }

    @Test
    public void ratesTheDriverWithStarsAndAComment() {
        RateDriverActivity rate = TestSupport.launch(fromDriverRow(delivered(), R.string.trk_rate, RateDriverActivity.class));
        RateDriverBinding b = TestSupport.binding(rate);
        // Four stars and a comment; the newest review of driver "501" must carry both, with the
        // rating read back as "4.0".
        b.ratingBar.setRating(4);
        b.commentEdit.setText("Quick and polite");
        TestSupport.text(b.getRoot(), rate.getString(R.string.trk_submit)).performClick();

        TestSupport.idleUntil(rate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        // Takes the first rating on page 0 of the driver's reviews, so this relies on the newest
        // review being listed first.
        Rating newest = ApiClient.getApiService().getRateReviews(token, "501", 0).blockingFirst().body().getResult().getRating().get(0);
        assertEquals("Quick and polite", newest.getVComment());
        assertEquals("4.0", newest.getVRating());
    }

    @Test
    public void anOrderAlreadyRatedSaysSoAndCloses() {
        // Built as a push would open the screen, with only the orderID extra. ratedDelivery has
        // already reviewed this order, so the screen should toast and finish without any input.
        Intent push = new Intent(TestSupport.app(), RateDriverActivity.class);
        push.putExtra("orderID", Tracking.ratedDelivery(backend, "501"));
        RateDriverActivity rate = TestSupport.launch(push);

        TestSupport.idleUntil(rate::isFinishing);
        assertEquals("You have already rated this order", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipsWithThePreselectedCard() {
        String id = delivered();
        TipDriverActivity tip = TestSupport.launch(fromDriverRow(id, R.string.trk_tip, TipDriverActivity.class));
        TipDriverBinding b = TestSupport.binding(tip);
        // The preselected card arrives after loading, so the test waits for it; card "301" is
        // expected as the default.
        TestSupport.idleUntil(() -> b.getSelectedCard() != null);
        assertEquals("301", b.getSelectedCard().getICardId());
        // "3.50" is stored back as "3.50"; compare the whole "2" further down, which is stored as
        // "2.00".
        b.tipEdit.setText("3.50");
        TestSupport.text(b.getRoot(), tip.getString(R.string.trk_pay_tip)).performClick();

        TestSupport.idleUntil(tip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tip).getResultCode());
        assertEquals("3.50", order(id).get("iTip").getAsString());
    }

    @Test
    public void aTipOfOnlyADecimalPointAsksForTheAmount() {
        TipDriverActivity tip = TestSupport.launch(fromDriverRow(delivered(), R.string.trk_tip, TipDriverActivity.class));
        TipDriverBinding b = TestSupport.binding(tip);
        TestSupport.idleUntil(() -> b.getSelectedCard() != null);
        // A lone "." must count as no amount: the tip error text appears and the screen stays
        // open.
        b.tipEdit.setText(".");
        TestSupport.text(b.getRoot(), tip.getString(R.string.trk_pay_tip)).performClick();

        TestSupport.idleUntil(() -> TestSupport.withText(tip.getWindow().getDecorView(), tip.getString(R.string.error_msg_tip)) != null);
        assertFalse(tip.isFinishing());
    }

    @Test
    public void tipsWithAnotherCardChosenFromThePaymentMethods() {
        // Adds a second card before the order, so the payment methods list shows two rows to
        // choose from.
        ApiClient.getApiService().addCard(token, "tok_5555555555554444_12_30").blockingFirst();
        String id = delivered();
        TipDriverActivity tip = TestSupport.launch(fromDriverRow(id, R.string.trk_tip, TipDriverActivity.class));
        TipDriverBinding b = TestSupport.binding(tip);
        TestSupport.idleUntil(() -> b.getSelectedCard() != null);

        TestSupport.text(b.getRoot(), tip.getString(R.string.trk_change)).performClick();
        Intent change = TestSupport.awaitStarted(PaymentMethodActivity.class);
        PaymentMethodActivity methods = TestSupport.launch(change);
        RecyclerView cards = TestSupport.<CardListBinding>binding(methods).cardsList;
        TestSupport.idleUntil(() -> TestSupport.rowCount(cards) == 2);
        // Row 1 is picked so the chosen card differs from the preselected one.
        Tracking.row(cards, 1).performClick();
        TestSupport.idleUntil(methods::isFinishing);
        // The methods screen's result does not reach tip by itself here. Its result code and
        // parcelled result intent are handed to tip as the answer to the change request.
        shadowOf(tip).receiveResult(change, shadowOf(methods).getResultCode(), Tracking.parcelled(shadowOf(methods).getResultIntent()));
        // The last four digits confirm that tip switched to the chosen card.
        assertEquals("4444", b.getSelectedCard().getILastFourDigit());

        // A whole-number amount is sent, and it must be stored with two decimals.
        b.tipEdit.setText("2");
        TestSupport.text(b.getRoot(), tip.getString(R.string.trk_pay_tip)).performClick();
        TestSupport.idleUntil(tip::isFinishing);
        assertEquals("2.00", order(id).get("iTip").getAsString());
    }
}
