/*
 * Exercises home's orders tab: start-up from the splash screen, loading app settings and retrying
 * them, paging the running list, the history list and its filter screen, and an expired session.
 * The helpers find each list page by the tag FragmentPagerAdapter gives it,
 * android:switcher:<pager id>:<position>, and read that page's data binding. Position 0 is the
 * running list and position 1 is history. Orders are placed and advanced on the backend
 * beforehand, and results between screens are handed over by hand through Robolectric shadows.
 */
package com.h20.customer.home;

import static com.h20.customer.TestSupport.binding;
import static com.h20.customer.TestSupport.row;
import static com.h20.customer.TestSupport.rowCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.h20.customer.R;
import com.h20.customer.SplashActivity;
import com.h20.customer.TestSupport;
import com.h20.customer.api.ApiClient;
import com.h20.customer.auth.MainActivity;
import com.h20.customer.binding.AbstractHomeBottomBinding;
import com.h20.customer.binding.FilterOrderBinding;
import com.h20.customer.binding.HomeLayoutBinding;
import com.h20.customer.binding.OrderListBinding;
import com.h20.customer.model.orderListData.Result;
import com.h20.customer.order.GenerateOrderActivity;
import com.h20.customer.order.OrderDetailActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeOrdersTest {

    private Backend backend;
    /**
     * The auth token from TestSupport.login(), used to place orders and, in the session test, to
     * log the session out on the server.
     */
    private String token;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        token = TestSupport.login();
    }

    private static MyOrdersFragment ordersTab(HomeActivity home) {
        // Returns null until home has added its orders tab, which several tests poll for before
        // reading it.
        return (MyOrdersFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RunningOrderFragment page(HomeActivity home, int position) {
        return (RunningOrderFragment) ordersTab(home).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private static OrderListBinding list(HomeActivity home, int position) {
        return binding(page(home, position));
    }

    /**
     * Keeps null for null entries instead of skipping them, so a test can wait until the list
     * holds no null entry.
     */
    private static List<String> orderIds(OrderListBinding list) {
        List<String> ids = new ArrayList<>();
        for (Result r : list.getOrderListData().getResult()) ids.add(r == null ? null : r.getIOrderId());
        return ids;
    }

    @Test
    public void loggedInStartOpensHomeWhichStoresSettingsShowsOrdersAndOpensNewOrder() {
        TestSupport.launch(SplashActivity.class);
        HomeActivity home = TestSupport.launch(TestSupport.awaitStarted(HomeActivity.class));

        TestSupport.idleUntil(() -> ordersTab(home) != null);
        // A stored min_bottle_count of 2 shows that home fetched the app settings and saved them.
        assertEquals("2", TestSupport.setting("min_bottle_count"));
        AbstractHomeBottomBinding tabs = binding(home);
        assertTrue(tabs.ordersTab.isSelected());

        tabs.generateOrderTab.performClick();
        TestSupport.awaitStarted(GenerateOrderActivity.class);
    }

    @Test
    public void runningListPagesOnScrollAndHistoryRowOpensTheOrder() {
        TestSupport.storeSettings();
        // Eleven orders are one more than the ten rows the first page shows, so scrolling has to
        // load a second page holding one order.
        for (int i = 0; i < 11; i++) TestSupport.placeOrder(token, TestSupport.deliveryDay(i), 2, false, false);
        HomeActivity home = TestSupport.launch(HomeActivity.class);

        TestSupport.idleUntil(() -> page(home, 0) != null && rowCount(list(home, 0).orderRecycler) == 10);
        // one-time orders have no next order date
        assertFalse(TestSupport.withText(row(list(home, 0).orderRecycler, 0), home.getString(R.string.your_next_order_date)).isShown());
        // Scrolling far past the end asks for the next page. The wait ends only when all 11 ids
        // are present and none is null.
        list(home, 0).orderRecycler.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> orderIds(list(home, 0)).size() == 11 && !orderIds(list(home, 0)).contains(null));

        HomeLayoutBinding orders = binding(ordersTab(home));
        assertEquals(2131362479, orders.viewPager.getId());
        orders.viewPager.setCurrentItem(1);
        TestSupport.idleUntil(() -> list(home, 1).getOrderListData() != null && rowCount(list(home, 1).orderRecycler) == 1);
        // The history page lists one order, 601, that the backend holds for this user before any
        // order is placed.
        assertEquals("601", orderIds(list(home, 1)).get(0));
        ((ViewGroup) row(list(home, 1).orderRecycler, 0)).getChildAt(0).performClick();

        Intent detail = TestSupport.awaitStarted(OrderDetailActivity.class);
        assertEquals("601", detail.getStringExtra("orderID"));
        // A history row opens the detail with delivered_order set.
        assertTrue(detail.getBooleanExtra("delivered_order", false));
    }

    @Test
    public void settingsArrivingAfterHomeWasSentToTheBackgroundStillOpenTheOrders() {
        // the settings request starts in onCreate; the screen goes to the background before its reply
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class)
                .create().start().resume().pause().saveInstanceState(new Bundle()).stop();

        // appSetting turns non-empty once the settings reply has been saved while home is stopped.
        // Only after that is home resumed, to check that it still opens its orders.
        TestSupport.idleUntil(() -> !new UserPrefs(controller.get()).getString("appSetting").isEmpty());
        controller.start().resume();
        TestSupport.idleUntil(() -> ordersTab(controller.get()) != null);
        assertTrue(TestSupport.<AbstractHomeBottomBinding>binding(controller.get()).ordersTab.isSelected());
    }

    @Test
    public void settingsThatFailOnTheFirstStartAreAskedForAgainFromTheAlert() {
        // With the backend down, the settings request fails and an alert appears. setDown(false)
        // sits in finally so the backend comes back even if the wait fails, letting the retry
        // below succeed.
        backend.setDown(true);
        HomeActivity home;
        try {
            home = TestSupport.launch(HomeActivity.class);
            TestSupport.idleUntil(() -> TestSupport.alertDialog() != null);
        } finally {
            backend.setDown(false);
        }
        // Without settings, home adds no orders tab.
        assertEquals(null, ordersTab(home));
        // The alert's positive button asks for the settings again, and their arrival then opens
        // the orders tab.
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> ordersTab(home) != null);
        assertTrue(TestSupport.<AbstractHomeBottomBinding>binding(home).ordersTab.isSelected());
    }

    @Test
    public void returningFromAnOrderReloadsTheRunningListWithoutDuplicates() {
        TestSupport.storeSettings();
        for (int i = 0; i < 11; i++) TestSupport.placeOrder(token, TestSupport.deliveryDay(i), 2, false, false);
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        TestSupport.idleUntil(() -> page(home, 0) != null && rowCount(list(home, 0).orderRecycler) == 10);
        list(home, 0).orderRecycler.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> orderIds(list(home, 0)).size() == 11 && !orderIds(list(home, 0)).contains(null));

        ((ViewGroup) row(list(home, 0).orderRecycler, 10)).getChildAt(0).performClick();
        // The clicked row at index 10 is the eleventh order, the one from the second page. Its
        // detail was started for a result, and returning RESULT_OK makes home reload the running
        // list.
        ShadowActivity.IntentForResult detail = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(detail.intent, Activity.RESULT_OK, new Intent());

        // After the reload the list shows the first page's ten rows again. A set size of 10 proves
        // none of them repeats.
        TestSupport.idleUntil(() -> orderIds(list(home, 0)).size() == 10);
        assertEquals(10, new HashSet<>(orderIds(list(home, 0))).size());
    }

    @Test
    public void noRunningOrdersShowsTheEmptyState() {
        TestSupport.storeSettings();
        HomeActivity home = TestSupport.launch(HomeActivity.class);

        TestSupport.idleUntil(() -> page(home, 0) != null && list(home, 0).getOrderListData() != null);
        // totalText serves as the empty state here: it is visible while the recycler is gone.
        assertEquals(View.VISIBLE, list(home, 0).totalText.getVisibility());
        assertEquals(View.GONE, list(home, 0).orderRecycler.getVisibility());
    }

    /**
     * DatePickerDialog months count from zero, hence getMonthValue() - 1. The positive button
     * confirms the date into the field that opened the picker.
     */
    private static void pickDate(View field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void historyFiltersByDateRangeAndTypeAndBackClearsTheFilter() {
        TestSupport.storeSettings();
        LocalDate first = TestSupport.deliveryDay(1), second = TestSupport.deliveryDay(3);
        // The one-time and recurring orders share the first day, and the third order falls on the
        // second.
        String oneTime = TestSupport.placeOrder(token, first, 2, false, false);
        String recurring = TestSupport.placeOrder(token, first, 2, true, false);
        String later = TestSupport.placeOrder(token, second, 2, false, false);
        // Completing all three moves them to history, which with order 601 already there shows
        // four rows.
        for (String id : new String[]{oneTime, recurring, later}) backend.advanceOrder(id, "Completed");
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        TestSupport.idleUntil(() -> page(home, 1) != null);
        HomeLayoutBinding orders = binding(ordersTab(home));
        orders.viewPager.setCurrentItem(1);
        TestSupport.idleUntil(() -> list(home, 1).getOrderListData() != null && rowCount(list(home, 1).orderRecycler) == 4);

        orders.fabAdd.performClick();
        Intent request = TestSupport.awaitStarted(FilterOrderActivity.class);
        FilterOrderActivity filter = TestSupport.launch(request);
        FilterOrderBinding form = binding(filter);
        // keywordEdit holds the start date and startDateEdit shows the order type, as the two
        // assertions below confirm.
        pickDate(form.keywordEdit, first);
        pickDate(form.endDateEdit, first.plusDays(1));
        // With a one-day range from the first day and position 2 of array_order_type picked, only
        // the one-time order matches.
        form.statusSpinner.setSelection(2);
        TestSupport.idle();
        assertEquals(filter.getResources().getStringArray(R.array.array_order_type)[2], form.startDateEdit.getText().toString());
        assertEquals(AppUtils.convertDateFormat(first.toString(), "yyyy-MM-dd", "dd MMM yyyy"), form.keywordEdit.getText().toString());
        TestSupport.text(form.getRoot(), filter.getString(R.string.home_apply)).performClick();

        // Apply sets RESULT_OK, and the filter screen's result intent is passed to home, which
        // reloads history with the filter.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        TestSupport.idleUntil(() -> orderIds(list(home, 1)).equals(Collections.singletonList(oneTime)));

        orders.fabAdd.performClick();
        Intent secondRequest = TestSupport.awaitStarted(FilterOrderActivity.class);
        FilterOrderActivity again = TestSupport.launch(secondRequest);
        // Back cancels the filter screen. Home receiving RESULT_CANCELED clears the filter and
        // lists all four orders again.
        again.onBackPressed();
        TestSupport.idleUntil(again::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        shadowOf(home).receiveResult(secondRequest, Activity.RESULT_CANCELED, null);
        TestSupport.idleUntil(() -> orderIds(list(home, 1)).size() == 4);
    }

    @Test
    public void expiredSessionShowsLoginAgainAndItsButtonLogsOut() {
        TestSupport.storeSettings();
        // Logging the token out on the server first makes home's requests come back as an expired
        // session.
        ApiClient.getApiService().logout(token).blockingFirst();
        HomeActivity home = TestSupport.launch(HomeActivity.class);

        TestSupport.idleUntil(() -> TestSupport.alertDialog() != null);
        assertEquals("You need to login again", TestSupport.alertMessage());
        TestSupport.alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent welcome = TestSupport.awaitStarted(MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK on the welcome intent removes home from the task, and the saved
        // login has to be gone as well.
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new UserPrefs(home).isLoggedIn());
    }
}
