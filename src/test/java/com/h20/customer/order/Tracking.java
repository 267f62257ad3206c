package com.h20.customer.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.TestSupport;
import com.h20.customer.api.ApiClient;
import com.h20.customer.binding.OrderDetailActivityBinding;

import java.time.Duration;
import java.util.HashMap;

import standin.Backend;

/**
 * Test data and look-ups for the order-tracking screens: orders placed through the app's own
 * client (as the checkout does) and moved on by the backend stand-in, the screens opened with the
 * extras the app sends, and the rows of their lists laid out.
 */
final class Tracking {

    private Tracking() {
    }

    /** Spring-water bottles (and one purified returned, when asked) to the seeded home. */
    static String placeOrder(int bottles, boolean recurring, boolean withReturn) {
        return TestSupport.placeOrder(TestSupport.login(), TestSupport.deliveryDay(0), bottles, recurring, withReturn);
    }

    /** A delivered order rated by the customer: one more review of the driver. Returns its id. */
    static String ratedDelivery(Backend backend, String driverId) {
        String id = placeOrder(2, false, false);
        backend.advanceOrder(id, "Accepted");
        backend.advanceOrder(id, "Completed");
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", TestSupport.login());
        params.put("iUserId", driverId);
        params.put("vRating", "4.0");
        params.put("vComment", "Fine");
        params.put("vGivenBy", "Customer");
        params.put("iOrderId", id);
        assertEquals(Integer.valueOf(200), ApiClient.getApiService().giveDriverReview(params).blockingFirst().body().getResponseStatus());
        return id;
    }

    /** The order screen as the order list opens it, once the order has loaded. */
    static OrderDetailActivity openOrder(String orderId) {
        Intent intent = new Intent(TestSupport.app(), OrderDetailActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("delivered_order", false);
        OrderDetailActivity screen = TestSupport.launch(intent);
        OrderDetailActivityBinding b = TestSupport.binding(screen);
        TestSupport.idleUntil(() -> orderId.equals(b.getResult().getIOrderId()));
        return screen;
    }

    /** The intent as the started screen gets it: the system carries extras as a parcel. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A row of a list on the order screens, once the list is laid out. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        return TestSupport.row(list, position);
    }

    /** Has the window lay the list out, as its next frames would, so its rows exist as views. */
    static void layOut(RecyclerView list) {
        list.requestLayout();
        // several frames: bindings the rows made while binding run on the next one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
