/*
 * Watches its own text through CreditCardTextWatcher, which calls onCardNumberChanged. That method
 * strips non-digits and sets the end drawable to the first card type whose regex matches the whole
 * digit string, or clears it when none does. The card type list comes from the provider on the
 * first change.
 */
package com.h20.customer.custom.creditcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.utils.DefaultCardTypeProvider;

import java.util.List;

/**
 * Card-number field that shows the brand icon at its end once the digits match one of the card
 * types of its provider (DefaultCardTypeProvider).
 */
public class CreditCardEditText extends CustomEditText implements CreditCardTextWatcher.TextChangeListener {

    private final CardTypeProvider cardTypeProvider;
    private List<CardType> cardTypes;

    public CreditCardEditText(Context context) {
        super(context);
        cardTypeProvider = new DefaultCardTypeProvider(context);
        addTextChangedListener(new CreditCardTextWatcher(this, this));
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardTypeProvider = new DefaultCardTypeProvider(context);
        addTextChangedListener(new CreditCardTextWatcher(this, this));
    }

    @Override
    public void onCardNumberChanged(CustomEditText entry, String newValue) {
        // Card types are fetched once, on the first change, and kept for the view's life.
        if (cardTypes == null) {
            cardTypes = cardTypeProvider.getCardTypes(this);
        }
        String digits = newValue.replaceAll("[^0-9]", "");
        Drawable icon = null;
        for (CardType type : cardTypes) {
            // matches needs the whole string to fit, so the first matching type in list order wins
            // and a number matching none shows no icon. Example: the spaces in 4111 1111 are
            // dropped before matching.
            if (digits.matches(type.regex)) {
                icon = type.icon;
                break;
            }
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
    }

    /**
     * One card brand: the pattern a whole number matches, its icon and its name.
     */
    public static class CardType {
        final String regex;
        final Drawable icon;
        final String name;

        public CardType(String regex, Drawable icon, String name) {
            this.regex = regex;
            this.icon = icon;
            this.name = name;
        }
    }

    /**
     * Called with the view itself on the first text change.
     */
    public interface CardTypeProvider {
        List<CardType> getCardTypes(CreditCardEditText cCEditText);
    }
}
