/*
 * Holds one previous order as Gson reads it from JSON: coordinates, address text and a total, all
 * kept as Strings, plus its lines as a list of OrderDetail objects. Getters and setters pass
 * values through with no logic.
 */
package com.h20.customer.model.previousorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    /**
     * Coordinates stay text; Double.parseDouble throws on null or non-numeric input, so check
     * before parsing.
     */
    @SerializedName("fLat")
    @Expose
    private String fLat;
    @SerializedName("fLong")
    @Expose
    private String fLong;
    @SerializedName("iOrderId")
    @Expose
    private String iOrderId;
    @SerializedName("iTotalQuantity")
    @Expose
    private String iTotalQuantity;
    /**
     * Starts null and stays null when the key is absent, so check it before iterating; when
     * present, Gson builds one OrderDetail per array element, in array order.
     */
    @SerializedName("orderDetails")
    @Expose
    private List<OrderDetail> orderDetails = null;
    @SerializedName("vAddress")
    @Expose
    private String vAddress;
    @SerializedName("vhourFloor")
    @Expose
    private String vhourFloor;




    public String getFLat() {
        return fLat;
    }

    public String getFLong() {
        return fLong;
    }

    public String getIOrderId() {
        return iOrderId;
    }

    public String getITotalQuantity() {
        return iTotalQuantity;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public String getVAddress() {
        return vAddress;
    }

    public String getVhourFloor() {
        return vhourFloor;
    }

    public void setFLat(String fLat) {
        this.fLat = fLat;
    }

    public void setFLong(String fLong) {
        this.fLong = fLong;
    }

    public void setIOrderId(String iOrderId) {
        this.iOrderId = iOrderId;
    }

    public void setITotalQuantity(String iTotalQuantity) {
        this.iTotalQuantity = iTotalQuantity;
    }

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setVAddress(String vAddress) {
        this.vAddress = vAddress;
    }

    public void setVhourFloor(String vhourFloor) {
        this.vhourFloor = vhourFloor;
    }
}
