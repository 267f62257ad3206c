/*
 * Collects card details into a bound OrderState, checks them in onSubmitClick, turns them into a
 * token with CardTokenizer and posts only that token with the auth token through addCard.
 * ExpiryWatcher keeps the expiry in MM/YY while typing, so the shape check and the fixed substring
 * split in onSubmitClick line up with what it writes. The order is onCreate binding, typing,
 * onSubmitClick checking and tokenising, then addCard sending and returning the server's card to
 * the caller.
 */
package com.h20.customer.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.GenericResponseParser;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.binding.AddNewCardBinding;
import com.h20.customer.model.common.Generic;
import com.h20.customer.model.userCard.UserAddCard;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.UserPrefs;
import com.h20.customer.viewmodel.OrderState;
import com.h20.customer.viewmodel.ProductState;

import java.net.SocketTimeoutException;

import cardtoken.CardTokenizer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Adds a card: the number, holder, expiry (MM/YY) and CVV are turned into a token by the card
 * tokenising service, and the token is saved with card/add. The saved card goes back to the
 * caller as "user_card"; the checkout starts this screen with "card_from_order".
 *
 * The form is an OrderState holding the card number, holder, expiry and CVV, each with an error
 * text.
 */
public class AddNewCardActivity extends AppCompatActivity {

    private AddNewCardBinding binding;
    Context context;
    private UserPrefs sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sessionManager = new UserPrefs(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_card);
        binding.setViewModel(new ProductState(R.drawable.icon_back, getString(R.string.acc_title_add_card)));
        binding.setListener(new CardClickHandler());
        // A fresh OrderState for each screen; onSubmitClick reads it and sets its error texts on
        // this same object.
        binding.setCardViewModel(new OrderState());
        // ExpiryWatcher is handed to the binding as cardNumberWatcher and reshapes whichever field
        // the layout attaches it to.
        binding.setCardNumberWatcher(new ExpiryWatcher());
    }

    /**
     * Keeps the expiry field in the form MM/YY while it is typed.
     */
    private class ExpiryWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps at most four digits and puts a slash after the second. Examples: 1225 gives
            // 12/25, 12/259 gives 12/25, 123 gives 12/3, and 1 stays 1.
            String digits = s.toString().replaceAll("[^0-9]", "");
            if (digits.length() > 4) {
                digits = digits.substring(0, 4);
            }
            String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
            // The text is written back only when it differs; the replace fires this method again,
            // which then finds the text already formatted and stops, so it does not loop.
            if (!formatted.equals(s.toString())) {
                s.replace(0, s.length(), formatted);
            }
        }
    }

    public class CardClickHandler implements TitleBarClickListener {

        public void onSubmitClick(View view) {
            // Each field is trimmed before its check, and checks stop at the first failure,
            // setting only that field's error.
            OrderState card = binding.getCardViewModel();
            String expiry = card.getExpiry().trim();
            if (TextUtils.isEmpty(card.getCardNumber().trim())) {
                card.setCardNumberError(getString(R.string.acc_error_card_number));
            } else if (TextUtils.isEmpty(card.getCardHolder().trim())) {
                card.setCardHolderError(getString(R.string.acc_error_card_holder));
            } else if (!expiry.matches("[0-9]{2}/[0-9]{2}")) {
                card.setExpiryError(getString(R.string.acc_error_card_expiry));
            } else if (TextUtils.isEmpty(card.getCvv().trim())) {
                card.setCvvError(getString(R.string.acc_error_card_cvv));
            } else {
                AppUtils.hideKeyboard(context);
                try {
                    // The number is passed as entered and the CVV trimmed; a CardException shows
                    // its message and sends nothing.
                    String token = CardTokenizer.createToken(card.getCardNumber(),
                            Integer.parseInt(expiry.substring(0, 2)), Integer.parseInt(expiry.substring(3)), card.getCvv().trim());
                    addCard(token);
                } catch (CardTokenizer.CardException e) {
                    AppUtils.showAlert(context, getString(R.string.app_name), e.getMessage());
                }
            }
        }

        @Override
        public void ivLeftClicked(View view) {
            AppUtils.hideKeyboard(context);
            finish();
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

    /**
     * Sends the token with the auth token from UserPrefs; without a network the alert is shown and
     * the form stays filled.
     */
    private void addCard(String token) {
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_no_internet));
            return;
        }
        AppUtils.showLoader(context);
        ApiClient.getApiService().addCard(sessionManager.getString("txAuthToken"), token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<Response<UserAddCard>>) response -> {
                    AppUtils.dismissLoader();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // A 200 body status returns the card, a 204 body status forces a
                            // logout through the dialog, and other body statuses show the server
                            // message.
                            if (response.body().getResponseStatus().equals(StatusCodes.HTTP_OK)) {
                                AppUtils.showToast(context, response.body().getMsg());
                                // The saved card goes back to the caller: the checkout selects it
                                // and the card list passes it on to its own caller.
                                Intent data = new Intent();
                                data.putExtra("user_card", response.body().getResult());
                                setResult(RESULT_OK, data);
                                finish();
                            } else if (response.body().getResponseStatus().equals(StatusCodes.HTTP_NO_CONTENT)) {
                                AppUtils.showAlertDialog(context, getString(R.string.app_name), response.body().getMsg(), (dialogInterface, i) -> AppUtils.logoutUser(context));
                            } else {
                                AppUtils.showAlert(context, getString(R.string.app_name), response.body().getMsg());
                            }
                        } else {
                            // An HTTP failure shows its parsed message when it has a status,
                            // otherwise the server-issue text.
                            Generic msg = GenericResponseParser.parseGeneric(response);
                            if (msg != null && msg.getResponseStatus() != null) {
                                AppUtils.showAlert(context, getString(R.string.app_name), msg.getMsg());
                            } else
                                AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                        }
                    } else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                }, (Consumer<Throwable>) error -> {
                    error.printStackTrace();
                    AppUtils.dismissLoader();
                    // Timeouts and other failures get separate texts; the loader is dismissed
                    // either way.
                    if (error instanceof SocketTimeoutException)
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.msg_request_timeout));
                    else
                        AppUtils.showAlert(context, getString(R.string.app_name), getString(R.string.lbl_server_issue));
                });
    }
}
