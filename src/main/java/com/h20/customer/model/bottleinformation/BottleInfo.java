package com.h20.customer.model.bottleinformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.h20.customer.model.common.Generic;

/**
 * Gson envelope of plant/bottle-information: status, message and the one bottle.
 */
public class BottleInfo extends Generic {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
