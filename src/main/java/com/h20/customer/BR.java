package com.h20.customer;

/**
 * What the data-binding compiler would generate: the ids of bindable properties. The code names only
 * _all; every other id is written as a number where it is used.
 */
public class BR {
    public static final int _all = 0;
}
