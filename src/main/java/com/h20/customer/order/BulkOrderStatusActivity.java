/*
 * Shows the status of the bulk order named by the "orderID" intent extra. onCreate sets up the
 * binding, the title bar and the list item binding, and then calls fetchOrderStatus, which loads
 * the order over the API and gives it to the layout. Row actions open the driver's profile, rating
 * or tipping screen. Rating and tipping are started for result with request code 119, and a
 * successful return fetches the status again. All subscriptions go into one CompositeDisposable,
 * which onDestroy clears so late results no longer reach the screen.
 */
package com.h20.customer.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.BulkOrderStatusBinding;
import com.h20.customer.model.bulkOrderData.BulkOrderData;
import com.h20.customer.model.bulkOrderData.Result;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.orderData.Driverinfo;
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

public class BulkOrderStatusActivity extends AppCompatActivity {
   Context context;
   private UserPrefs session;
   private BulkOrderStatusBinding binding;
   /**
    * Each list item is set on the row layout's binding variable with id 16. onCreate also binds a
    * BulkOrderActions handler as extra variable 36.
    */
   private ItemBinding<Result> adapter = ItemBinding.of(16, R.layout.row_bulk_order_status);
   private String orderId;
   private final CompositeDisposable disposables = new CompositeDisposable();

