/*
 * Shows a paged list of the user's orders, optionally filtered by status, date and type. The
 * delivered_order argument chooses between all orders and only delivered ones. loadOrders requests
 * the current page with the stored auth token; page 0 replaces the whole list, and later pages are
 * appended. While a further page is in flight, a null item stands in as a loading row. The scroll
 * listener advances page when the end of the list is reached and fewer than totalRecords items are
 * held, and a page check drops responses for a page that is no longer current. Loading restarts
 * from page 0 when the fragment becomes visible to the user, when filters are applied, and when
 * the order detail screen returns RESULT_OK. An HTTP_NOT_FOUND error is reported to the parent
 * fragment through OnDataErrorListener.
 */
package com.h20.customer.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.OrderListBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.orderListData.OrderListData;
import com.h20.customer.model.orderListData.Result;
import com.h20.customer.order.OrderDetailActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RunningOrderFragment extends Fragment {
    // Raw numbers are generated data-binding variable ids
    public final ItemBinding<Result> adapter = ItemBinding.of((binding, position, data) -> {

        if (data != null) {
            binding.set(65, R.layout.row_running_order);
        } else {
            binding.set(16, R.layout.row_loading);
        }
        binding.bindExtra(71, position);

    });
    private OrderListBinding binding;
    private UserPrefs session;
    /**
     * Read from the delivered_order argument. When true, the request sends "1" as the delivered
     * flag, and the detail screen receives the same value.
     */
    private boolean deliveredOnly;
    /**
     * Zero-based page index sent to the API. It is rolled back when a later page fails, so the
     * next scroll asks for the same page again.
     */
    private int page = 0;
    /**
     * Total count reported by the server; the scroll listener stops requesting pages once the held
     * list reaches it.
     */
    private int totalRecords = 0;
    /**
     * Set by the scroll listener before it requests a page and cleared in the callbacks of
     * loadOrders, so one end-of-list event starts at most one request.
     */
    private boolean loading = false;
    private boolean pendingLoad = false;
    /**
     * Holds the last value passed to setUserVisibleHint, so onViewCreated can start the first load
     * if the fragment was made visible before its view existed.
     */
    private boolean visible =false;
    private OnDataErrorListener listener;
    /**
     * Filters are null when unset; applyFilters turns empty strings into null.
     */
    private String filterStatus = null;
    private String filterDate = null;
    private String filterType = null;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-visible because ErrorDialogListener reads it to log the user out.
     */
    Context context;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of RunningOrderFragment.
     */
    public static RunningOrderFragment newInstance() {
        RunningOrderFragment fragment = new RunningOrderFragment();

        return fragment;
    }


    /**
     * Loads the next page when the user scrolls down to the end. For example, with 20 items and 5
     * visible starting at position 15, 5 + 15 >= 20 fires the check. If totalRecords is 45 and 20
     * items are held, page goes from 0 to 1 and a request follows.
     */
    private void setupScrollListener() {
        binding.orderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.orderRecycler.getLayoutManager();
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    //load when the end of the list is reached
                    if (!loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // loading is raised even when every record is already held, so further
                            // scrolls do nothing until a later load's callback lowers it.
                            loading = true;

                            //load if all records are not fetched
                            if (binding.getOrderListData().getResult().size() < totalRecords) {
                                page++;
                                // The list change and the request are posted instead of running
                                // inside the scroll callback, because RecyclerView rejects adapter
                                // updates made from inside a scroll callback.
                                binding.orderRecycler.post(() -> {
                                    // The null item shows the loading row; the callbacks remove it
                                    // before appending results or rolling back.
                                    binding.getOrderListData().getResult().add(null);
                                    //Call api for the next page
                                    loadOrders();

                                });
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Stores the parent as the receiver of onDataError. A parent that does not implement the
     * interface fails here with a clearer message.
     */
    public void attachListener(Fragment fragment){
        try {
            listener = (OnDataErrorListener)fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must implement OnDataErrorListener");
        }
    }
    public interface OnDataErrorListener {
        void onDataError();
    }
    /**
     * Resets to page 0 and loads with the new filters. The page-0 response replaces the whole
     * list, so nothing is cleared beforehand.
     */
    public void applyFilters(String filterStatus,String filterDate,String filterType){
        page = 0;
        this.filterStatus = TextUtils.isEmpty(filterStatus)?null: filterStatus;
        this.filterDate = TextUtils.isEmpty(filterDate)?null: filterDate;
        this.filterType = TextUtils.isEmpty(filterType)?null: filterType;
        loadOrders();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 118 comes from OrderClickHandler. The reload restarts from page 0 and keeps the filters.
        if (requestCode == 118 && resultCode == Activity.RESULT_OK) {
            //Reload the list after returning from the order details
           page = 0;
           loadOrders();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getActivity();
        session = new UserPrefs(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_running_order, container, false);
        // getArguments() must return non-null here; newInstance sets no arguments, so whoever
        // creates the fragment has to supply a Bundle.
        deliveredOnly = getArguments().getBoolean("delivered_order", false);
        // The click handler is bound once as an extra on the item binding, so every row can call
        // onOrderClicked with its Result.
        adapter.bindExtra(36, new OrderClickHandler());
        binding.setResultList(adapter);
        setupScrollListener();
        return binding.getRoot();
    }

    /**
     * Requests the current page with the token, the delivered flag and the filters. Only page 0
     * shows the full-screen loader; later pages rely on the placeholder row.
     */
    private void loadOrders() {
        //Check Internet connection
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            // Without a network, a later page is undone: its placeholder is removed and page steps
            // back, so scrolling again retries it.
            if (page > 0) {
                binding.getOrderListData().getResult().remove(null);
                page--;
            }
            loading = false;
            return;
        }
        if (page == 0) {
            AppUtils.showLoader(context);

        }
        String u_d_flag=deliveredOnly?"1":null;
        // Captured so the callbacks can tell whether page has moved since the request. For
        // example, if applyFilters resets page to 0 while page 2 is in flight, page 2's response
        // is dropped. A dropped callback leaves loading and the loader untouched.
        final int requestedPage = page;
        disposables.add(ApiClient.getApiService().getOrderList(session.getString("txAuthToken"), page,u_d_flag,filterStatus,filterDate,filterType)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(orderListDataApiResponse -> {
            if (requestedPage != page) return;
            loading = false;

            if (page == 0) {
                AppUtils.dismissLoader();
                // A fresh first page scrolls back to the top. On later pages, remove(null) takes
                // away the placeholder before the results are appended.
                binding.orderRecycler.scrollToPosition(0);
            } else {
                binding.getOrderListData().getResult().remove(null);
            }

            if (orderListDataApiResponse != null) {
                if (orderListDataApiResponse.isSuccessful()) {
                    if (orderListDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {

                        // Integer.parseInt reads the server's totalRecord string, and a missing
                        // value counts as zero. For example, "45" lets the list grow to 45 items
                        // before paging stops.
                        totalRecords = orderListDataApiResponse.body().getTotalRecord() != null ? Integer.parseInt(orderListDataApiResponse.body().getTotalRecord()) : 0;
                        if (page == 0) {
                            totalRecords = orderListDataApiResponse.body().getTotalRecord() != null ? Integer.parseInt(orderListDataApiResponse.body().getTotalRecord()) : 0;
                            binding.setOrderListData(orderListDataApiResponse.body());
                        } else {
                            binding.getOrderListData().getResult().addAll(orderListDataApiResponse.body().getResult());
                        }
                    } else if (orderListDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                        // Inside this lambda, this is the fragment, so ErrorDialogListener logs
                        // out using its context.
                        AppUtils.showAlertDialog(context, getString(R.string.app_name), orderListDataApiResponse.body().getMsg(), new ErrorDialogListener(this));
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), orderListDataApiResponse.body().getMsg());
                    }
                } else {
                    Generic generic = GenericResponseParser.parseGeneric(orderListDataApiResponse);
                    if (generic != null) {
                        // For a non-2xx response, HTTP_NOT_FOUND means no orders: the parent is
                        // told through onDataError, and the list is replaced with an empty
                        // OrderListData. listener has to be attached before this point. Any other
                        // status shows its message, and a missing status or unparsable body shows
                        // the server-issue text.
                        if (generic.getResponseStatus() != null && !generic.getResponseStatus().equals(StatusCodes.HTTP_NOT_FOUND)) {
                            AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                        } else if (generic.getResponseStatus() != null && generic.getResponseStatus().equals(StatusCodes.HTTP_NOT_FOUND)) {
                           listener.onDataError();
                            binding.setOrderListData(new OrderListData());
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
            }
        }, throwable -> {
            // Mirrors the offline case: a failed later page is undone so the next scroll retries
            // it, while a failed page 0 only dismisses the loader.
            if (requestedPage != page) return;
            loading = false;

            throwable.printStackTrace();
            if (page == 0) {
                AppUtils.dismissLoader();
            } else {
                binding.getOrderListData().getResult().remove(null);
                page--;
            }

            if (throwable instanceof SocketTimeoutException) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
            } else {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes in-flight requests, so their callbacks never reach a binding whose
        // view is gone. The container can still take requests if the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Target for order row clicks, bound through the item binding extra.
     */
    public class OrderClickHandler {

        public void onOrderClicked(View view, Result result) {
            Intent i = new Intent(context, OrderDetailActivity.class);
            i.putExtra("delivered_order", deliveredOnly);
            i.putExtra("orderID", result.getIOrderId());
            // Code 118 makes onActivityResult reload from page 0 when the detail screen returns
            // RESULT_OK.
            startActivityForResult(i, 118);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("DATA","onViewCreated::"+visible+"::"+!pendingLoad);
        // Covers a fragment marked visible before its view existed. The first load happens here,
        // with page and filters reset and the parent fragment attached as listener.
        if (visible && !pendingLoad) {
            page = 0;
            filterStatus = null;
            filterDate = null;
            filterType = null;
            attachListener(getParentFragment());
            loadOrders();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // The binding exists only after onCreateView, and the list only after a first page-0
        // response, so both are checked.
        if (binding!=null && binding.getOrderListData()!=null){
            binding.getOrderListData().getResult().clear();
        }
        if (isVisibleToUser && getView() != null) {
            page = 0;
            filterStatus = null;
            filterDate = null;
            filterType = null;
            attachListener(getParentFragment());
            loadOrders();
        } else {
            pendingLoad = false;
        }
    }

}
