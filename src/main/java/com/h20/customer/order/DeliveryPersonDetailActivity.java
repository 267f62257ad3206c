/*
 * Shows a driver passed in as the "driver_data" extra, along with a paged list of that driver's
 * ratings. fetchRatings loads page 0 at start. After that, the scroll listener from
 * setupPagination asks for further pages while fewer ratings are held than the server's total.
 * Before each later page it appends a null entry, which the item binding shows as a loading row.
 * Every outcome clears loading and removes that placeholder for later pages. The no-network and
 * error paths also step page back so the same page can be requested again. For completed or
 * cancelled orders the header, driver container and phone text are hidden.
 */
package com.h20.customer.order;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.DriverInfoBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.userRateData.Rating;
import com.h20.customer.model.userRateData.UserRateData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;


import java.net.SocketTimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DeliveryPersonDetailActivity extends AppCompatActivity {
   Context context;
   /**
    * A null entry becomes the row_loading layout and any real rating uses row_ratting; both are
    * bound to variable 16.
    */
   public final ItemBinding<Rating> adapter = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(16, item != null ? R.layout.row_ratting : R.layout.row_loading));
   private UserPrefs session;
   private DriverInfoBinding binding;
   private Driverinfo driverInfo;
   private String orderId;
   private String orderStatus;
   /**
    * Zero-based page index sent to the API; page 0 also decides whether the full-screen loader is
    * used.
    */
   private int page = 0;
   private boolean loading = false;
   /**
    * Total rating count reported by the server; pagination stops once the list holds this many.
    */
   private int totalRecords = 0;
   private final CompositeDisposable disposables = new CompositeDisposable();

   static {
      // Runs once when the class loads, so vector drawables from resources can be used by the
      // compat widgets.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
   }

   private void setupPagination() {
      // Requests the next page once the list is scrolled to its end.
      this.binding.ratingsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) DeliveryPersonDetailActivity.this.binding.ratingsList.getLayoutManager();
            // Only downward scrolls can trigger a load.
            if (dy > 0) {
               int visibleCount = layoutManager.getChildCount();
               int totalCount = layoutManager.getItemCount();
               int firstVisible = layoutManager.findFirstVisibleItemPosition();
               // True when the last item is on screen: 5 visible children starting at position 15
               // of 20 give 5 + 15 = 20 >= 20.
               if (!DeliveryPersonDetailActivity.this.loading && visibleCount + firstVisible >= totalCount) {
                  // loading is set even when every record is already held. Later scrolls then skip
                  // this check until a fetch clears the flag.
                  DeliveryPersonDetailActivity.this.loading = true;
                  // getResult() must already be set by a successful first page, since the list it
                  // returns is read here.
                  if (DeliveryPersonDetailActivity.this.binding.getResult().getRating().size() < DeliveryPersonDetailActivity.this.totalRecords) {
                     ++DeliveryPersonDetailActivity.this.page;
                     // The null entry appears as a loading row at the end of the list while the
                     // next page is fetched.
                     DeliveryPersonDetailActivity.this.binding.getResult().getRating().add(null);
                     DeliveryPersonDetailActivity.this.fetchRatings();
                  }
               }
            }
         }
      });
   }

   public void fetchRatings() {
      if (!AppUtils.isNetworkAvailable(this.context)) {
         this.loading = false;
         // Undoes the page step and removes the placeholder the scroll listener added, so the next
         // scroll asks for the same page again.
         if (this.page > 0) {
            this.binding.getResult().getRating().remove(null);
            --this.page;
         }
         AppUtils.showAlert(this.context, this.getString(R.string.app_name), this.getString(R.string.lbl_no_internet));
         return;
      }
      // Only the first page shows the full-screen loader; later pages rely on the placeholder row.
      if (this.page == 0) {
         AppUtils.showLoader(this.context);
      }

      // The driver's user id and the current page index decide which ratings are returned.
      this.disposables.add(ApiClient.getApiService().getRateReviews(this.session.getString("txAuthToken"), this.driverInfo.getIUserId(), this.page)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe((Consumer<Response<UserRateData>>) response -> {
               this.loading = false;
               if (this.page == 0) {
                  AppUtils.dismissLoader();
                  // A fresh first page scrolls back to the top.
                  this.binding.ratingsList.scrollToPosition(0);
               } else {
                  // remove(null) drops the first null element, which is the single placeholder
                  // added before this page.
                  this.binding.getResult().getRating().remove(null);
               }

               if (response != null) {
                  if (response.isSuccessful()) {
                     if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        // A missing total gives 0. The size check in the scroll listener is then
                        // never true, so no further pages are requested.
                        this.totalRecords = response.body().getTotalRecord() != null ? Integer.parseInt(response.body().getTotalRecord()) : 0;
                        if (this.page == 0) {
                           this.totalRecords = response.body().getTotalRecord() != null ? Integer.parseInt(response.body().getTotalRecord()) : 0;
                           // Page 0 replaces the whole result; later pages append their ratings to
                           // the existing list.
                           this.binding.setResult(response.body().getResult());
                           return;
                        }
                        this.binding.getResult().getRating().addAll(response.body().getResult().getRating());
                        return;
                     }
                     if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                        AppUtils.showAlertDialog(this.context, this.getString(R.string.app_name), response.body().getMsg(), new DeliveryPersonDetailClickListener(this));
                        return;
                     }
                     AppUtils.showAlert(this.context, this.getString(R.string.app_name), response.body().getMsg());
                     return;
                  }
                  // For a non-2xx response the error body is parsed. A no-content status gets the
                  // same dialog as a successful no-content reply; any other status gets a plain
                  // alert.
                  Generic generic = GenericResponseParser.parseGeneric(response);
                  if (generic != null && generic.getResponseStatus() != null) {
                     if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                        AppUtils.showAlertDialog(this.context, this.getString(R.string.app_name), generic.getMsg(), new DeliveryPersonDetailClickListener(this));
                     else
                        AppUtils.showAlert(this.context, this.getString(R.string.app_name), generic.getMsg());
                     return;
                  }
               }
               AppUtils.showAlert(this.context, this.getString(R.string.app_name), this.getString(R.string.lbl_server_issue));
            }, (Consumer<Throwable>) error -> {
               this.loading = false;
               error.printStackTrace();
               if (this.page == 0) {
                  AppUtils.dismissLoader();
               } else {
                  this.binding.getResult().getRating().remove(null);
                  // A failed later page steps back, so the next scroll requests the same page
                  // again.
                  --this.page;
               }
               AppUtils.dismissLoader();
               String title;
               int messageId;
               if (error instanceof SocketTimeoutException) {
                  title = this.getString(R.string.app_name);
                  messageId = R.string.msg_request_timeout;
               } else {
                  title = this.getString(R.string.app_name);
                  messageId = R.string.lbl_server_issue;
               }
               AppUtils.showAlert(this.context, title, this.getString(messageId));
            }));
   }

   @Override
   protected void onDestroy() {
      this.disposables.clear();
      super.onDestroy();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.context = this;
      // BulkOrderStatusActivity fills this extra. fetchRatings reads its user id, so it must be
      // present.
      this.driverInfo = (Driverinfo) this.getIntent().getParcelableExtra("driver_data");
      this.orderId = this.getIntent().getStringExtra("orderID");
      // Optional. BulkOrderStatusActivity does not send it, so screens opened from there keep
      // every view shown.
      this.orderStatus = this.getIntent().getStringExtra("orderStatus");
      this.session = new UserPrefs(this.context);
      this.binding = (DriverInfoBinding) DataBindingUtil.setContentView(this, R.layout.activity_delivery_person_detail);
      if (Build.VERSION.SDK_INT >= 21) {
         // Uses the same name BulkOrderStatusActivity sets on its profile image, which pairs the
         // two for the shared-element transition.
         this.binding.avatarImage.setTransitionName("profile_image_transition");
      }

      this.binding.setRatings(this.adapter);
      this.binding.setDriverInfo(this.driverInfo);
      this.binding.setHandler(new DeliveryPersonDetailActivity.DriverDetailActions());
      this.binding.setViewModel(new ProductState(R.drawable.icon_back, this.getString(R.string.lbl_deliveryPersonDetail)));
      // The scroll listener is added before the first fetch. Until page 0 sets a result, any load
      // it triggers would read a null result.
      this.setupPagination();
      this.fetchRatings();
      if (this.orderStatus != null && (this.orderStatus.equals("Completed") || this.orderStatus.equals("Cancelled"))) {
         // 8 is View.GONE, so these views are hidden and take no space.
         this.binding.headerView.setVisibility(8);
         this.binding.driverContainer.setVisibility(8);
         this.binding.phoneText.setVisibility(8);
      }
   }

   public class DriverDetailActions implements TitleBarClickListener {
      public void callDriver(View view) {
         // Passes the from and to numbers that BulkOrderStatusActivity stored on the driver info,
         // together with this order's id.
         AppUtils.requestCallConnect(DeliveryPersonDetailActivity.this.context, DeliveryPersonDetailActivity.this.driverInfo.getVFromNumber(), DeliveryPersonDetailActivity.this.driverInfo.getVToNumber(), DeliveryPersonDetailActivity.this.orderId);
      }

      @Override
      public void ivLeftClicked(View view) {
         DeliveryPersonDetailActivity.this.finish();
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
