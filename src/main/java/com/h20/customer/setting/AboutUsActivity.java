/*
 * Shows a static content page fetched from the server, chosen by the "page_title" intent extra and
 * sent with the stored auth token. onCreate binds an empty StaticData, a back-icon title bar and
 * the click handler, then calls fetchStaticPage, which replaces the StaticData on an OK reply. The
 * request's Disposable is kept so onDestroy can cancel it and close the loader if the screen
 * closes first. The handler's website and email callbacks open other apps using the tapped
 * TextView's text.
 */
package com.h20.customer.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.AbstractAboutUsBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.staticData.StaticData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

public class AboutUsActivity extends AppCompatActivity {

    private UserPrefs session;
    private AbstractAboutUsBinding binding;
    private Context context;
    /**
     * Holds the single request started by fetchStaticPage; null until then, and still null when
     * the network check fails.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        // An empty StaticData gives the layout something to bind until the reply arrives.
        binding.setStaticData(new StaticData());
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_about_us)));
        binding.setAboutUsHandler(new AboutUsClickHandler());
        // Keep the parent from intercepting touches meant for this view
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event; returning false leaves the event to the web view, so
                // it still scrolls while the parent stays out.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        fetchStaticPage();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the callbacks, so the loader they would have dismissed is closed here
        // instead; a finished request skips both steps.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            AppUtils.dismissLoader();
        }
        super.onDestroy();
    }

    /**
     * Only the left title icon acts; the other three title bar callbacks do nothing.
     */
    public class AboutUsClickHandler implements TitleBarClickListener {

        @Override
        public void ivLeftClicked(View leftTitleIcon) {
            AboutUsActivity.this.finish();
        }

        @Override
        public void ivRightClicked(View rightTitleIcon) {

        }

        @Override
        public void tvLeftClicked(View leftTitle) {

        }

        @Override
        public void tvRightClicked(View rightTitle) {

        }

        public void onWebsiteClicked(View view) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://" + ((TextView) view).getText().toString()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, getString(R.string.msg_no_application), Toast.LENGTH_SHORT).show();
            }
        }

        public void onEmailClicked(View view) {
            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.setType("text/plain");
            // EXTRA_EMAIL takes an array of addresses; the tapped text is its only entry, and the
            // subject and body start empty.
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{((TextView) view).getText().toString()});
            Email.putExtra(Intent.EXTRA_SUBJECT, "");
            Email.putExtra(Intent.EXTRA_TEXT, "");
            // The chooser lets the user pick among the apps that handle ACTION_SEND for
            // text/plain.
            startActivity(Intent.createChooser(Email, "Send mail..."));
        }
    }

    public void fetchStaticPage() {
        // Without a network the page would stay empty, so the dialog's OK both dismisses the
        // dialog and closes the screen.
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlertDialog(context, getString(R.string.app_name), getString(R.string.lbl_no_internet),
                    (dialog, which) -> {
                        dialog.dismiss();
                        AboutUsActivity.this.finish();
                    });
            return;
        }
        AppUtils.showLoader(context);
        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // the binding and dialogs are touched.
        disposable = ApiClient.getApiService().getPageContact(session.getString("txAuthToken"), getIntent().getStringExtra("page_title"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<StaticData>>() {
                    @Override
                    public void accept(Response<StaticData> staticDataApiResponse) {
                        AppUtils.dismissLoader();
                        if (staticDataApiResponse != null) {
                            if (staticDataApiResponse.isSuccessful()) {
                                // Body status OK binds the page, NO_CONTENT shows a dialog whose
                                // OK logs the user out, and any other status shows the server's
                                // message.
                                if (staticDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    binding.setStaticData(staticDataApiResponse.body());
                                    return;
                                } else if (staticDataApiResponse.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), staticDataApiResponse.body().getMsg(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppUtils.logoutUser(context);
                                        }
                                    });
                                    return;
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), staticDataApiResponse.body().getMsg());
                                    return;
                                }
                            } else {
                                // Non-2xx replies are read from the error body; a null or
                                // statusless parse falls to the server-issue alert after this
                                // block.
                                Generic generic = GenericResponseParser.parseGeneric(staticDataApiResponse);
                                if (generic != null && generic.getResponseStatus() != null) {
                                    if (generic.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(context, getString(R.string.app_name), generic.getMsg(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AppUtils.logoutUser(context);
                                            }
                                        });
                                        return;
                                    }
                                    AppUtils.showAlert(context, getString(R.string.app_name), generic.getMsg());
                                    return;
                                }
                            }
                        }
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        // Timeouts get their own message; all other errors show the server-issue
                        // text.
                        if (throwable instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    }
                });
    }
}
