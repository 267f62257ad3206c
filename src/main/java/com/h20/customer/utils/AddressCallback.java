/*
 * Callback interface reporting a resolved address or a failed reverse-geocoding lookup.
 */
package com.h20.customer.utils;

import android.location.Address;

public interface AddressCallback {
    void onAddressFound(Address address);

    void onAddressFailure();
}
