/*
 * Screen that shows one bottle's details for a QR code passed in the "qr_code" intent extra.
 * onCreate binds an empty Result and a click handler, then calls fetchBottleInfo. fetchBottleInfo
 * sends the code with the session's auth token on the io scheduler and handles the reply on the
 * main thread. A successful OK reply replaces the bound Result, marks the view loaded and hands
 * the QR image URL to loadQrImage, which shows a progress bar until Glide finishes. Server
 * messages, a NO_CONTENT logout path, timeouts and other failures each end in an alert.
 */
package com.h20.customer.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.h20.customer.BaseActivity;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.BottleInformationBinding;
import com.h20.customer.model.bottleinformation.BottleInfo;
import com.h20.customer.model.bottleinformation.Result;
import com.h20.customer.model.common.Generic;
import com.h20.customer.utils.AppUtils;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.net.SocketTimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public class BottleInformationActivity extends BaseActivity {

    /**
     * Set in onCreate and read by the response handler and the Glide target callbacks, which all
     * run on the main thread.
     */
    BottleInformationBinding binding;
    Context context;
    private String qrCode;

    /**
     * Both Glide outcomes hide the spinner and reveal the overlay, so the spinner never stays up
     * and the overlay shows even when the image fails to load.
     */
    private void loadQrImage(String url) {
        binding.progressBar.setVisibility(View.VISIBLE);
        BitmapTypeRequest<String> request = Glide.with(context)
                .load(url)
                .asBitmap();
        // Scales the bitmap to fill the image view and crops the overflow before the target below
        // places it.
        request.centerCrop();
        request.into(new BitmapImageViewTarget(binding.bottleImage) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                // The superclass call puts the bitmap on bottleImage; only then are the spinner
                // and overlay switched.
                super.onResourceReady(bitmap, anim);
                binding.progressBar.setVisibility(View.GONE);
                binding.overlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                binding.progressBar.setVisibility(View.GONE);
                binding.overlay.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Read before fetchBottleInfo, which sends this value; a missing extra leaves it null.
        qrCode = getIntent().getStringExtra("qr_code");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bottle_information);
        binding.setHandler(new BottleInfoClickHandler());
        // An empty Result gives the layout a bottle object to bind until the success path replaces
        // it with the server's result.
        binding.setBottle(new Result());
        fetchBottleInfo();
    }

    /**
     * Bound to the layout as its handler; close and back both just finish the screen.
     */
    public class BottleInfoClickHandler {

        public void onCloseClicked(View view) {
            BottleInformationActivity.this.finish();
        }

        public void onBackClicked(View view) {
            BottleInformationActivity.this.finish();
        }

    }

    /**
     * Without a network it shows an alert and sends no request. Otherwise the loader shows until
     * the first callback dismisses it, and any path that doesn't bind data ends in an alert.
     */
    public void fetchBottleInfo() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn delivers both callbacks on the main thread so they can touch the binding.
        ApiClient.getApiService().getBottleInformation(session.getString("txAuthToken"), qrCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<BottleInfo>>() {
                    @Override
                    public void accept(Response<BottleInfo> bottleInfoApiResponse) {
                        AppUtils.dismissLoader();
                        if (bottleInfoApiResponse != null) {
                            if (bottleInfoApiResponse.isSuccessful()) {
                                // The body's own status decides the outcome: OK binds the result,
                                // NO_CONTENT goes to the logout dialog, and any other status shows
                                // the server's message.
                                if (bottleInfoApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    binding.setBottle(bottleInfoApiResponse.body().getResult());
                                    binding.setLoaded(true);
                                    loadQrImage(bottleInfoApiResponse.body().getResult().getVQrcodeImage());
                                    return;
                                } else if (!bottleInfoApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    AppUtils.showAlert(context, getString(R.string.app_name), bottleInfoApiResponse.body().getMsg());
                                    return;
                                } else {
                                    // A NO_CONTENT status: OK on this dialog logs the user out
                                    // through DialogOkListener.
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), bottleInfoApiResponse.body().getMsg(), new DialogOkListener(BottleInformationActivity.this));
                                    return;
                                }
                            } else {
                                // A non-2xx reply is parsed from its error body; if that yields
                                // null or no status, control falls through to the server-issue
                                // alert below.
                                Generic generic = GenericResponseParser.parseGeneric(bottleInfoApiResponse);
                                if (generic != null && generic.getResponseStatus() != null) {
                                    if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(context, getString(R.string.app_name), generic.getMsg(), new DialogOkListener(BottleInformationActivity.this));
                                        return;
                                    }
                                    AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                    return;
                                }
                            }
                        }
                        // Reached for a null response or for an error body that could not be
                        // parsed into a status.
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        // A SocketTimeoutException gets its own timeout message; every other error
                        // shows the server-issue text.
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    }
                });
    }
}
