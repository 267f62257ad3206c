/*
 * Lets a customer report an order by picking one reason from a server list and adding a comment.
 * On start, loadReasons fetches the "Customer" reasons into the binding. Tapping a row calls
 * onReasonSelected, which records selectedReasonIndex and marks only that row as selected. Submit
 * refuses to send until an index is set, then posts the reason id, the trimmed comment and the
 * order id, and closes with a toast on success. Each request lives in a CompositeDisposable that
 * is cleared in onDestroy.
 */
package com.h20.customer.order;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.ReportReasonBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.reasonData.ReasonData;
import com.h20.customer.model.reasonData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.ProductState;


import java.net.SocketTimeoutException;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import retrofit2.Response;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ReportOrderActivity extends AppCompatActivity {

    static {
        // Lets AppCompat load vector drawables from resources on older platform versions. It runs
        // once, at class load.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private Context context;
    private UserPrefs session;
    private ReportReasonBinding binding;
    /**
     * -1 means no reason is chosen yet. Any other value indexes into binding.getReasons() and is
     * set only by onReasonSelected.
     */
    private int selectedReasonIndex = -1;
    /**
     * Holds the network subscriptions so that onDestroy can cancel them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_order);
        binding.setViewModel(new ProductState(R.drawable.ic_close, getString(R.string.lbl_reportOrder)));
        binding.setHandler(new ReportOrderListener());
        // reasonAdapter is a field initializer, so it already exists when onCreate runs. It
        // supplies the row layout for each reason.
        binding.setReasonsData(reasonAdapter);
        // Each row gets a listener as an extra variable. As an inner class, it shares
        // selectedReasonIndex and binding with this activity.
        reasonAdapter.bindExtra(36, new ReportOrderListener());
        loadReasons();
    }

    @Override
    protected void onDestroy() {
        // clear cancels pending requests but leaves the composite usable.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Fetches the reason list with the stored auth token. It runs on the io scheduler and delivers
     * on the main thread. The same status handling as submitReport applies.
     */
    public void loadReasons() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);
        disposables.add(ApiClient.getApiService()
                .getReasons(session.getString("txAuthToken"), "Customer")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<ReasonData>>() {
                    @Override
                    public void accept(Response<ReasonData> response) {
                        AppUtils.dismissLoader();
                        if (response != null) {
                            if (response.isSuccessful()) {
                                if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    // Stores the reasons in the binding, which also serves as the
                                    // list that onReasonSelected and buildReportParams index into.
                                    // The loaded flag is then set.
                                    binding.setReasons(response.body().getResult());
                                    binding.setLoaded(true);
                                } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    // HTTP_NO_CONTENT is treated as an ended session: the dialog's
                                    // button logs the user out.
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppUtils.logoutUser(context);
                                        }
                                    });
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                                }
                            } else {
                                // A non-2xx reply: the parsed error's message is shown in both
                                // branches. When parsing yields no status, the generic
                                // server-issue text is shown instead.
                                Generic genericError = GenericResponseParser.parseGeneric(response);
                                if (genericError != null && genericError.getResponseStatus() != null) {
                                    if (genericError.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlert(context, getString(R.string.app_name), genericError.getMsg());
                                    } else {
                                        AppUtils.showAlert(context, getString(R.string.app_name), genericError.getMsg());
                                    }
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
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        // A timeout gets its own message, and every other failure gets the
                        // server-issue text.
                        AppUtils.showAlert(context, getString(R.string.app_name), throwable instanceof SocketTimeoutException ? getString(R.string.msg_request_timeout) : getString(R.string.lbl_server_issue));
                    }
                }));
    }

    /**
     * Builds the report form. "iReasonId" is added only when a reason is chosen, looked up by
     * index, so index 2 sends the third reason's id. The comment is trimmed, so "  late  " is sent
     * as "late".
     */
    public HashMap<String, String> buildReportParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", session.getString("txAuthToken"));
        if (selectedReasonIndex >= 0) {
            params.put("iReasonId", binding.getReasons().get(selectedReasonIndex).getIReasonId());
        }
        params.put("txComment", binding.reasonInput.getText().toString().trim());
        params.put("iOrderId", getIntent().getStringExtra("orderID"));
        return params;
    }

    /**
     * Posts the report. The only caller, onSubmitClicked, has already checked that a reason is
     * chosen.
     */
    public void submitReport() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }

        AppUtils.showLoader(context);
        disposables.add(ApiClient.getApiService()
                .reportCustomer(buildReportParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<Generic>>() {
                    @Override
                    public void accept(Response<Generic> response) {
                        AppUtils.dismissLoader();
                        if (response != null) {
                            if (response.isSuccessful()) {
                                if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    // Success shows the server's message as a toast and closes the
                                    // screen.
                                    AppUtils.showToast(context, response.body().getMsg());
                                    finish();
                                } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppUtils.logoutUser(context);
                                        }
                                    });
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                                }
                            } else {
                                Generic genericError = GenericResponseParser.parseGeneric(response);
                                if (genericError != null && genericError.getResponseStatus() != null) {
                                    if (genericError.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlert(context, getString(R.string.app_name), genericError.getMsg());
                                    } else {
                                        AppUtils.showAlert(context, getString(R.string.app_name), genericError.getMsg());
                                    }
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
                        throwable.printStackTrace();
                        AppUtils.dismissLoader();
                        AppUtils.showAlert(context, getString(R.string.app_name), throwable instanceof SocketTimeoutException ? getString(R.string.msg_request_timeout) : getString(R.string.lbl_server_issue));
                    }
                }));
    }

    /**
     * Handles the submit tap, row taps and the title bar. Only the left icon acts, closing the
     * screen.
     */
    public class ReportOrderListener implements TitleBarClickListener {

        public void onSubmitClicked(View v) {
            // A report without a reason is refused with an alert, and no request is made.
            if (selectedReasonIndex < 0) {
                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.reason_must_not_be_blank));
                return;
            }

            submitReport();
        }

        /**
         * Keeps exactly one reason selected. The tapped row is set true and every other row false,
         * so tapping a new row clears the previous one.
         */
        public void onReasonSelected(View v, int position) {
            selectedReasonIndex = position;
            for (int i = 0; i < binding.getReasons().size(); i++) {
                Result reason = binding.getReasons().get(i);
                if (i == position) {
                    reason.setSelected(true);
                } else {
                    reason.setSelected(false);
                }
            }
            // Redraws all rows so that their selected state matches the flags just set.
            binding.reasonList.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void ivLeftClicked(View view) {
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

    // Each reason row uses row_report_order and gets its position as an extra binding variable
    public final ItemBinding<Result> reasonAdapter = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(16, R.layout.row_report_order);
        // The position is boxed because bindExtra takes an object. It lets a row report which
        // index was tapped.
        itemBinding.bindExtra(71, Integer.valueOf(position));
    });
}
