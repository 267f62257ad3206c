/*
 * One order line item read from JSON: a product id, a quantity and a price, with plain getters and
 * setters.
 */
package com.h20.customer.model.refundDepositData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("iProductId")
    @Expose
    private String iProductId;
    /**
     * The Java name and the JSON key share this spelling, and the key must match the server's
     * reply exactly. If the key is missing, Gson leaves the field null.
     */
    @SerializedName("orderDetailQuatity")
    @Expose
    private Integer orderDetailQuatity;
    /**
     * Boxed Double and Integer values can be null, so unboxing them without a check throws
     * NullPointerException.
     */
    @SerializedName("orderDetailFPrice")
    @Expose
    private Double orderDetailFPrice;


    public String getIProductId() {
        return iProductId;
    }

    public Double getOrderDetailFPrice() {
        return orderDetailFPrice;
    }

    public Integer getOrderDetailQuatity() {
        return orderDetailQuatity;
    }

    public void setIProductId(String iProductId) {
        this.iProductId = iProductId;
    }

    public void setOrderDetailFPrice(Double orderDetailFPrice) {
        this.orderDetailFPrice = orderDetailFPrice;
    }

    public void setOrderDetailQuatity(Integer orderDetailQuatity) {
        this.orderDetailQuatity = orderDetailQuatity;
    }
}
