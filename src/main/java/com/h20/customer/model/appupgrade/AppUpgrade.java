package com.h20.customer.model.appupgrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.h20.customer.model.common.Generic;

/**
 * Reply of the version check: the envelope with the current version as its result.
 */
public class AppUpgrade extends Generic {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
