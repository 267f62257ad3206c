package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's Marker: a title and snippet for its info window.
 */
public final class Marker {

    private String title;
    private String snippet;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
