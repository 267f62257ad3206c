/*
 * Lets the user tip a driver whose name, photo and rating arrive as intent extras. On creation it
 * loads the user's saved cards and preselects the first one. The user can pick another card
 * through PaymentMethodActivity under request code 117. After validation, the tip is posted with
 * the user, order and card IDs, and a successful reply finishes the activity with RESULT_OK. Both
 * requests run on the io scheduler and deliver on the main thread, and their subscriptions sit in
 * disposables, which onDestroy clears. An HTTP_NO_CONTENT status opens a dialog whose button
 * handler is supplied here.
 */
package com.h20.customer.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.account.PaymentMethodActivity;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.TipDriverBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userCard.Result;
import com.h20.customer.model.userCard.UserCards;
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

public class TipDriverActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads and enables vector drawables from resources for the whole
        // process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Passed as the second argument to getCards; it stays 0 in this code.
     */
    int cardRequestType = 0;

    private TipDriverBinding binding;

    Context context;
    private UserPrefs prefs;
    boolean processing;
    /**
     * Collects both network subscriptions so that onDestroy can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds the giveTip form from preferences, intent extras, the selected card and the raw tip
     * text, so "5.50" is sent exactly as typed. The selected card must be non-null;
     * onSubmitTipClicked checks this first.
     */
    private HashMap<String, String> buildTipParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", prefs.getString("txAuthToken"));
        params.put("iUserId", getIntent().getStringExtra("user_id"));
        params.put("iCardId", binding.getSelectedCard().getICardId());
        params.put("iOrderId", getIntent().getStringExtra("orderID"));
        params.put("tip", binding.tipEdit.getText().toString());
        return params;
    }

    /**
     * Without a network connection it only alerts. Otherwise it shows the loader and fetches the
     * cards, and every outcome dismisses the loader before anything else. An HTTP_OK status with a
     * non-empty list whose first item is non-null selects that card. An HTTP_OK status with no
     * usable card leaves the selection null, so a later submit asks for a payment method.
     */
    private void loadUserCards() {
        if (!AppUtils.isNetworkAvailable(TipDriverActivity.this)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        } else {
            AppUtils.showLoader(context);
            // The position of subscribeOn in the chain does not matter: the call runs on the io
            // scheduler, and both consumers run on the main thread.
            disposables.add(ApiClient.getApiService().getCards(prefs.getString("txAuthToken"), this.cardRequestType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<UserCards>>() {
                @Override
                public void accept(Response<UserCards> userCards) {
                    AppUtils.dismissLoader();
                    processing = false;
                    if (userCards != null) {
                        if (userCards.isSuccessful()) {
                            if (userCards.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                if (!(userCards.body().getResult() == null || userCards.body().getResult().isEmpty() || userCards.body().getResult().get(0) == null)) {
                                    TipDriverActivity.this.binding.setSelectedCard((Result) userCards.body().getResult().get(0));
                                    return;
                                }
                                return;
                            } else if (userCards.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                // An HTTP_NO_CONTENT status shows the server message, and its
                                // button logs the user out.
                                AppUtils.showAlertDialog(TipDriverActivity.this.context,getString(R.string.app_name), userCards.body().getMsg(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppUtils.logoutUser(TipDriverActivity.this.context);
                                    }
                                });
                                return;
                            } else {
                                AppUtils.showAlert(TipDriverActivity.this.context,getString(R.string.app_name), userCards.body().getMsg());
                                return;
                            }
                        }
                        // An unsuccessful HTTP response falls through to here. The error body is
                        // parsed, and a missing status falls back to the generic server-issue
                        // text.
                        Generic generic = GenericResponseParser.parseGeneric(userCards);
                        if (generic == null || generic.getResponseStatus() == null) {
                            AppUtils.showAlert(TipDriverActivity.this.context,getString(R.string.app_name), getString(R.string.lbl_server_issue));
                            return;
                        } else {
                            AppUtils.showAlert(TipDriverActivity.this.context,getString(R.string.app_name), generic.getMsg());
                            return;
                        }
                    }
                    // Reached only when the response itself is null.
                    AppUtils.showAlert(TipDriverActivity.this.context,getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    AppUtils.dismissLoader();
                    // A timeout gets its own message; any other error shows the generic text with
                    // the throwable's message appended.
                    if (throwable instanceof SocketTimeoutException) {
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    } else {
                        AppUtils.showAlert(context,getString(R.string.app_name), getString(R.string.lbl_server_issue) + "\n\n" + "Error:" + throwable.getMessage());
                    }
                }
            }));
        }
    }

    /**
     * A successful HTTP_OK reply sets result -1 (RESULT_OK) and closes the screen. An
     * HTTP_NO_CONTENT status, whether it comes in the body or in the parsed error body, opens a
     * dialog with TipDriverClickListener. Any other status shows the server's message. An
     * unparsable error or a null response shows the generic server-issue text.
     */
    private void handleTipResponse(Response response) {
        AppUtils.dismissLoader();
        if (response != null) {
            if (response.isSuccessful()) {
                if (((Generic) response.body()).getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                    setResult(-1);
                    finish();
                } else if (((Generic) response.body()).getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                    AppUtils.showAlertDialog(this.context,getString(R.string.app_name), ((Generic) response.body()).getMsg(), new TipDriverClickListener(this));
                } else {
                    Generic generic = (Generic) response.body();
                    AppUtils.showAlert(this.context, getString(R.string.app_name), generic.getMsg());
                }
            } else {
                Generic generic2 = GenericResponseParser.parseGeneric(response);
                if (generic2 == null || generic2.getResponseStatus() == null) {
                    AppUtils.showAlert(this.context,getString(R.string.app_name), getString(R.string.lbl_server_issue));
                } else {
                    if (generic2.getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT))
                        AppUtils.showAlertDialog(this.context,getString(R.string.app_name), generic2.getMsg(), new TipDriverClickListener(this));
                    else
                        AppUtils.showAlert(this.context,getString(R.string.app_name), generic2.getMsg());
                }
            }
        } else {
            AppUtils.showAlert(this.context,getString(R.string.app_name), getString(R.string.lbl_server_issue));
        }
    }

    /**
     * Unlike the card-loading error path, this path does not append the throwable's message to the
     * alert.
     */
    private void handleTipError(Throwable throwable) {
        throwable.printStackTrace();
        AppUtils.dismissLoader();
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showAlert(this.context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
        } else {
            AppUtils.showAlert(this.context,getString(R.string.app_name), getString(R.string.lbl_server_issue));
        }
    }

    /**
     * Without a network connection it only alerts. Otherwise the loader stays up until
     * handleTipResponse or handleTipError dismisses it.
     */
    public void submitTip() {
        if (!AppUtils.isNetworkAvailable(this.context)) {
            AppUtils.showAlert(this.context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
        } else {
            AppUtils.showLoader(this.context);
            disposables.add(ApiClient.getApiService().giveTip(buildTipParams()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<Response<Generic>>) response -> {
                handleTipResponse(response);
            }, (Consumer<Throwable>) throwable -> {
                handleTipError(throwable);
            }));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.prefs = new UserPrefs(this);
        this.binding = (TipDriverBinding) DataBindingUtil.setContentView(this, R.layout.activity_tip_driver);
        this.binding.setViewModel(new ProductState(R.drawable.ic_close, getString(R.string.lbl_tip_driver)));
        this.binding.setHandler(new TipDriverListener());
        this.binding.setFirstName(getIntent().getStringExtra("user_fname"));
        this.binding.setLastName(getIntent().getStringExtra("user_lname"));
        this.binding.setPhotoUrl(getIntent().getStringExtra("user_pic"));
        this.binding.setRating(getIntent().getStringExtra("user_rate"));
        loadUserCards();
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending requests first keeps their callbacks from touching the views of a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the 117 used by onChangeCardClicked, and -1 is RESULT_OK. A cancelled pick keeps
        // the current card, and the "user_card" extra replaces the selection.
        if (requestCode == 117 && resultCode == -1) {
            this.binding.setSelectedCard((Result) data.getParcelableExtra("user_card"));
        }
    }

    /**
     * Title bar handler: only the left icon acts, closing the screen. It also serves the
     * change-card and submit buttons.
     */
    public class TipDriverListener implements TitleBarClickListener {
        @Override
        public void ivLeftClicked(View v) {
            TipDriverActivity.this.finish();
        }

        @Override
        public void tvLeftClicked(View v) {
        }

        @Override
        public void ivRightClicked(View v) {
        }

        @Override
        public void tvRightClicked(View v) {
        }

        public void onChangeCardClicked(View view) {
            Intent intent = new Intent(TipDriverActivity.this.context, PaymentMethodActivity.class);
            intent.putExtra("change_card", true);
            TipDriverActivity.this.startActivityForResult(intent, 117);
        }

        /**
         * Returns true for any text that does not parse as a double, as well as for zero. For
         * example, "0", "0.00" and "abc" all return true, while "2.5" returns false.
         */
        private boolean isZeroOrInvalidTip(String text) {
            try {
                return Double.parseDouble(text) == 0.0d;
            } catch (NumberFormatException e) {
                return true;
            }
        }

        /**
         * Checks the card before the tip, and stops at the first failure with a snackbar. Both
         * checks must pass before submitTip runs.
         */
        public void onSubmitTipClicked(View view) {
            if (TipDriverActivity.this.binding.getSelectedCard() == null) {
                AppUtils.showSnackbar(TipDriverActivity.this.findViewById(android.R.id.content), TipDriverActivity.this.getString(R.string.error_msg_select_pay_method), R.string.lbl_ok);
                return;
            }
            if (TextUtils.isEmpty(TipDriverActivity.this.binding.tipEdit.getText()) || isZeroOrInvalidTip(TipDriverActivity.this.binding.tipEdit.getText().toString())) {
                AppUtils.showSnackbar(TipDriverActivity.this.findViewById(android.R.id.content), TipDriverActivity.this.getString(R.string.error_msg_tip), R.string.lbl_ok);
                return;
            }
            TipDriverActivity.this.submitTip();
        }
    }
}
