/*
 * Robolectric tests of the notification list and the unread badge, checked against what the
 * backend reports for the logged-in user. setUp places one order and moves it through two statuses
 * on the backend, so unread notifications exist before any screen opens. One test follows the
 * badge from Home to the notification screen and back; the other checks row order, that a tap
 * opens the order and marks it read, and deletion by a confirmed left swipe.
 */
package com.h20.customer.home;

import static com.h20.customer.TestSupport.binding;
import static com.h20.customer.TestSupport.row;
import static com.h20.customer.TestSupport.rowCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.h20.customer.R;
import com.h20.customer.TestSupport;
import com.h20.customer.binding.HomeLayoutBinding;
import com.h20.customer.binding.NotificationBinding;
import com.h20.customer.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private Backend backend;
    private String orderId;

    /** One order accepted, then partly delivered: two more unread notifications, the delivery one first. */
    @Before
    public void setUp() {
        backend = TestSupport.backend();
        String token = TestSupport.login();
        TestSupport.storeSettings();
        orderId = TestSupport.placeOrder(token, TestSupport.deliveryDay(0), 2, false, false);
        // Status changes go straight to the backend, and the order they run in decides which
        // notification is newest and so sits in row 0.
        backend.advanceOrder(orderId, "Accepted");
        backend.advanceOrder(orderId, "Partially Completed");
    }

    /**
     * Counts the user's notifications whose eReadStatus is exactly "Unread", read fresh from the
     * backend on each call; for example 3 before a row is tapped and 2 once the tap is recorded.
     */
    private long unread() {
        return backend.notifications(TestSupport.EMAIL).stream().filter(n -> n.get("eReadStatus").getAsString().equals("Unread")).count();
    }

    @Test
    public void badgeShowsTheUnreadCountAndRefreshesAfterTheNotificationScreen() {
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        TestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        HomeLayoutBinding orders = binding(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // The badge is read only once it is visible, so the text compared is the loaded count
        // rather than an initial value.
        TestSupport.idleUntil(() -> orders.headerView.rightText.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread()), orders.headerView.rightText.getText().toString());
        long before = unread();

        orders.headerView.container.performClick();
        // Robolectric records the start instead of running it, so the recorded intent is launched
        // by hand and kept as the request for the result later.
        Intent request = TestSupport.awaitStarted(NotificationActivity.class);
        NotificationActivity screen = TestSupport.launch(request);
        NotificationBinding list = binding(screen);
        TestSupport.idleUntil(() -> rowCount(list.notificationList) == backend.notifications(TestSupport.EMAIL).size());
        row(list.notificationList, 0).performClick();
        TestSupport.idleUntil(() -> unread() == before - 1);
        list.notificationHeader.backButton.performClick();

        assertTrue(screen.isFinishing());
        // Robolectric does not deliver results by itself; Home gets the finished screen's result
        // code under the original request, and the next wait checks that the badge then reads one
        // less.
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), null);
        TestSupport.idleUntil(() -> orders.headerView.rightText.getText().toString().equals(String.valueOf(before - 1)));
    }

    /**
     * Sends a left swipe to the row's parent list at the row's vertical middle: down 10 px from
     * the right edge, ten moves 10 ms apart each a tenth of the width further left, then up past
     * the left edge; for a 1080 px list that is down at 1070, last move at -10, up at -1070.
     */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        View list = (View) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10 - list.getWidth(), y, 0));
    }

    @Test
    public void listMarksReadOpensTheOrderAndDeletesOnSwipe() {
        NotificationActivity screen = TestSupport.launch(NotificationActivity.class);
        NotificationBinding list = binding(screen);
        int count = backend.notifications(TestSupport.EMAIL).size();
        long before = unread();
        TestSupport.idleUntil(() -> rowCount(list.notificationList) == count);
        TextView message = (TextView) ((ViewGroup) row(list.notificationList, 0)).getChildAt(0);
        assertEquals("Order completed by Dan Rivera", message.getText().toString());

        row(list.notificationList, 0).performClick();
        Intent detail = TestSupport.awaitStarted(OrderDetailActivity.class);
        assertEquals(orderId, detail.getStringExtra("orderID"));
        TestSupport.idleUntil(() -> unread() == before - 1);
        // The id is taken before the swipe so its absence can be checked afterwards; row 1 and
        // backend index 1 are assumed to be the same notification.
        String deleted = backend.notifications(TestSupport.EMAIL).get(1).get("iNotificationId").getAsString();

        swipeLeft(row(list.notificationList, 1));
        TestSupport.idleUntil(() -> TestSupport.alertDialog() != null);
        // The swipe only asks; the row count and the backend are checked after the dialog's
        // positive button is pressed.
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> rowCount(list.notificationList) == count - 1);
        List<JsonObject> left = backend.notifications(TestSupport.EMAIL);
        assertEquals(count - 1, left.size());
        assertEquals("Read", left.get(0).get("eReadStatus").getAsString());
        assertTrue(left.stream().noneMatch(n -> n.get("iNotificationId").getAsString().equals(deleted)));
    }
}
