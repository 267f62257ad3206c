/*
 * Shows the user's ratings and reviews a page at a time. loadRatings requests the page held in the
 * 1-based page field, then either replaces the bound result or appends its ratings. The scroll
 * listener requests later pages and marks them with a null placeholder row and the loading flag.
 * Each request is added to a CompositeDisposable that is cleared in onDestroy, so responses that
 * arrive after the activity is destroyed are not delivered.
 */
package com.h20.customer.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.RatingAndReviewBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userRateData.Rating;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;


import java.net.SocketTimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RatingAndReviewActivity extends AppCompatActivity {
    /**
     * Null items render row_loading, the placeholder shown while the next page loads, and all
     * other items use row_ratting.
     */
    public final ItemBinding<Rating> adapter = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(16, item != null ? R.layout.row_ratting : R.layout.row_loading));
    private RatingAndReviewBinding binding;
    private UserPrefs prefs;
    /**
     * page starts at 1 and is turned into the server's 0-based offset in loadRatings.
     */
    private int page = 1;
    /**
     * loading is set when a next page is requested and cleared when that request ends.
     */
    private boolean loading = false;
    private int totalRecords = 0;
    private final CompositeDisposable disposables = new CompositeDisposable();
    Context context;

    private void setupPagination() {

        binding.reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) binding.reviewList.getLayoutManager();
                if (dy > 0) {
                    int visibleItemCount = manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    int pastVisibleItems = manager.findFirstVisibleItemPosition();

                    // The end test compares against the size of the bound rating list. For
                    // example, 4 visible rows starting at position 6 reach a list of 10.
                    if (!loading && (visibleItemCount + pastVisibleItems >= binding.getResult().getRating().size())) {
                        loading = true;
                        // More is requested only while fewer ratings are loaded than the total
                        // from the last successful response.
                        if (binding.getResult().getRating().size() < totalRecords) {
                            page++;
                            binding.getResult().getRating().add(null);
                            loadRatings();
                        }
                    }
                }
            }
        });
    }


    public void loadRatings() {

        if (!AppUtils.isNetworkAvailable(context)) {
            loading = false;
            // Undoes the scroll listener's increment and placeholder so the same page is retried
            // on the next scroll. Page 1 has neither to undo.
            if (page > 1) {
                page--;
                binding.getResult().getRating().remove(null);
            }
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        // The blocking loader is shown only for the first page. Later pages rely on the
        // placeholder row.
        if (page == 1)
            AppUtils.showLoader(context);
        // The user id is stored as an int and sent as a string. The offset the server reads is
        // 0-based, so page 1 is sent as offset 0.
        disposables.add(ApiClient.getApiService().getRateReviews(prefs.getString("txAuthToken"), String.valueOf(prefs.getInt("iUserId")), page - 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    loading = false;
                    // Before the body is read, the first page dismisses the loader and scrolls to
                    // the top, and later pages drop their placeholder.
                    if (page == 1) {
                        AppUtils.dismissLoader();
                        binding.reviewList.scrollToPosition(0);
                    } else {
                        binding.getResult().getRating().remove(null);
                    }

                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                // The total is refreshed from every successful page. A missing
                                // total sets it to 0, which stops further paging.
                                totalRecords = (response.body().getTotalRecord() != null) ? Integer.parseInt(response.body().getTotalRecord()) : 0;
                                if (page == 1) {
                                    totalRecords = (response.body().getTotalRecord() != null) ? Integer.parseInt(response.body().getTotalRecord()) : 0;
                                    // Page 1 replaces the whole bound result, while later pages
                                    // append only their ratings to the existing list.
                                    binding.setResult(response.body().getResult());
                                } else {
                                    binding.getResult().getRating().addAll(response.body().getResult().getRating());
                                }
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new RatingAndReviewClickListener(this));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            Generic generic;
                            if ((generic = GenericResponseParser.parseGeneric(response)) != null && generic.getResponseStatus() != null) {
                                // Both branches show the message from the parsed error body.
                                if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                }
                            } else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }

                    } else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }, throwable -> {
                    loading = false;
                    throwable.printStackTrace();
                    // Later pages remove their placeholder and step page back so they can be
                    // retried. The loader is dismissed on every error.
                    if (page == 1)
                        AppUtils.dismissLoader();
                    else {
                        binding.getResult().getRating().remove(null);
                        page--;
                    }
                    AppUtils.dismissLoader();
                    if (throwable instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating_and_review);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_rating_n_review)));
        // A fixed extra of true is bound into every row before the item binding is attached to the
        // list.
        adapter.bindExtra(41, true);
        binding.setRatings(adapter);
        binding.setPresenter(new RatingClickListener());
        setupPagination();
        // The pagination listener is attached before the first load, and both read the binding set
        // above.
        loadRatings();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes pending requests, so their callbacks stop touching the binding once
        // the activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    public class RatingClickListener implements TitleBarClickListener {

        @Override
        public void ivLeftClicked(View view) {
            // The back icon closes the screen, and the other three title-bar callbacks are empty.
            finish();
        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void ivRightClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view) {

        }
    }


}
