/*
 * Shows the user's orders in two swipeable tabs under a custom toolbar and keeps a
 * notification-count badge in that toolbar up to date. onCreateView inflates the binding and
 * stores the context and preferences that every later step reads. onViewCreated then wires the
 * pager, tabs, font and page listener, fetches the count once, and registers a local broadcast
 * receiver that refetches it on "notification_update". Toolbar clicks start the notification
 * screen (request 123) or the filter screen (request 120), and onActivityResult either refreshes
 * the count or passes the filter to the second tab's fragment. onDestroyView unregisters the
 * receiver and cancels a request that is still pending.
 */
package com.h20.customer.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.HomeLayoutBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public class MyOrdersFragment extends Fragment implements RunningOrderFragment.OnDataErrorListener {

    /**
     * Titles for the two tabs, in pager order; the adapter takes its page count from this array's
     * length.
     */
    private String[] tabTitles;
    /**
     * The host activity, set in onCreateView; alerts, the loader and intents all use it, so
     * nothing here may run before that.
     */
    private Context context;
    /**
     * Null until onCreateView inflates the layout; every view access goes through it.
     */
    private HomeLayoutBinding binding;
    /**
     * Supplies the auth token sent with the notification-count request.
     */
    private UserPrefs toolbarHelper;
    /**
     * Holds only the most recent count request, so onDestroyView can cancel it if it is still
     * running.
     */
    private Disposable notificationCountDisposable;

    /**
     * Every "notification_update" broadcast triggers a fresh count fetch; it is registered in
     * onViewCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchNotificationCount();
        }
    };

    public MyOrdersFragment() {

    }

    /**
     * Adds getLeft() up the parent chain and stops at the view whose parent is the root view. For
     * example, a view at left 10 inside a parent at left 20 whose parent is the root returns 30.
     * Scroll offsets are not subtracted, and the view must be attached so the chain reaches the
     * root.
     */
    private int getAbsoluteLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getAbsoluteLeft((View) myView.getParent());
    }

    /**
     * Same walk as getAbsoluteLeft, adding getTop() at each level instead.
     */
    private int getAbsoluteTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getAbsoluteTop((View) myView.getParent());
    }

    /**
     * Assumes the TabLayout's first child is a ViewGroup holding one ViewGroup per tab. Every
     * TextView found inside gets the semibold font and keeps its title's original case. It must
     * run after setupWithViewPager, since the tabs do not exist before that.
     */
    private void applyTypeface() {
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);

        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    // The font is loaded from the assets once for each tab TextView.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "myriad-set-pro_semibold.ttf");
                    ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                    ((TextView) tabViewChild).setAllCaps(false);
                }
            }
        }
    }

    /*
     * Get notification count for current logged in user
     */
    private void fetchNotificationCount() {
        // Without a network the method only shows an alert and returns, so no loader is shown and
        // the badge keeps its last value.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        // Both the success and error handlers dismiss this loader, and so does onDestroyView if it
        // cancels the request.
        AppUtils.showLoader(context);

        // The call runs on the io scheduler and its result is observed on the main thread, so the
        // handlers below can touch views directly.
        notificationCountDisposable = ApiClient.getApiService().getNotificationCount(toolbarHelper.getString("txAuthToken"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {

                    AppUtils.dismissLoader();

                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                // The total arrives as a string and is parsed to choose
                                // visibility. For example, "3" shows the badge with the text "3",
                                // while "0" hides it.
                                if (Integer.parseInt(response.body().getTotalRecord()) > 0) {
                                    binding.headerView.rightText.setVisibility(View.VISIBLE);
                                    binding.headerView.rightText.setText(response.body().getTotalRecord());
                                } else {
                                    binding.headerView.rightText.setVisibility(View.GONE);
                                }
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                // A no-content status is handled as a session problem: the alert's
                                // button logs the user out.
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(),
                                        (dialog, which) -> AppUtils.logoutUser(context));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            // For a non-2xx HTTP response, the error body's message is shown if it
                            // parses with a status; otherwise a generic server-issue message
                            // appears.
                            Generic generic = GenericResponseParser.parseGeneric(response);
                            if (generic != null && generic.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                return;
                            }
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }

                }, throwable -> {

                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    // A SocketTimeoutException gets the timeout message, and any other failure
                    // gets the server-issue message.
                    AppUtils.showAlert(context, getString(R.string.app_name),
                            getString((throwable instanceof SocketTimeoutException) ? R.string.msg_request_timeout : R.string.lbl_server_issue));

                });
    }


    public static MyOrdersFragment newInstance() {
        return new MyOrdersFragment();
    }

    @Override
    public void onDataError() {
        // When a child order list reports an error, the collapsing app bar is expanded again, with
        // animation.
        binding.appBar.setExpanded(true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 120 is the filter screen started by openFilter, and 123 is the notification screen
        // started by ivRightClicked.
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                // Apply filter on child fragments
                Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + binding.viewPager.getCurrentItem());
                // "android:switcher:<pagerId>:<position>" is the tag FragmentPagerAdapter gives
                // its pages. The filter reaches the fragment only while page 1 (the
                // delivered-orders list) is showing.
                if (binding.viewPager.getCurrentItem() == 1) {
                    if (fragment != null) {
                        ((RunningOrderFragment) fragment).applyFilters(data.getStringExtra("orderType"), data.getStringExtra("startDate"), data.getStringExtra("endDate"));
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Apply filter on child fragments
                Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + binding.viewPager.getCurrentItem());
                // A cancelled filter screen clears the filter on that page by passing three empty
                // strings.
                if (binding.viewPager.getCurrentItem() == 1) {
                    if (fragment != null) {
                        ((RunningOrderFragment) fragment).applyFilters("", "", "");
                    }
                }
            }
        } else if (requestCode == 123) {

            // The count is refetched only when the notification screen returns RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                // Refresh notification count
                fetchNotificationCount();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cast to FragmentActivity for UserPrefs, so this fragment must be hosted
        // by one.
        context = getActivity();
        toolbarHelper = new UserPrefs((FragmentActivity) context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, container, false);

        // setElevation exists only from API 21, so older devices keep the toolbar's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.headerView.toolbar.setElevation(0);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration at the end of onViewCreated, which stops
        // broadcasts from reaching a destroyed view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        // The loader is dismissed here only for a request that is still live; a finished request
        // has already dismissed it.
        if (notificationCountDisposable != null && !notificationCountDisposable.isDisposed()) {
            notificationCountDisposable.dispose();
            AppUtils.dismissLoader();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawable ids for the header logo and notification icon are passed through the
        // left and right icon fields of ProductState.
        ProductState toolbarModel = new ProductState();
        toolbarModel.setDividerVisible(false);
        toolbarModel.setLeftIcon(R.drawable.header_logo);
        toolbarModel.setRightIcon(R.drawable.icon_notification);

        binding.setViewModel(toolbarModel);
        binding.setHomeHandler(new OrderToolbarListener());

        // The pager opens on page 0, where the add button stays hidden; the page listener shows it
        // only on page 1.
        binding.fabAdd.hide();

        tabTitles = new String[]{getString(R.string.lbl_my_orders), getString(R.string.lbl_order_history)};

        // The child fragment manager ties the page fragments to this fragment, and
        // onActivityResult looks them up by tag in that same manager.
        final OrdersPagerAdapter orderPagerAdapter = new OrdersPagerAdapter(getChildFragmentManager(), context, tabTitles);
        binding.viewPager.setAdapter(orderPagerAdapter);

        // This creates the tab views that applyTypeface styles next, so the order matters.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position != 1) {
                    binding.fabAdd.hide();
                } else {
                    binding.fabAdd.show();
                }
            }
        });

        applyTypeface();

        // Fills the badge once on creation; later refreshes come from broadcasts and the
        // notification screen's result.
        fetchNotificationCount();

        // The receiver uses the local broadcast manager, so only broadcasts sent inside this app
        // reach it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, new IntentFilter("notification_update"));

    }

    /**
     * Click handler bound to the toolbar through the layout; only the right icon and openFilter
     * act.
     */
    public class OrderToolbarListener implements TitleBarClickListener {

        @Override
        public void ivLeftClicked(View view) {

        }

        @Override
        public void ivRightClicked(View view) {
            // Started for a result under request 123, so a RESULT_OK return refreshes the badge.
            Intent notificationIntent = new Intent(context, NotificationActivity.class);
            startActivityForResult(notificationIntent, 123);
        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view) {

        }

        /**
         * Passes the clicked view's centre, size and accent colour to the filter screen, and
         * expects the result under request 120.
         */
        public void openFilter(View view) {
            Intent intent = new Intent(context, FilterOrderActivity.class);
            // Centre is the absolute left plus half the width. For example, a view at absolute
            // left 100 that is 40 wide gives view_x = 120.
            intent.putExtra("view_x", getAbsoluteLeft(view) + view.getWidth() / 2);
            intent.putExtra("view_y", getAbsoluteTop(view) + view.getHeight() / 2);
            intent.putExtra("view_w", view.getWidth());
            intent.putExtra("view_h", view.getHeight());
            intent.putExtra("view_COLOR", ContextCompat.getColor(context, R.color.colorAccent));
            startActivityForResult(intent, 120);
        }

    }
}
