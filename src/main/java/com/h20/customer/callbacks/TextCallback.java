/*
 * Callback that delivers a single text message to its receiver.
 */
package com.h20.customer.callbacks;

public interface TextCallback {
    void onTextReceived(String msg);
}
