package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the Places SDK's entry point (Google's places service can't be had here). It needs
 * no key: initialising does nothing.
 */
public final class Places {

    private Places() {
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
    }
}
