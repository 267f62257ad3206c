/*
 * Wraps a promo-code reply for Gson: a status number, a message, and the nested promo code read
 * from the JSON key "result".
 */
package com.h20.customer.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodeResponse {

    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * The Java name differs from the JSON key, so the annotation alone links them. There is no
     * setter, so the field is filled by Gson's reflection.
     */
    @SerializedName("result")
    @Expose
    private PromoCode promoCode;

    public String getMsg() {
        return msg;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }
}