   public void fetchOrderStatus() {
      // Without a connection it shows an alert and returns before the loader is shown, so no
      // loader is left open.
      if (!AppUtils.isNetworkAvailable(this.context)) {
         AppUtils.showAlert(this.context, this.getString(R.string.app_name), this.getString(R.string.lbl_no_internet));
         return;
      }
      AppUtils.showLoader(this.context);
      // The request runs on the io scheduler and its results are delivered on the main thread, so
      // both consumers can touch views. The session's auth token goes with every call.
      this.disposables.add(ApiClient.getApiService().getBulkOrderStatus(this.session.getString("txAuthToken"), this.orderId)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe((Consumer<Response<BulkOrderData>>) response -> {
               // The loader is dismissed first, so every outcome below starts with it closed.
               AppUtils.dismissLoader();
               if (response != null) {
                  if (response.isSuccessful()) {
                     if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                        this.binding.setData(response.body());
                        return;
                     }
                     // A no-content status gets a dialog with its own click listener instead of a
                     // plain alert.
                     if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                        AppUtils.showAlertDialog(this.context, this.getString(R.string.app_name), response.body().getMsg(),
                              new BulkOrderStatusClickListener(this));
                        return;
                     }
                     AppUtils.showAlert(this.context, this.getString(R.string.app_name), response.body().getMsg());
                     return;
                  }
                  // For a non-2xx response, the error body is parsed. Its message is shown only
                  // when the parse yields a status.
                  Generic generic = GenericResponseParser.parseGeneric(response);
                  if (generic != null && generic.getResponseStatus() != null) {
                     AppUtils.showAlert(this.context, this.getString(R.string.app_name), generic.getMsg());
                     return;
                  }
               }
               // Reached when the response is null or its error body gives no usable status.
               AppUtils.showAlert(this.context, this.getString(R.string.app_name), this.getString(R.string.lbl_server_issue));
            }, (Consumer<Throwable>) error -> {
               error.printStackTrace();
               AppUtils.dismissLoader();
               String title;
               int messageId;
               // A timeout gets its own message; every other error uses the general server-issue
               // text.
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
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Reload after returning from rating or tipping the driver.
      if (requestCode == 119 && resultCode == -1) {
         this.fetchOrderStatus();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.context = this;
      this.session = new UserPrefs(this);
      // Must be read before the first fetch, because the request and every child screen use it.
      this.orderId = this.getIntent().getStringExtra("orderID");
      this.binding = (BulkOrderStatusBinding) DataBindingUtil.setContentView(this, R.layout.activity_bulk_order_status);
      this.binding.setViewModel(new ProductState(R.drawable.icon_back, this.getString(R.string.lbl_orderStatusDetail)));
      this.binding.setHandler(new BulkOrderStatusActivity.BulkOrderActions());
      // The inner class reads the activity's own fields. The title-bar handler and the row handler
      // are separate instances that share the same state.
      this.adapter.bindExtra(36, new BulkOrderStatusActivity.BulkOrderActions());
      this.binding.setResults(this.adapter);
      this.fetchOrderStatus();
   }

   public class BulkOrderActions implements TitleBarClickListener {
      public void openDriverProfile(View view, Result result) {
         // The clicked view must contain ivProfile, because it becomes the shared element of the
         // transition.
         ImageView profileImage = (ImageView) view.findViewById(R.id.ivProfile);
         Intent intent = new Intent(BulkOrderStatusActivity.this.context, DeliveryPersonDetailActivity.class);
         intent.putExtra("orderID", BulkOrderStatusActivity.this.orderId);
         // getIUserId and getIMobileExtension are converted with toString, so both must be
         // non-null for this row.
         Driverinfo driverInfo = new Driverinfo(result.getVFirstName(), result.getVLastName(), result.getTxProfilePic(), result.getFAvgRating(), result.getIUserId().toString(), "", result.getIMobileExtension().toString(), result.getVMobileno());
         // The caller's number joins the stored extension and number with no plus sign. The
         // driver's number is given a leading "+": extension 44 and number 123 give "+44123".
         driverInfo.setVFromNumber(BulkOrderStatusActivity.this.session.getString("iMobileExtension") + BulkOrderStatusActivity.this.session.getString("vMobileno"));
         driverInfo.setVToNumber("+" + result.getIMobileExtension() + result.getVMobileno());
         intent.putExtra("driver_data", driverInfo);
         ActivityOptionsCompat options;
         if (Build.VERSION.SDK_INT >= 21) {
            // This matches the transition name DeliveryPersonDetailActivity gives its avatarImage,
            // so the profile picture animates into that screen on API 21 and above.
            profileImage.setTransitionName("profile_image_transition");
            Pair<View, String> sharedElement = Pair.create(profileImage, profileImage.getTransitionName());
            // Below API 21 a basic option bundle is used, so the same startActivity call works on
            // every version.
            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) BulkOrderStatusActivity.this.context, sharedElement);
         } else {
            options = ActivityOptionsCompat.makeBasic();
         }

         BulkOrderStatusActivity.this.startActivity(intent, options.toBundle());
      }

      public void openRateDriver(View view, Result result) {
         Intent intent = new Intent(BulkOrderStatusActivity.this.context, RateDriverActivity.class);
         intent.putExtra("orderID", BulkOrderStatusActivity.this.orderId);
         intent.putExtra("user_id", result.getIUserId().toString());
         intent.putExtra("user_fname", result.getVFirstName());
         intent.putExtra("user_lname", result.getVLastName());
         intent.putExtra("user_pic", result.getTxProfilePic());
         intent.putExtra("user_rate", result.getFAvgRating());
         // Request code 119 is what onActivityResult checks before fetching the status again.
         BulkOrderStatusActivity.this.startActivityForResult(intent, 119);
      }

      /**
       * Sends the same extras as openRateDriver but opens the tipping screen, under the same
       * request code.
       */
      public void openTipDriver(View view, Result result) {
         Intent intent = new Intent(BulkOrderStatusActivity.this.context, TipDriverActivity.class);
         intent.putExtra("orderID", BulkOrderStatusActivity.this.orderId);
         intent.putExtra("user_id", result.getIUserId().toString());
         intent.putExtra("user_fname", result.getVFirstName());
         intent.putExtra("user_lname", result.getVLastName());
         intent.putExtra("user_pic", result.getTxProfilePic());
         intent.putExtra("user_rate", result.getFAvgRating());
         BulkOrderStatusActivity.this.startActivityForResult(intent, 119);
      }

      @Override
      public void ivLeftClicked(View view) {
         BulkOrderStatusActivity.this.finish();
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
