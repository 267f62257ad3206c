/*
 * Holds a user's card list and credit data together so both can be passed or returned as one
 * value; it only stores and hands back the two references.
 */
package com.h20.customer.model.other;

import com.h20.customer.model.userCard.UserCards;
import com.h20.customer.model.userCredit.CreditData;

public class AddressAndCard {
    private CreditData creditData;
    private UserCards userCards;

    /**
     * Takes the cards first and the credit data second, the reverse of the field declaration
     * order.
     */
    public AddressAndCard(UserCards userCards, CreditData creditData) {
        this.userCards = userCards;
        this.creditData = creditData;
    }

    public CreditData getCreditData() {
        return this.creditData;
    }

    public UserCards getUserCards() {
        return this.userCards;
    }

    public void setCreditData(CreditData creditData) {
        this.creditData = creditData;
    }

    public void setUserCards(UserCards userCards) {
        this.userCards = userCards;
    }
}
