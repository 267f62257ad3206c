/*
 * Pages through the user's notifications into the list bound on the activity: onCreate binds the
 * list and sets RESULT_OK, a scroll listener asks for the next page, and an ItemTouchHelper
 * confirms and deletes a swiped row. page, totalRecords and loading are the shared paging state;
 * loadNotifications reads page to tell a first load (loader, replace the data) from a later one
 * (placeholder row, append), and rolls page back when a later page cannot be sent or errors. Row
 * taps go through NotificationListener to markRead and OrderDetailActivity, and replies are
 * reported through handleGeneric, showStatus, showError or showFailure.
 */
package com.h20.customer.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.NotificationBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.notificationData.NotificationData;
import com.h20.customer.model.notificationData.Result;
import com.h20.customer.order.OrderDetailActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import retrofit2.Response;

/**
 * The user's notifications, one page at a time (auth/getnotification). Tapping a row marks it read
 * and opens the order it names; a left swipe deletes it after a confirmation. Started for result
 * 123 by MyOrdersFragment and ProfileFragment; it always returns RESULT_OK so they refresh their
 * badge.
 */
public class NotificationActivity extends AppCompatActivity {

    private NotificationBinding binding;
    private Context context;
    private UserPrefs session;
    /**
     * Zero-based page last asked for; raised before a later page is fetched and lowered again if
     * that fetch cannot be sent or errors.
     */
    private int page = 0;
    /**
     * The server's total from the last OK page; the scroll listener stops asking once the list
     * holds this many, and a delete lowers it by one.
     */
    private int totalRecords = 0;
    /**
     * True from the scroll trigger until that page's reply, so one fling asks for only one page.
     */
    private boolean loading = false;

