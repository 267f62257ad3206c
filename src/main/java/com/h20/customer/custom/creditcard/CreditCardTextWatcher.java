/*
 * Passes each edit of a card-number field to a listener, along with that field and its full
 * current text, so one listener can serve several fields. The before and after callbacks do
 * nothing.
 */
package com.h20.customer.custom.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.h20.customer.custom.CustomEditText;

public class CreditCardTextWatcher implements TextWatcher {

    private final CustomEditText editText;
    private final TextChangeListener listener;

    public CreditCardTextWatcher(CustomEditText editText, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs while the change is applied, so s already holds the new text. The whole content is
        // passed, not just the span given by start and count.
        listener.onCardNumberChanged(editText, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * The listener for when the text changes
     */
    public static interface TextChangeListener {
        public void onCardNumberChanged(CustomEditText entry, String newValue);
    }

}
