/*
 * Supplies the credit-card field with six card types, each made of a regular expression on the
 * digits, an icon drawable and a label, in the order Visa, Mastercard, American Express, Discover,
 * Diners Club, JCB. Each call builds a fresh list, with fresh drawables and strings resolved from
 * the stored context.
 */
package com.h20.customer.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.h20.customer.R;
import com.h20.customer.custom.creditcard.CreditCardEditText;
import com.h20.customer.custom.creditcard.CreditCardEditText.CardType;

import java.util.ArrayList;
import java.util.List;

public class DefaultCardTypeProvider implements CreditCardEditText.CardTypeProvider {

    /**
     * Resolves the icon drawables and labels; held for the provider's lifetime.
     */
    private Context context;

    public DefaultCardTypeProvider(Context context) {
        this.context = context;
    }

    /**
     * Default implementation of a provider for card types.
     */
    @Override
    public List<CardType> getCardTypes(CreditCardEditText cCEditText) {
        List<CardType> defaultList = new ArrayList<>();

        // Each pattern is anchored at both ends, so only a complete number matches: Visa is 4
        // followed by 12 or 15 digits, 13 or 16 in all.
        CardType visa = new CardType(
                "^4[0-9]{12}(?:[0-9]{3})?$",
                ContextCompat.getDrawable(context,R.drawable.icon_card_visa),
               context.getString(R.string.lbl_card_visa));

        CardType mastercard = new CardType(
                "^5[1-5][0-9]{14}$",
                ContextCompat.getDrawable(context,R.drawable.icon_card_mastercard),
                context.getString(R.string.lbl_card_master));

        // Amex takes 34 or 37 and 13 more digits, 15 in all; these prefixes keep it apart from
        // Diners Club (300-305, 36, 38) and JCB (35).
        CardType amex = new CardType(
                "^3[47][0-9]{13}$",
                ContextCompat.getDrawable(context,R.drawable.icon_card_american_express),
                context.getString(R.string.lbl_card_americanExpress));

        CardType discover = new CardType(
                "^6(?:011|5[0-9]{2})[0-9]{12}$",
                ContextCompat.getDrawable(context,R.drawable.icon_card_discover),
                context.getString(R.string.lbl_card_discover));

        CardType dinersClub = new CardType(
                "^3(?:0[0-5]|[68][0-9])[0-9]{11}$",
                ContextCompat.getDrawable(context,R.drawable.icon_card_dinner_club),
                context.getString(R.string.lbl_card_diners_club));

        // JCB accepts 2131 or 1800 plus 11 digits (15 in all), or 35 plus 14 digits (16).
        CardType jcb = new CardType(
                "^(?:2131|1800|35\\d{3})\\d{11}$",
                ContextCompat.getDrawable(context,R.drawable.icon_card_jcb),
                context.getString(R.string.lbl_card_jcb));

        defaultList.add(visa);
        defaultList.add(mastercard);
        defaultList.add(amex);
        defaultList.add(discover);
        defaultList.add(dinersClub);
        defaultList.add(jcb);

        return defaultList;
    }
}
