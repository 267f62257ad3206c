/*
 * Holds HTTP status numbers. The session-expired and no-content codes share the value 204.
 */
package com.h20.customer.api;

public class StatusCodes {
    public static final Integer HTTP_SESSION_EXPIRED = 204;
    public static final Integer HTTP_NO_CONTENT = HTTP_SESSION_EXPIRED;
    public static final Integer HTTP_NOT_FOUND = 404;
    public static final Integer HTTP_OK = 200;
}
