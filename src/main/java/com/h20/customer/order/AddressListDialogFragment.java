/*
 * Full-screen dialog that lists the user's saved addresses page by page and hands a picked address
 * back through AddressSelectListener. onCreateView wires the row layouts and AddressItemHandler
 * into the data binding, attaches a scroll listener and fetches page 0. The scroll listener asks
 * for later pages by raising pageIndex and appending a null placeholder row, and loadAddresses
 * removes that placeholder once the reply or error arrives. The pageIndex, totalRecords and
 * loading fields are shared between the scroll callback and the request callbacks, which all run
 * on the main thread.
 */
package com.h20.customer.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.AddressListBinding2;
import com.h20.customer.callbacks.AddressActionListener;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userAddresses.Result;
import com.h20.customer.model.userAddresses.UserAddress;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import retrofit2.Response;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddressListDialogFragment extends DialogFragment {
    private AddressListBinding2 binding;
    private Context context;
    private UserPrefs prefs;
    /**
     * Zero-based page number sent to the server; raised before a later page is requested and
     * lowered again when that request cannot be made or fails.
     */
    private int pageIndex = 0;
    /**
     * Total count the server reports, read only from the page 0 reply; later pages are fetched
     * while the list holds fewer items than this.
     */
    private int totalRecords = 0;
    /**
     * Set when the scroll listener triggers so further scroll events start no second request until
     * a callback clears it.
     */
    private boolean loading = false;
    private AddressSelectListener addressSelectListener;
    private Disposable disposable;
    // Numeric arguments are generated binding variable ids; a null item shows the loading row
    public final ItemBinding<Result> adapter = ItemBinding.of((itemBinding, position, result) -> {
        itemBinding.set(16, result != null ? R.layout.row_user_address : R.layout.row_loading);
        itemBinding.bindExtra(71, Integer.valueOf(position));
    });

    /**
     * The listener is kept in a field, and the style gives the dialog the FullDialog theme.
     */
    public static AddressListDialogFragment newInstance(AddressSelectListener addressSelectListener) {
        AddressListDialogFragment fragment = new AddressListDialogFragment();
        fragment.setAddressSelectListener(addressSelectListener);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullDialog);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_fragment_address_list, null, false);
        context = getContext();
        prefs = new UserPrefs(context);

        // The same handler type is bound both as a per-row extra and as the dialog-level selection
        // handler.
        adapter.bindExtra(36, new AddressItemHandler());
        adapter.bindExtra(43, false);
        binding.setAddresses(adapter);
        binding.setSelectionHandler(new AddressItemHandler());

        setupScrollListener();
        loadAddresses();

        return binding.getRoot();
    }

    // Loads the next page when the list is scrolled to its end
    private void setupScrollListener() {
        binding.addressList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = ((LinearLayoutManager) binding.addressList.getLayoutManager());

                if (dy > 0) {
                    // Despite the names, this is the count of attached child views, the next is
                    // the total item count, and the one after is the first visible position.
                    int pastVisibleItems = manager.getChildCount();
                    int visibleItemCount = manager.getItemCount();
                    int remainingItems = manager.findFirstVisibleItemPosition();
                    // True once the last item is on screen: with 10 items, first visible position
                    // 6 and 4 children, 4 + 6 >= 10 triggers a load.
                    if (!loading && pastVisibleItems + remainingItems >= visibleItemCount) {
                        loading = true;
                        // When every record is already listed, loading stays true, so later
                        // scrolls skip this check.
                        if ((binding.getUserAddress().getResult().size()) < totalRecords) {
                            pageIndex++;
                            // The null entry makes the adapter show the loading row at the end
                            // while the page is fetched.
                            binding.getUserAddress().getResult().add(null);
                            loadAddresses();
                        }
                    }
                }
            }
        });
    }

    private void loadAddresses() {
        if (!AppUtils.isNetworkAvailable(context)) {
            loading = false;
            // A later page had already raised pageIndex and added the placeholder in the scroll
            // listener, so both are undone here to let the next scroll retry the same page.
            if (pageIndex > 0) {
                pageIndex--;
                binding.getUserAddress().getResult().remove(null);
            }
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        // Only the first page uses the blocking loader; later pages rely on the placeholder row
        // instead.
        if (pageIndex == 0)
            AppUtils.showLoader(context);

        // Work runs on the io scheduler and results are delivered on the main thread, so the
        // callbacks may touch the binding and the shared fields directly.
        disposable = ApiClient.getApiService().getShippingAddresses(prefs.getString("txAuthToken"), pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<UserAddress>>() {
                    @Override
                    public void accept(Response<UserAddress> userAddressApiResponse) {
                        loading = false;

                        if (pageIndex == 0) {
                            AppUtils.dismissLoader();
                            binding.addressList.scrollToPosition(0);
                        } else {
                            // The placeholder is removed before new rows are appended so the
                            // loading row does not stay between old and new results.
                            binding.getUserAddress().getResult().remove(null);
                        }

                        if (userAddressApiResponse != null) {
                            if (userAddressApiResponse.isSuccessful()) {
                                if (userAddressApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    if (pageIndex == 0) {
                                        // A missing total becomes 0, which stops any further page
                                        // requests from the scroll listener.
                                        totalRecords = userAddressApiResponse.body().getTotalRecord() != null ? Integer.parseInt(userAddressApiResponse.body().getTotalRecord()) : 0;
                                        // Page 0 replaces the whole bound model; later pages
                                        // append to its existing result list.
                                        binding.setUserAddress(userAddressApiResponse.body());
                                    } else {
                                        binding.getUserAddress().getResult().addAll(userAddressApiResponse.body().getResult());
                                    }
                                } else if (userAddressApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    // This body status leads to an alert whose button logs the
                                    // user out.
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), userAddressApiResponse.body().getMsg(), (dialog, which) -> AppUtils.logoutUser(context));
                                } else {
                                    Toast.makeText(context, userAddressApiResponse.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // An unsuccessful HTTP reply has its error body parsed; a status
                                // in it means the server's own message is shown, otherwise a
                                // generic server-issue alert.
                                Generic generic = GenericResponseParser.parseGeneric(userAddressApiResponse);
                                if (generic != null && generic.getResponseStatus() != null) {
                                    Toast.makeText(context, generic.getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                }
                            }
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loading = false;
                        throwable.printStackTrace();
                        if (pageIndex == 0) {
                            AppUtils.dismissLoader();
                        } else {
                            binding.getUserAddress().getResult().remove(null);
                            // Unlike the success path, a failed later page also rolls back
                            // pageIndex so the same page is requested on the next scroll.
                            pageIndex--;
                        }
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue) + "\n\nError:" + throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (disposable != null && !disposable.isDisposed()) {
            // The blocking loader was shown only for page 0, so it is dismissed only then.
            if (pageIndex == 0)
                AppUtils.dismissLoader();
            // Disposing stops the callbacks from reaching the binding after the view is gone.
            disposable.dispose();
        }
        super.onDestroyView();
    }

    public void setAddressSelectListener(AddressSelectListener addressSelectListener) {
        this.addressSelectListener = addressSelectListener;
    }

    public interface AddressSelectListener {
        /**
         * Receives this fragment's dialog together with the address row that was acted on.
         */
        void onAddressSelected(Dialog dialog, Result address);
    }

    /**
     * Row and dialog actions from the bound layouts arrive here.
     */
    public class AddressItemHandler implements AddressActionListener {
        public void onDismissClick(@SuppressWarnings("unused") View view) {
            // Dismissing is skipped while the host activity is finishing.
            if (!getActivity().isFinishing()) {
                dismiss();
            }
        }

        @Override
        public void onAddressEdit(View v, Result item) {
        }

        @Override
        public void onAddressDelete(View v, Result item) {
            // A delete action on a row is what reports that row to the select listener.
            addressSelectListener.onAddressSelected(getDialog(), item);
        }
    }
}
