/*
 * Holds one promo code record as Gson maps it from JSON: the numeric id, the code text and its
 * discount, each bound to the key named in its @SerializedName. The getters and setters only read
 * and write the fields and do no checks.
 */
package com.h20.customer.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCode {

    @SerializedName("iPromoCodeId")
    @Expose
    private Integer iPromoCodeId;

    @SerializedName("promoCode")
    @Expose
    private String promoCode;

    /**
     * The discount is kept as text, so callers must parse it before doing any arithmetic with it.
     */
    @SerializedName("fPromoCodeDiscount")
    @Expose
    private String fPromoCodeDiscount;

    public String getPromoCode() {
        return promoCode;
    }

    public String getfPromoCodeDiscount() {
        return fPromoCodeDiscount;
    }

    public Integer getiPromoCodeId() {
        return iPromoCodeId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setfPromoCodeDiscount(String fPromoCodeDiscount) {
        this.fPromoCodeDiscount = fPromoCodeDiscount;
    }

    public void setiPromoCodeId(Integer iPromoCodeId) {
        this.iPromoCodeId = iPromoCodeId;
    }
}
