/*
 * One Robolectric test across the per-driver status of a completed order: the status list,
 * tipping, the driver profile with its paged reviews and call, and rating. Ten rated deliveries
 * for driver "501" are made first so the profile's reviews fill a first page and need a second.
 * The order of 25 is advanced on the backend and opened through Tracking helpers, and each later
 * screen is launched from the intent the previous one started.
 */
package com.h20.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.api.ApiClient;
import com.h20.customer.binding.BulkOrderStatusBinding;
import com.h20.customer.binding.DriverInfoBinding;
import com.h20.customer.binding.RateDriverBinding;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.userRateData.Rating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class BulkStatusTest {

    @Test
    public void showsEachDriversPartAndOpensProfilesCallsRatingAndTipping() {
        Backend backend = TestSupport.backend();
        String token = TestSupport.login();
        TestSupport.storeSettings();
        for (int i = 0; i < 10; i++) Tracking.ratedDelivery(backend, "501");
        String id = Tracking.placeOrder(25, false, false);
        backend.advanceOrder(id, "Accepted");
        backend.advanceOrder(id, "Completed");

        OrderDetailActivity detail = Tracking.openOrder(id);
        TestSupport.text(detail.getWindow().getDecorView(), detail.getString(R.string.trk_status_per_driver)).performClick();
        BulkOrderStatusActivity bulk = TestSupport.launch(TestSupport.awaitStarted(BulkOrderStatusActivity.class));
        BulkOrderStatusBinding b = TestSupport.binding(bulk);
        // One row per driver; the figures checked below, 20 and 5, add up to the 25 ordered.
        TestSupport.idleUntil(() -> TestSupport.rowCount(b.recyclerView) == 2);
        View dan = Tracking.row(b.recyclerView, 0), maya = b.recyclerView.getChildAt(1);
        assertNotNull(TestSupport.withText(dan, "Dan Rivera"));
        assertNotNull(TestSupport.withText(dan, "20"));
        assertNotNull(TestSupport.withText(maya, "Maya Chen"));
        assertNotNull(TestSupport.withText(maya, "5"));

        TestSupport.text(maya, bulk.getString(R.string.trk_tip)).performClick();
        // The tip starts for the second row's driver, "502", not the first.
        assertEquals("502", TestSupport.awaitStarted(TipDriverActivity.class).getStringExtra("user_id"));

        ((View) dan.findViewById(R.id.ivProfile).getParent()).performClick();
        Intent profile = TestSupport.awaitStarted(DeliveryPersonDetailActivity.class);
        assertEquals("501", ((Driverinfo) profile.getParcelableExtra("driver_data")).getIUserId());
        DeliveryPersonDetailActivity person = TestSupport.launch(Tracking.parcelled(profile));
        DriverInfoBinding p = TestSupport.binding(person);
        RecyclerView reviews = p.ratingsList;
        TestSupport.idleUntil(() -> TestSupport.rowCount(reviews) == 10);
        Tracking.layOut(reviews);
        // Scrolling far past the content reaches the end of the first 10 rows, which is what asks
        // for the next page.
        reviews.scrollBy(0, 20000);
        // the next page loads below a placeholder row
        Tracking.layOut(reviews);
        // The null check keeps the assertion from reading the ratings while any entry is still
        // null.
        TestSupport.idleUntil(() -> TestSupport.rowCount(reviews) == 11 && !p.getResult().getRating().contains(null));
        assertEquals("Friendly and on time.", p.getResult().getRating().get(10).getVComment());

        // the profile's call goes through the order's masked number
        p.phoneText.performClick();
        Intent[] call = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled.
        TestSupport.idleUntil(() -> (call[0] = TestSupport.nextStarted()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        assertEquals("tel:+13105550190", call[0].getDataString());

        // the first driver's row rates that driver
        TestSupport.text(dan, bulk.getString(R.string.trk_rate)).performClick();
        RateDriverActivity rate = TestSupport.launch(Tracking.parcelled(TestSupport.awaitStarted(RateDriverActivity.class)));
        RateDriverBinding r = TestSupport.binding(rate);
        // The driver's name showing is the sign that the rate screen has loaded its data.
        TestSupport.idleUntil(() -> TestSupport.withText(r.getRoot(), "Dan Rivera") != null);
        r.commentEdit.setText("Carried them upstairs");
        TestSupport.text(r.getRoot(), rate.getString(R.string.trk_submit)).performClick();
        TestSupport.idleUntil(rate::isFinishing);
        // Reads page 0 of the driver's reviews straight from the API with the login token; index 0
        // must be the comment just submitted, so the newest review comes first.
        Rating newest = ApiClient.getApiService().getRateReviews(token, "501", 0).blockingFirst().body().getResult().getRating().get(0);
        assertEquals("Carried them upstairs", newest.getVComment());
    }
}
