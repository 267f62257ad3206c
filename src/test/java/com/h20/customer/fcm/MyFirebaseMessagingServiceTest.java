/*
 * Feeds data messages to MyFirebaseMessagingService through Robolectric's service controller, with
 * a user logged in, and checks three outcomes. An order-status push posts one notification whose
 * content intent ends at the order detail screen for that order. An order-delivered push sent
 * while a screen is open starts the driver rating. Any push refreshes the unread badge in the
 * header of home's orders tab.
 */
package com.h20.customer.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.binding.HomeLayoutBinding;
import com.h20.customer.home.HomeActivity;
import com.h20.customer.order.OrderDetailActivity;
import com.h20.customer.order.RateDriverActivity;
import com.h20.customer.setting.SettingActivity;
import com.h20.customer.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
    }

    /** Delivers a data message as the push service does. */
    private static void push(String type, String orderId) {
        // alert and orderid travel as top-level extras, while push_type sits inside the JSON
        // string held in extra.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("alert", "Order update").putExtra("orderid", orderId)
                .putExtra("extra", "{\"push_type\":\"" + type + "\"}");
        // create() has to come before startCommand so the service is set up before it handles the
        // message.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void anOrderStatusPushPostsANotificationThatOpensTheOrder() {
        // The order is moved through Accepted to Partially Completed so that the backend holds a
        // notification whose eType the push can use.
        String id = TestSupport.placeOrder(new UserPrefs(TestSupport.app()).getString("txAuthToken"), TestSupport.deliveryDay(0), 2, false, false);
        backend.advanceOrder(id, "Accepted");
        backend.advanceOrder(id, "Partially Completed");
        // the type the backend pushes a partial delivery with
        push(backend.notifications(TestSupport.EMAIL).get(0).get("eType").getAsString(), id);

        NotificationManager manager = (NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, so a push that posts twice fails here.
        assertEquals(1, posted.size());
        assertEquals("Order update", posted.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // A content intent can hold a stack of intents. The last one is the screen that opens on
        // top, so that is the one checked.
        Intent[] opens = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        Intent order = opens[opens.length - 1];
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(id, order.getStringExtra("orderID"));
    }

    @Test
    public void anOrderDeliveredPushOpensTheRatingWhileTheAppIsOpen() {
        // Opening a screen first puts the app in the foreground, which is the case where this push
        // opens the rating.
        TestSupport.launch(SettingActivity.class);

        push("order delivered", "601");

        Intent rating = TestSupport.awaitStarted(RateDriverActivity.class);
        assertEquals("601", rating.getStringExtra("orderID"));
    }

    @Test
    public void anyPushRefreshesTheNotificationBadge() {
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        // The orders fragment is attached after start-up, so the test waits for it before reading
        // its header badge.
        TestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        HomeLayoutBinding orders = TestSupport.binding(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        TextView badge = orders.headerView.rightText;
        TestSupport.idleUntil(badge::isShown);
        // The count is read before acting, so the check below is relative and needs no fixed
        // number.
        int unread = Integer.parseInt(badge.getText().toString());
        // Accepting a new order adds one unread notification on the backend. Reaching unread + 1
        // after the push shows that the push made the badge refresh.
        backend.advanceOrder(TestSupport.placeOrder(new UserPrefs(TestSupport.app()).getString("txAuthToken"), TestSupport.deliveryDay(0), 2, false, false), "Accepted");

        push("promotion", "");

        TestSupport.idleUntil(() -> badge.getText().toString().equals(String.valueOf(unread + 1)));
    }
}
