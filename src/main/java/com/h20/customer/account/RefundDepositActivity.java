/*
 * Shows a refund form for a customer's deposit and sends it to the server. On start it fetches
 * refund reasons and the deposit amount in one combined request, then fills the reason spinner and
 * binds the amount result. The submit handler checks the bank fields in a fixed order and calls
 * submitRefund only when all four are filled. submitRefund reads the form through buildParams, and
 * its reply either closes the screen, shows a message, opens RefundOrderActivity or logs the user
 * out. Both network calls go into one CompositeDisposable, which onDestroy clears.
 */
package com.h20.customer.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.AbstractRefundDepositBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.depositData.DepositAmount;
import com.h20.customer.model.reasonData.ReasonData;
import com.h20.customer.model.reasonData.Result;
import com.h20.customer.model.refundDepositData.RefundDeposit;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.AddressState;
import com.h20.customer.viewmodel.ProductState;


import java.net.SocketTimeoutException;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Refund form for a deposit. The form is an AddressState holding the reason id, the comment,
 * the holder name, bank name, account number and routing number, and an error text for each of
 * the last four.
 */
public class RefundDepositActivity extends AppCompatActivity {
    /**
     * Holds the activity itself, set in onCreate, so the lambdas and the inner handler can pass it
     * to AppUtils and Intent calls.
     */
    Context context;
    private UserPrefs prefs;
    private AbstractRefundDepositBinding binding;
    private RefundDeposit refundDeposit;
    /**
     * Collects both network subscriptions so onDestroy can drop them together and no reply reaches
     * a finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_deposite);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.lbl_refundDeposit)));
        binding.setRefundHandler(new ToolbarClickHandler());
        binding.setFormViewModel(new AddressState());
        // A Spinner reports its first item once an adapter with items is set, so the reason text
        // and id get filled after loadReasons succeeds, without a tap.
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter set in loadReasons is built from the reason
                // reply's result list.
                Result result = (Result) binding.spinner.getSelectedItem();
                binding.reasonText.setText(result.getTxReason());
                // The reason id goes into reasonId, and buildParams sends it as iReasonId.
                binding.getFormViewModel().setReasonId(result.getIReasonId());


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Runs last, after the form model and spinner listener exist, because its reply writes
        // into both.
        loadReasons();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the live subscriptions but leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Bound to the layout as the refund handler, so the layout can call its methods directly by
     * name, including the two beyond TitleBarClickListener.
     */
    public class ToolbarClickHandler implements TitleBarClickListener {

        @Override
        public void tvLeftClicked(View view) {
        }

        @Override
        public void ivLeftClicked(View view) {
            finish();
        }

        @Override
        public void tvRightClicked(View view) {
        }

        @Override
        public void ivRightClicked(View view) {
        }

        /**
         * Opens the spinner's dropdown from another view, so the choice still goes through
         * onItemSelected.
         */
        public void onReasonClick(View view) {
            binding.spinner.performClick();
        }

        /**
         * Only the first empty field, checked as holder name, bank name, account number, then
         * routing number, gets an error per tap. Reason id and comment are not checked here.
         */
        public void onSubmitClick(View view) {
            if (binding.getResult() != null && binding.getResult().getDeposite() != null) {
                binding.getResult().getDeposite();
            }
            // Each field's error goes into a different AddressState property (holderNameError,
            // bankNameError, accountNumberError, routingNumberError), which the layout shows under
            // that field.
            if (TextUtils.isEmpty(binding.getFormViewModel().getHolderName())) {
                binding.getFormViewModel().setHolderNameError(getString(R.string.error_msg_enter_holder_name));
            } else if (TextUtils.isEmpty(binding.getFormViewModel().getBankName())) {
                binding.getFormViewModel().setBankNameError(getString(R.string.error_msg_enter_bank_name));
            }  else if (TextUtils.isEmpty(binding.getFormViewModel().getAccountNumber())) {
                binding.getFormViewModel().setAccountNumberError(getString(R.string.error_msg_enter_bank_acc));
            }  else if (TextUtils.isEmpty(binding.getFormViewModel().getRoutingNumber())) {
                binding.getFormViewModel().setRoutingNumberError(getString(R.string.error_msg_enter_routing));
            } else {
                // Reached only when all four bank fields are non-empty, because TextUtils.isEmpty
                // is true for both null and "".
                submitRefund();
            }
        }
    }

