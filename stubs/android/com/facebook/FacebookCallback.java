package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback (Facebook sign-in is a service that can't be had
 * here): exactly one of the three methods is called per login.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
