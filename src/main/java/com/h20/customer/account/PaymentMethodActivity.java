/*
 * Lists the user's saved payment cards a page at a time and deletes a card after a left swipe and
 * a confirmation. It can also return a chosen card, or a newly added one, to the caller. loadCards
 * fetches the page held in the page field (0-based) and either replaces the bound UserCards or
 * appends to its result list. The scroll listener requests later pages through the loading flag
 * and a null placeholder row. deleteCard removes the row on success and refetches from page 0 when
 * unloaded cards remain. page, loading and totalRecords are shared by these paths and are updated
 * from main-thread callbacks.
 */
package com.h20.customer.account;

import android.content.Context;
import android.content.DialogInterface;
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
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.CardListBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userCard.Result;
import com.h20.customer.model.userCard.UserCards;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;


import java.net.SocketTimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PaymentMethodActivity extends AppCompatActivity {

    // A null item is the loading placeholder row while the next page is fetched
    public final ItemBinding<Result> adapter = ItemBinding.of(
        (itemBinding, position, item) -> {
            // Each item picks its row layout under the item's binding variable: real cards use
            // row_user_card and the null placeholder uses row_loading. The position is also bound
            // as an extra for the row layout.
            itemBinding.set(16, item != null ? R.layout.row_user_card : R.layout.row_loading);
            itemBinding.bindExtra(71, Integer.valueOf(position));
        });
    Context context;
    private CardListBinding binding;
    private UserPrefs prefs;
    /**
     * page is 0-based and names the last page requested. totalRecords is the server total read
     * from page 0, and it caps how many rows pagination will ask for.
     */
    int page = 0,totalRecords=0;
    /**
     * loading is set when a next page is requested and cleared when its response or error arrives.
     * This stops the scroll listener from firing a second request for the same page.
     */
    boolean loading = false;

    private void setupPagination() {

        binding.cardsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) binding.cardsList.getLayoutManager();
                // Only downward scrolls check whether the end of the list is reached.
                if (dy > 0) {
                    int visibleItemCount = manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    int pastVisibleItems = manager.findFirstVisibleItemPosition();

                    // Example: with 5 rows visible, the first visible at position 15 and 20 items
                    // in the adapter, 5 + 15 = 20 >= 20, so the end is reached.
                    if (!loading && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                        loading = true;
                        // A page is requested only while fewer rows are loaded than the server
                        // total. The placeholder is added after this check, so it is not counted.
                        if (binding.getUserCards().getResult().size() < totalRecords) {
                            page++;
                            binding.getUserCards().getResult().add(null);
                            loadCards();
                        }
                    }
                }
            }
        });
    }

    private void setupSwipeDelete() {

        // No drag directions and left swipe only. onMove returning false keeps rows from being
        // reordered.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The loading placeholder row cannot be swiped.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position < binding.getUserCards().getResult().size()
                        && binding.getUserCards().getResult().get(position) == null)
                    return 0;
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is captured at swipe time and used by both dialog buttons and by
                // deleteCard.
                int swipedPosition = viewHolder.getAdapterPosition();
                if (direction == ItemTouchHelper.LEFT)
                    AppUtils.showConfirmDialog(context, getString(R.string.lbl_sureDelete), (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                        deleteCard(swipedPosition);
                    }, (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                        // Rebinding the row brings the swiped-away view back when the user
                        // declines.
                        binding.cardsList.getAdapter().notifyItemChanged(swipedPosition);
                    }, getString(R.string.lbl_yes), getString(R.string.lbl_no));
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.cardsList);
    }

    private void loadCards() {
        // With no network, the scroll listener's step is undone: remove(null) drops the first null
        // by value and page returns to the last loaded page, so the next scroll retries it.
        if (!AppUtils.isNetworkAvailable(this)) {
            loading = false;
            if (page > 0) {
                binding.getUserCards().getResult().remove(null);
                page--;
            }
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        // The blocking loader is shown only for the first page. Later pages use the placeholder
        // row instead.
        if (page == 0)
            AppUtils.showLoader(context);
        ApiClient.getApiService().getCards(prefs.getString("txAuthToken"), page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    loading = false;
                    // Before the body is examined, the first page dismisses the loader and scrolls
                    // to the top, and later pages drop their placeholder.
                    if (page == 0) {
                        AppUtils.dismissLoader();
                        binding.cardsList.scrollToPosition(0);
                    } else
                        binding.getUserCards().getResult().remove(null);
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                if (page == 0) {
                                    // The total arrives as a string and is parsed only on page 0,
                                    // and later pages keep it. A missing total sets it to 0, which
                                    // stops pagination because no size is below 0.
                                    totalRecords = (response.body().getTotalRecord() != null) ? Integer.parseInt(response.body().getTotalRecord()) : 0;
                                    binding.setUserCards(response.body());
                                } else {
                                    // Later pages append to the bound list, so their rows follow
                                    // the rows already loaded.
                                    binding.getUserCards().getResult().addAll(response.body().getResult());
                                }
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(),new PaymentMethodDialogClickListener(this));
                            else
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                        } else {
                            Generic generic;
                            if ((generic = GenericResponseParser.parseGeneric(response)) != null && generic.getResponseStatus() != null) {
                                // A 404 in the error body is treated as no cards: the bound model
                                // is replaced with a new UserCards and only a toast is shown.
                                if (generic.getResponseStatus() == 404) {
                                    binding.setUserCards(new UserCards());
                                    AppUtils.showToast(context, generic.getMsg());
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
                    // This mirrors the offline path. Page 0 only drops the loader, while later
                    // pages remove the placeholder and step page back so the same page is retried.
                    if (page == 0)
                        AppUtils.dismissLoader();
                    else {
                        binding.getUserCards().getResult().remove(null);
                        page--;
                    }
                    if (throwable instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue) + "\n\nError:" + throwable.getMessage());
                });
    }

    public void deleteCard(final int position) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);
        // The card id is read from the list at the swiped position when the request is built, so
        // the list must still match the swipe at this point.
        ApiClient.getApiService().deleteCard(prefs.getString("txAuthToken"), binding.getUserCards().getResult().get(position).getICardId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    AppUtils.dismissLoader();
                    Generic generic;
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                // remove(int) deletes by index here, unlike remove(null) in
                                // loadCards, which deletes the placeholder by value.
                                binding.getUserCards().getResult().remove(position);
                                totalRecords--;
                                // Server pages shift after a delete, so unloaded cards are fetched
                                // again from the first page.
                                if (binding.getUserCards().getResult().size() < totalRecords) {
                                    page = 0;
                                    loadCards();
                                }
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                // Each failure branch rebinds the swiped row so it reappears,
                                // because ItemTouchHelper leaves a swiped row off screen until the
                                // adapter is notified.
                                binding.cardsList.getAdapter().notifyItemChanged(position);
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(),new PaymentMethodDialogClickListener(this));
                            } else {
                                binding.cardsList.getAdapter().notifyItemChanged(position);
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            binding.cardsList.getAdapter().notifyItemChanged(position);
                            if ((generic = GenericResponseParser.parseGeneric(response)) != null && generic.getResponseStatus() != null)
                                AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                            else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else {
                        binding.cardsList.getAdapter().notifyItemChanged(position);
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }, throwable -> {
                    // Network errors also restore the swiped row before the loader is dismissed
                    // and the alert is shown.
                    binding.cardsList.getAdapter().notifyItemChanged(position);
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    if (throwable instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116 is the request code used to start AddNewCardActivity. On success, that screen's
        // extras are forwarded unchanged as this activity's result, and the screen closes.
        if (requestCode == 116 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_method);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_payment_methods)));
        // One listener instance goes to every row as a binding extra, and a separate instance
        // handles the title bar and the add button.
        adapter.bindExtra(36, new PaymentMethodClickListener());
        binding.setCards(adapter);
        binding.setHandler(new PaymentMethodClickListener());
        // binding must be set before these calls, because the scroll listener, the swipe callback
        // and loadCards all read it. The first load uses page 0.
        setupPagination();
        setupSwipeDelete();
        loadCards();

    }

    public class PaymentMethodClickListener implements TitleBarClickListener {

        public void onAddCardClicked(View view) {

            Intent intent=new Intent(context, AddNewCardActivity.class);
            // The request code must match the one checked in onActivityResult for the new card to
            // be returned.
            startActivityForResult(intent, 116);
        }

        public void onCardSelected(View view, Result card) {
            // A tap returns the card only when the screen was launched with change_card set to
            // true. Otherwise, selecting a card does nothing.
            if(getIntent().getBooleanExtra("change_card",false))
            {
                Intent intent=new Intent();
                intent.putExtra("user_card",card);
                setResult(RESULT_OK,intent);
                finish();
            }
        }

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
