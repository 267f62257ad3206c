package com.h20.customer.utils;

/**
 * Where the code keeps its hidden key text. Nothing is decoded: the stored text is handed on as it
 * is (the maps and places stand-ins need no key).
 */
public final class SecureStrings {

    private SecureStrings() {
    }

    public static String decode(String stored) {
        return stored;
    }
}
