/*
 * Creates a new SimpleDateFormat per call, with English month and day names whatever the device
 * locale.
 */
package com.h20.customer.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    public static SimpleDateFormat createFormatter(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH);
    }
}
