/*
 * Maps a brand name from the backend to a constant carrying its display name, its icon resource
 * and the masked prefix printed before a card's last digits. fromName is the way in, and it falls
 * back to UNKNOWN.
 */
package com.h20.customer.utils;

import com.h20.customer.R;

/**
 * Card brands as the backend names them, with their icon and how a masked number is printed.
 */
public enum CardBrand {
    VISA("Visa", R.drawable.icon_card_visa, "**** **** **** "),
    MASTERCARD("MasterCard", R.drawable.icon_card_mastercard, "**** **** **** "),
    AMERICAN_EXPRESS("American Express", R.drawable.icon_card_american_express, "**** ****** *"),
    DISCOVER("Discover", R.drawable.icon_card_discover, "**** **** **** "),
    DINERS_CLUB("Diners Club", R.drawable.icon_card_dinner_club, "**** ****** "),
    JCB("JCB", R.drawable.icon_card_jcb, "**** **** **** "),
    UNKNOWN("", R.drawable.icon_placeholder, "**** **** **** ");

    public final String brandName;
    public final int iconRes;
    final String mask;

    CardBrand(String brandName, int iconRes, String mask) {
        this.brandName = brandName;
        this.iconRes = iconRes;
        this.mask = mask;
    }

    /**
     * The match ignores case, so "visa" and "VISA" both give VISA. A name matching no brand, or
     * null, gives UNKNOWN, because equalsIgnoreCase(null) is false.
     */
    static CardBrand fromName(String name) {
        for (CardBrand brand : values()) {
            if (brand.brandName.equalsIgnoreCase(name)) {
                return brand;
            }
        }
        return UNKNOWN;
    }
}