    /**
     * With no network it only shows an alert and sends nothing. Otherwise it shows the loader,
     * which every branch of both callbacks dismisses first.
     */
    private void submitRefund() {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        } else {
            AppUtils.showLoader(context);
            // buildParams runs here, so the map holds the form values as they are at the moment of
            // submit. subscribeOn puts the request on the io pool wherever it sits in the chain,
            // while observeOn delivers the result on the main thread for the UI work below.
            disposables.add(ApiClient.getApiService().submitRefundRequest(buildParams()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(response-> {
                                AppUtils.dismissLoader();
                                if (response != null) {
                                    if (response.isSuccessful()) {
                                        // Kept in a field as well; the branches below read
                                        // response.body() again rather than this field.
                                        refundDeposit = response.body();
                                        // Status HTTP_OK closes the screen, then shows the
                                        // server's message as a toast through the still-valid
                                        // context.
                                        if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                            finish();
                                            AppUtils.showToast(context, response.body().getMsg());
                                        } else if (response.body().getResponseStatus().equals(201)) {
                                            AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                                        } else if (response.body().getResponseStatus().equals(202)) {
                                            // For status 202 the server's message is asked as a
                                            // yes/no question. Both buttons dismiss the dialog and
                                            // open RefundOrderActivity with the reply body under
                                            // "refund_data".
                                            AppUtils.showConfirmDialog(context, response.body().getMsg(),
                                                    (dialog, which) -> {
                                                        dialog.dismiss();
                                                        Intent refundintent = new Intent(context, RefundOrderActivity.class);
                                                        refundintent.putExtra("refund_data", response.body());
                                                        startActivity(refundintent);
                                                    }, (dialog, which) -> {
                                                        dialog.dismiss();
                                                        Intent refundintent = new Intent(context, RefundOrderActivity.class);
                                                        refundintent.putExtra("refund_data", response.body());
                                                        startActivity(refundintent);
                                                    }, getString(R.string.lbl_yes), getString(R.string.lbl_no));

                                        } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                            // HTTP_NO_CONTENT in the body ends in logoutUser once
                                            // the user taps the dialog.
                                            AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg()
                                                    , (dialog, which) -> AppUtils.logoutUser(context));
                                        } else {
                                            AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                                        }

                                    } else {
                                        // A non-2xx reply has no typed body, so
                                        // GenericResponseParser reads the error body into a
                                        // Generic to get its status and message.
                                        Generic resp = GenericResponseParser.parseGeneric(response);
                                        if (resp != null && resp.getResponseStatus() != null) {
                                            if (resp.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                                AppUtils.showAlertDialog(context, getString(R.string.app_name), resp.getMsg()
                                                        , (dialog, which) -> AppUtils.logoutUser(context));
                                            else
                                                AppUtils.showAlert(context, getString(R.string.app_name), resp.getMsg());
                                        } else {
                                            // Reached when the error body gives no Generic or no
                                            // status.
                                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                        }
                                    }
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                }
                            }, error ->{
                                // Any thrown error, such as a timeout, lands here instead of in
                                // the reply branch, so the loader is dismissed here too.
                                AppUtils.dismissLoader();
                                error.printStackTrace();
                                if (error instanceof SocketTimeoutException) {
                                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                }
                            }
                    ));
        }
    }

    /**
     * Fills the spinner and the deposit amount. It is called from onCreate and does nothing but
     * alert when there is no network.
     */
    public void loadReasons() {

        // Both calls send the stored auth token, and the reasons call also passes "Refund" as its
        // second argument.
        Observable<Response<ReasonData>> getReasonApiCall = ApiClient.getApiService().getReasons(prefs.getString("txAuthToken"), "Refund");

        Observable<Response<DepositAmount>> getAmountapiCall = ApiClient.getApiService().refundDeposit(prefs.getString("txAuthToken"));

        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        } else {
            AppUtils.showLoader(context);
            // Both requests run together; the pair holds the reasons and the deposit amount
            disposables.add(Observable.zip(getReasonApiCall, getAmountapiCall, Pair::new)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(pair -> {
                        AppUtils.dismissLoader();
                        if (pair != null) {
                            // The reasons reply is checked first. Only HTTP_NO_CONTENT returns
                            // early, which skips the amount handling below; other failures show an
                            // alert and still go on to the amount.
                            if (pair.first != null && pair.first.isSuccessful()) {
                                if (pair.first.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    // ArrayAdapter shows each item by its toString, and the same
                                    // items come back from getSelectedItem.
                                    ArrayAdapter spinnerAdapter = new ArrayAdapter(context,
                                            android.R.layout.simple_spinner_dropdown_item, pair.first.body().getResult());
                                    binding.spinner.setAdapter(spinnerAdapter);

                                } else if (pair.first.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), pair.first.body().getMsg()
                                            , (dialog, which) -> AppUtils.logoutUser(context));
                                    // Stops here so a logout dialog is not followed by alerts
                                    // about the amount reply.
                                    return;
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), pair.first.body().getMsg());
                                }
                            } else {
                                // Same error-body parsing as in submitRefund, applied to the
                                // reasons reply alone.
                                Generic resp = GenericResponseParser.parseGeneric(pair.first);
                                if (resp != null && resp.getResponseStatus() != null) {
                                    if (resp.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                        AppUtils.showAlertDialog(context, getString(R.string.app_name), resp.getMsg()
                                                , (dialog, which) -> AppUtils.logoutUser(context));
                                        return;
                                    }
                                    AppUtils.showAlert(context, getString(R.string.app_name), resp.getMsg());
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                }
                            }

                            // Handled after the reasons, so for one combined reply the user can
                            // see two alerts, one per call.
                            if (pair.second != null && pair.second.isSuccessful()) {
                                if (pair.second.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                    binding.setResult(pair.second.body().getResult());
                                } else if (pair.second.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                    // In this lambda this is the activity, so
                                    // RefundDepositClickListener gets the activity, not the
                                    // lambda. The amount reply uses that listener where the
                                    // reasons reply calls logoutUser.
                                    AppUtils.showAlertDialog(context, getString(R.string.app_name), pair.second.body().getMsg(),
                                            new RefundDepositClickListener(this));
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), pair.second.body().getMsg());
                                }
                            } else {
                                Generic resp = GenericResponseParser.parseGeneric(pair.second);
                                if (resp != null && resp.getResponseStatus() != null) {
                                    if (resp.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                                        AppUtils.showAlertDialog(context, getString(R.string.app_name), resp.getMsg(),
                                                new RefundDepositClickListener(this));
                                    else
                                        AppUtils.showAlert(context, getString(R.string.app_name), resp.getMsg());
                                } else {
                                    AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                                }
                            }
                        }

                    }, error -> {
                        error.printStackTrace();
                        AppUtils.dismissLoader();
                        if (error instanceof SocketTimeoutException) {
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                        } else {
                            // Unlike the submit path, this alert appends the error's own message
                            // after the server-issue text.
                            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue) + "\n\nError:" + error.getMessage());
                        }
                    }));
        }

    }

    /**
     * Builds the form body for submitRefundRequest from the stored token and the current
     * AddressState values, under the key names the request sends.
     */
    public HashMap<String, String> buildParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("txAuthToken", prefs.getString("txAuthToken"));
        // Whatever onItemSelected last stored; before any selection, it is whatever AddressState
        // starts with.
        map.put("iReasonId", binding.getFormViewModel().getReasonId());
        map.put("txComment", binding.getFormViewModel().getComment());
        map.put("vBankName", binding.getFormViewModel().getBankName());
        map.put("iAccountNo", binding.getFormViewModel().getAccountNumber());
        map.put("iRoutingNo", binding.getFormViewModel().getRoutingNumber());
        map.put("vHolderName", binding.getFormViewModel().getHolderName());

        return map;
    }

}
