package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token (Facebook sign-in is a service that can't be had
 * here). LoginManager makes one for the account it signs in and keeps it as the current token until
 * logOut.
 */
public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
