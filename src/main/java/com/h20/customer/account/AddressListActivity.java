/*
 * Shows the user's shipping addresses in a paged RecyclerView, loads further pages as the user
 * scrolls down, deletes an address after a confirmed left swipe, and opens the add or edit form.
 * loadAddresses fetches the page named by pageIndex with the stored auth token. A page 0 result
 * replaces the bound UserAddress and sets totalRecords, while a later page is appended to its
 * result list. While a later page is in flight, a null entry in that list stands for the loading
 * row, and every outcome of the fetch removes it again. pageIndex, totalRecords and isLoading are
 * shared by the scroll listener, the delete path and the result handlers, and all of these run on
 * the main thread.
 */
package com.h20.customer.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.binding.AddressListBinding;
import com.h20.customer.callbacks.AddressActionListener;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userAddresses.Result;
import com.h20.customer.model.userAddresses.UserAddress;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.utils.AppUtils;

import java.net.SocketTimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddressListActivity extends AppCompatActivity {

    private AddressListBinding binding;
    Context context;
    private UserPrefs sessionManager;
    /**
     * Holds the fetch and delete subscriptions so that onDestroy can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Binding variable 16 holds the row item, 71 its position; a null item shows the loading row
    public final ItemBinding<Result> addressAdapter = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(16, item != null ? R.layout.row_user_address : R.layout.row_loading);
        itemBinding.bindExtra(71, Integer.valueOf(position));
    });

    /**
     * Zero-based page sent with each fetch; the scroll listener raises it, and a reload sets it
     * back to 0.
     */
    int pageIndex = 0;
    /**
     * Server-reported total, read from the first page and lowered by one for each successful
     * delete; the scroll listener compares the loaded count with it to decide whether another page
     * exists.
     */
    int totalRecords = 0;
    /**
     * Set when the scroll listener starts a page fetch and cleared by every outcome of
     * loadAddresses, so one scroll burst requests only one page.
     */
    boolean isLoading = false;

    /**
     * Bindings and the scroll and swipe handlers are set up before the first fetch of page 0,
     * which shows the full-screen loader.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionManager = new UserPrefs(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_addresses)));

        setupAdapter();
        setupPagination();
        setupSwipeToDelete();

        loadAddresses();
    }

    @Override
    protected void onDestroy() {
        // Disposing pending subscriptions keeps a fetch or delete that finishes after destruction
        // from touching the binding or showing dialogs.
        disposables.clear();
        super.onDestroy();
    }

    /* =========================================================
       ITEM BINDING FOR ADDRESS LIST
       ========================================================= */
    private void setupAdapter() {
        // Extra binding variables 36 and 43 of the row layouts
        addressAdapter.bindExtra(36, new AddressClickListener());
        // One AddressClickListener is given to the rows as extra variable 36 and another to the
        // layout as the list handler, so clicks bound through either reach the same add and edit
        // methods.
        addressAdapter.bindExtra(43, true);

        // The rows themselves come from the bound UserAddress, which loadAddresses sets later.
        binding.setAddresses(addressAdapter);
        binding.setAddressListHandler(new AddressClickListener());
    }

    /* =========================================================
       PAGINATION HANDLING
       ========================================================= */
    private void setupPagination() {
        // Paging fires only on downward scrolls once the last item is on screen. Example: with 10
        // items, 5 of them visible from position 5, 5 + 5 >= 10. If 10 of a totalRecords of 25 are
        // loaded, pageIndex goes to 1, a null loading row is appended (11 entries) and the next
        // page is fetched.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();

                if (dy > 0) { // Scrolling down
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        isLoading = true;

                        // This check runs before the placeholder is appended, so the placeholder
                        // is not counted.
                        if (binding.getUserAddress().getResult().size() < totalRecords) {
                            pageIndex = pageIndex + 1;
                            //Show loader in recyclerview
                            binding.getUserAddress().getResult().add(null);
                            loadAddresses();
                        }
                    }
                }
            }
        });
    }

    /* =========================================================
       LEFT SWIPE TO DELETE
       ========================================================= */
    private void setupSwipeToDelete() {
        // Left swipes only and no drag: onMove refuses every move.
        ItemTouchHelper.SimpleCallback swipeHandler = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The loading row (a null item) cannot be swiped.
                int position = viewHolder.getAdapterPosition();
                // The position checks keep get() from being called with NO_POSITION or with an
                // index past the end of the list.
                if (position != RecyclerView.NO_POSITION && position < binding.getUserAddress().getResult().size()
                        && binding.getUserAddress().getResult().get(position) == null)
                    return 0;
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row stays in the list while the dialog is open; both dialog buttons use this
                // captured position.
                int position = viewHolder.getAdapterPosition();
                if (direction == ItemTouchHelper.LEFT) {
                    AppUtils.showConfirmDialog(
                            context,
                            getString(R.string.lbl_sureDelete),
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                // Yes passes the position to deleteAddress, which puts the swiped
                                // row back before it calls the server.
                                deleteAddress(position);
                            },
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                binding.recyclerView.getAdapter().notifyItemChanged(position); // Undo swipe
                            },
                            getString(R.string.lbl_yes),
                            getString(R.string.lbl_no)
                    );
                }
            }
        };

        new ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.recyclerView);
    }

    /* =========================================================
       GET ADDRESSES LIST
       ========================================================= */
    private void loadAddresses() {
        // Offline, a paging request is rolled back: the loading row is removed and pageIndex steps
        // back, so the next scroll asks for the same page again. A page 0 request only shows the
        // alert.
        if (!AppUtils.isNetworkAvailable(this)) {
            isLoading = false;
            if (pageIndex > 0) {
                binding.getUserAddress().getResult().remove(null);
                pageIndex = pageIndex - 1;
            }
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        // Only the first page uses the full-screen loader; later pages rely on the null row in the
        // list.
        if (pageIndex == 0) AppUtils.showLoader(context);

        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the handlers below can change the binding directly.
        disposables.add(ApiClient.getApiService().getShippingAddresses(sessionManager.getString("txAuthToken"), pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<Response<UserAddress>>) response -> {
                    isLoading = false;
                    //Hide pagination loader
                    if (pageIndex == 0) {
                        // A page 0 load (first open, after an add or edit, or after a delete)
                        // scrolls the list back to the top.
                        AppUtils.dismissLoader();
                        binding.recyclerView.scrollToPosition(0);
                    } else binding.getUserAddress().getResult().remove(null);

                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                //Handle pagination data
                                if (pageIndex == 0) {
                                    // totalRecords arrives as a string and is parsed, and a
                                    // missing value counts as 0. The page 0 body replaces the
                                    // whole bound list, dropping any pages loaded before it.
                                    totalRecords = response.body().getTotalRecord() != null ? Integer.parseInt(response.body().getTotalRecord()) : 0;
                                    binding.setUserAddress(response.body());
                                } else {
                                    // Later pages are appended after the placeholder has been
                                    // removed above, which keeps the server's order.
                                    binding.getUserAddress().getResult().addAll(response.body().getResult());
                                }
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                // A no-content status in the body shows a dialog whose button is
                                // handled by AddressListErrorListener.
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new AddressListErrorListener(this));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            // A non-2xx reply carries its message in the error body, parsed here
                            // into a Generic; a null result or a null status falls back to the
                            // server-issue text.
                            Generic msg = GenericResponseParser.parseGeneric(response);
                            if (msg != null && msg.getResponseStatus() != null) {
                                if (msg.getResponseStatus() == 404) {
                                    // A 404 reported in the error body means there are no
                                    // addresses: an empty UserAddress is bound and the message is
                                    // only shown as a toast.
                                    binding.setUserAddress(new UserAddress());
                                    AppUtils.showToast(context, msg.getMsg());
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), msg.getMsg());
                                }
                            } else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));

                }, (Consumer<Throwable>) error -> {
                    // Mirrors the offline rollback: a page 0 fetch hides the loader, while a later
                    // page drops its loading row and steps pageIndex back.
                    isLoading = false;
                    error.printStackTrace();
                    if (pageIndex == 0) AppUtils.dismissLoader();
                    else {
                        binding.getUserAddress().getResult().remove(null);
                        pageIndex--;
                    }
                    // Timeouts get their own message; any other error appends the exception
                    // message to the server-issue text.
                    if (error instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue) + "\n\nError:" + error.getMessage());
                }));
    }

    /* =========================================================
       DELETE ADDRESS API
       ========================================================= */
    public void deleteAddress(int position) {
        // Rebinding the swiped row first puts it back in place, whether or not the delete then
        // goes ahead.
        binding.recyclerView.getAdapter().notifyItemChanged(position); // Undo swipe
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);

        // The address id is read from the list entry at the swiped position at the time the
        // request is built.
        disposables.add(ApiClient.getApiService().deleteShippingAddress(sessionManager.getString("txAuthToken"), binding.getUserAddress().getResult().get(position).getIAddressId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<Response<Generic>>) response -> {
                    AppUtils.dismissLoader();

                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                // On success the entry is dropped locally and totalRecords is
                                // lowered to match. Example: with 20 of 25 loaded, one delete
                                // leaves 19 of 24, so the list is reloaded from page 0; with 8 of
                                // 8 loaded it becomes 7 of 7 and no request is made.
                                binding.getUserAddress().getResult().remove(position);
                                totalRecords--;
                                // Server pages shift after a delete, so unloaded addresses are
                                // fetched again from the first page.
                                if (binding.getUserAddress().getResult().size() < totalRecords) {
                                    pageIndex = 0;
                                    loadAddresses();
                                }
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                // A no-content status shows a dialog handled by
                                // AddressListRetryListener, and the entry stays in the list.
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new AddressListRetryListener(this));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            Generic msg = GenericResponseParser.parseGeneric(response);
                            if (msg != null && msg.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), msg.getMsg());
                            } else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));

                }, (Consumer<Throwable>) error -> {
                    // The loader is dismissed on every error, and the list and counters are left
                    // unchanged.
                    error.printStackTrace();
                    AppUtils.dismissLoader();
                    if (error instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }));
    }

    /* =========================================================
       ACTIVITY CALLBACK AFTER ADDING OR EDITING AN ADDRESS
       ========================================================= */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 115 is the request code that both the add and the edit launches use; a RESULT_OK reloads
        // from page 0, replacing the whole list.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115) {
            if (resultCode == RESULT_OK) {
                pageIndex = 0;
                loadAddresses();
            }
        }
    }

    /* =========================================================
       CLICK LISTENER (ADD + EDIT)
       ========================================================= */
    public class AddressClickListener implements TitleBarClickListener, AddressActionListener {

        /**
         * Opens the address form in add mode; its result comes back to onActivityResult under code
         * 115.
         */
        public void onAddClicked(View v) {
            Intent i = new Intent(context, AddNewAddressActivity.class);
            i.putExtra("address_is_new", true);
            startActivityForResult(i, 115);
        }

        @Override
        public void onAddressEdit(View v, Result address) {
            // Edit mode passes the tapped Result itself to the form as the address_data extra.
            Intent i = new Intent(context, AddNewAddressActivity.class);
            i.putExtra("address_is_new", false);
            i.putExtra("address_data", address);
            startActivityForResult(i, 115);
        }

        @Override
        public void onAddressDelete(View v, Result address) {
        }

        @Override
        public void ivLeftClicked(View view) {
            // The left title-bar icon closes the list.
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
