/*
 * Callback through which an address item reports an edit or delete request, passing the view and
 * address.
 */
package com.h20.customer.callbacks;

import android.view.View;

import com.h20.customer.model.userAddresses.Result;

public interface AddressActionListener {

    void onAddressEdit(View view, Result result);
    void onAddressDelete(View view, Result result);
}
