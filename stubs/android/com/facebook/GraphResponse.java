package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph API response (Facebook's servers can't be had here): the
 * JSON object the stand-in GraphRequest answered with, null when there was no signed-in account.
 */
public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
