package com.facebook;

/**
 * Stand-in for the Facebook SDK's error type (Facebook sign-in is a service that can't be had here).
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
