package com.h20.customer.custom.animatedtextview;

/**
 * The characters a TickerView rolls through.
 */
public class AnimatedCharacters {

    private static final String DEFAULT = "0123456789";

    public static String defaultList() {
        return DEFAULT;
    }
}