    // Variable 16 is the row's notification; a null item is the paging placeholder (loading row)
    public final ItemBinding<Result> adapter = ItemBinding.of((itemBinding, position, item) ->
            itemBinding.set(16, item != null ? R.layout.row_notification_item : R.layout.row_loading));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.home_notifications)));
        NotificationListener listener = new NotificationListener();
        binding.setHandler(listener);
        // Binds the same listener as variable 36 of every row, so row taps reach onItemClicked.
        adapter.bindExtra(36, listener);
        binding.setResults(adapter);
        // Set before anything loads, so even an immediate back returns RESULT_OK.
        setResult(RESULT_OK);

        binding.notificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Asks for more only on a downward scroll, with no page in flight, the last item
                // in view and fewer rows held than totalRecords. Example: 10 rows held, 25 total,
                // first visible 4 and 6 children: 4 + 6 >= 10 asks for page 1.
                if (dy > 0 && !loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()
                        && binding.getData().getResult().size() < totalRecords) {
                    loading = true;
                    page++;
                    // Adds the null placeholder, which the item binding shows as the loading row,
                    // after the current scroll pass; loadNotifications removes it when the page
                    // settles.
                    recyclerView.post(() -> {
                        binding.getData().getResult().add(null);
                        loadNotifications();
                    });
                }
            }
        });

        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is captured now; the dialog callbacks use it later to pick the row
                // or to redraw it.
                int position = viewHolder.getAdapterPosition();
                AppUtils.showConfirmDialog(context, getString(R.string.lbl_sureDelete),
                        (dialog, which) -> {
                            dialog.dismiss();
                            deleteNotification(binding.getData().getResult().get(position));
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                            // A cancelled delete redraws the row, bringing back the item swiped
                            // away.
                            binding.notificationList.getAdapter().notifyItemChanged(position);
                        },
                        getString(R.string.lbl_yes), getString(R.string.lbl_no));
            }
        }).attachToRecyclerView(binding.notificationList);

        loadNotifications();
    }

    /**
     * Page 0 shows the loader and replaces the bound data; later pages replace the placeholder row
     * with their rows. No notifications (404) binds an empty list, which shows the empty text.
     */
    private void loadNotifications() {
        // Without a network a later page undoes its trigger: the placeholder goes, page drops back
        // and loading clears so scrolling can try again; page 0 only shows the alert.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            if (page > 0) {
                loading = false;
                binding.getData().getResult().remove(null);
                page--;
            }
            return;
        }
        if (page == 0) {
            AppUtils.showLoader(context);
        }
        ApiClient.getApiService().getNotifications(session.getString("txAuthToken"), page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // Loading is cleared and the placeholder removed before the status checks, so
                    // both happen on every reply, good or bad.
                    loading = false;
                    if (page == 0) {
                        AppUtils.dismissLoader();
                    } else {
                        binding.getData().getResult().remove(null);
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                            // The total arrives as a string; a missing one counts as 0, which
                            // stops further paging.
                            totalRecords = response.body().getTotalRecord() != null ? Integer.parseInt(response.body().getTotalRecord()) : 0;
                            if (page == 0) {
                                binding.setData(response.body());
                            } else {
                                // Later pages append to the bound list in place; page 0 swaps the
                                // whole data object.
                                binding.getData().getResult().addAll(response.body().getResult());
                            }
                        } else {
                            showStatus(response.body().getResponseStatus(), response.body().getMsg());
                        }
                    } else {
                        Generic generic = GenericResponseParser.parseGeneric(response);
                        // A 404 means no notifications: on page 0 an empty NotificationData is
                        // bound so the empty text shows, and on a later page nothing changes.
                        if (generic != null && StatusCodes.HTTP_NOT_FOUND.equals(generic.getResponseStatus())) {
                            if (page == 0) {
                                binding.setData(new NotificationData());
                            }
                        } else {
                            showError(generic);
                        }
                    }
                }, throwable -> {
                    loading = false;
                    if (page == 0) {
                        AppUtils.dismissLoader();
                    } else {
                        binding.getData().getResult().remove(null);
                        // The failed page is given back so the next scroll asks for it again.
                        page--;
                    }
                    showFailure(throwable);
                });
    }

    /**
     * Tells the backend the notification was read and shows it as read.
     */
    private void markRead(Result notification) {
        // Without a network nothing is sent and the row stays unread, so a later tap tries again.
        if (!AppUtils.isNetworkAvailable(context)) {
            return;
        }
        ApiClient.getApiService().markNotificationRead(session.getString("txAuthToken"), notification.getINotificationId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (handleGeneric(response)) {
                        // The notification is written back at its own index so the list sees a
                        // change at that row; a row no longer held (index -1) is skipped.
                        notification.setEReadStatus("Read");
                        int index = binding.getData().getResult().indexOf(notification);
                        if (index >= 0) {
                            binding.getData().getResult().set(index, notification);
                        }
                    }
                }, this::showFailure);
    }

    private void deleteNotification(Result notification) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);
        ApiClient.getApiService().deleteNotification(session.getString("txAuthToken"), notification.getINotificationId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    AppUtils.dismissLoader();
                    if (handleGeneric(response)) {
                        // On success the row goes and totalRecords drops by one, keeping the
                        // paging check in step with the server's count.
                        binding.getData().getResult().remove(notification);
                        totalRecords--;
                    } else {
                        // Any failure redraws the whole list, which brings back the row hidden by
                        // the swipe.
                        binding.notificationList.getAdapter().notifyDataSetChanged();
                    }
                }, throwable -> {
                    AppUtils.dismissLoader();
                    binding.notificationList.getAdapter().notifyDataSetChanged();
                    showFailure(throwable);
                });
    }

    /**
     * True for an OK reply; anything else is shown to the user.
     */
    private boolean handleGeneric(Response<Generic> response) {
        // Returning false lets callers undo their change: markRead leaves the row unread and
        // deleteNotification redraws the list.
        if (response.isSuccessful()) {
            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                return true;
            }
            showStatus(response.body().getResponseStatus(), response.body().getMsg());
        } else {
            showError(GenericResponseParser.parseGeneric(response));
        }
        return false;
    }

    /**
     * An expired session (204) offers only logging out; other statuses show the server message.
     */
    private void showStatus(Integer status, String msg) {
        if (status.equals(StatusCodes.HTTP_NO_CONTENT)) {
            AppUtils.showAlertDialog(context, getString(R.string.app_name), msg, (dialog, which) -> AppUtils.logoutUser(context));
        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), msg);
        }
    }

    private void showError(Generic generic) {
        // A parsed body without a status gets the server-issue text instead of its message.
        if (generic != null && generic.getResponseStatus() != null) {
            AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
        } else {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
        }
    }

    private void showFailure(Throwable throwable) {
        throwable.printStackTrace();
        // Timeouts get their own text; every other failure shares the server-issue text.
        AppUtils.showAlert(context, getString(R.string.app_name),
                getString(throwable instanceof SocketTimeoutException ? R.string.msg_request_timeout : R.string.lbl_server_issue));
    }

    /**
     * The header's back icon closes the screen; a row tap marks an unread notification read and
     * opens the order it names (admin notifications name none).
     */
    public class NotificationListener implements TitleBarClickListener {

        public void onItemClicked(View view, Result notification) {
            // Only unread rows go to markRead, so tapping a read row makes no call.
            if (!"Read".equals(notification.getEReadStatus())) {
                markRead(notification);
            }
            // The order opens whether or not marking read succeeds; a row with an empty order id
            // is only marked read.
            if (!TextUtils.isEmpty(notification.getIOrderId())) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderID", notification.getIOrderId());
                startActivity(intent);
            }
        }

        @Override
        public void ivLeftClicked(View view) {
            finish();
        }

        @Override
        public void ivRightClicked(View view) {
        }

        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void tvRightClicked(View view) {
        }
    }
}
