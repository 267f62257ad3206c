/*
 * Describes one product line of an order: ids, product name, image and category, price fields, and
 * counts for quantity, returned bottles, delivered and returned, all held as strings from Gson.
 * Two derived getters turn those counts into what is still outstanding. As a Parcelable,
 * writeToParcel and the Parcel constructor must move the same thirteen strings in the same order.
 */
package com.h20.customer.model.orderData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail implements Parcelable {

    @SerializedName("iOrderDetailId")
    @Expose
    private String iOrderDetailId;
    @SerializedName("iOrderId")
    @Expose
    private String iOrderId;
    @SerializedName("vProductName")
    @Expose
    private String vProductName;
    @SerializedName("iQuantity")
    @Expose
    private String iQuantity ;
    @SerializedName("fPrice")
    @Expose
    private String fPrice;
    @SerializedName("iReturnedBottle")
    @Expose
    private String iReturnedBottle;
    @SerializedName("vProductImage")
    @Expose
    private String vProductImage;
    @SerializedName("vCategoryName")
    @Expose
    private String vCategoryName;
    @SerializedName("individual_price")
    @Expose
    private String individual_price;
    @SerializedName("delivered")
    @Expose
    private String delivered;
    @SerializedName("returned")
    @Expose
    private String returned;
    @SerializedName("empty_pickup")
    @Expose
    private String emptyPickup;
    /**
     * Gson matches the key text literally, so this field is filled only from a key spelled exactly
     * "filled_droppff".
     */
    @SerializedName("filled_droppff")
    @Expose
    private String filledDroppff;


    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    public String getDelivered() {
        return delivered;
    }

    public String getEmptyPickup() {
        return emptyPickup;
    }

    public String getFPrice() {
        return fPrice;
    }

    public String getFilledDroppff() {
        return filledDroppff;
    }

    public String getIOrderDetailId() {
        return iOrderDetailId;
    }

    public String getIOrderId() {
        return iOrderId;
    }

    public String getIQuantity() {
        return iQuantity;
    }

    public String getIReturnedBottle() {
        return iReturnedBottle;
    }

    public String getIndividualPrice() {
        return individual_price;
    }

    /**
     * Returns the ordered quantity minus the delivered count as a string, clamped at zero. Both
     * strings must hold whole numbers: Integer.valueOf throws NumberFormatException on null, empty
     * or decimal text such as "2.0". Example: iQuantity "5" and delivered "3" give "2"; with
     * delivered "7" the difference is -2, so "0" is returned.
     */
    public String getPendingOrder() {

        int total = Integer.valueOf(iQuantity);
        int completed = Integer.valueOf(delivered);
        // Clamps negatives so that over-delivery never shows as a negative pending count.
        if (total - completed >= 0) {
            return String.valueOf(total - completed);
        }
        else {
            return "0";
        }
    }

    /**
     * Same computation for bottles: iReturnedBottle minus returned, floored at "0". For
     * iReturnedBottle "4" and returned "1" the result is "3"; returned "6" yields "0". Both values
     * must parse as integers, or NumberFormatException is thrown.
     */
    public String getPendingReturn() {

        int total = Integer.valueOf(iReturnedBottle);
        int completed = Integer.valueOf(returned);
        if (total - completed >= 0) {
            return String.valueOf(total - completed);
        }
        else {
            return "0";
        }
    }

    public String getReturned() {
        return returned;
    }

    public String getVCategoryName() {
        return vCategoryName;
    }

    public String getVProductImage() {
        return vProductImage;
    }

    public String getVProductName() {
        return vProductName;
    }

    public void setFPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    public void setIOrderDetailId(String iOrderDetailId) {
        this.iOrderDetailId = iOrderDetailId;
    }

    public void setIOrderId(String iOrderId) {
        this.iOrderId = iOrderId;
    }

    public void setIQuantity(String iQuantity) {
        this.iQuantity = iQuantity;
    }

    public void setIReturnedBottle(String iReturnedBottle) {
        this.iReturnedBottle = iReturnedBottle;
    }

    public void setIndividualPrice(String individual_price) {
        this.individual_price = individual_price;
    }

    public void setVCategoryName(String vCategoryName) {
        this.vCategoryName = vCategoryName;
    }

    public void setVProductImage(String vProductImage) {
        this.vProductImage = vProductImage;
    }

    public void setVProductName(String vProductName) {
        this.vProductName = vProductName;
    }

    /**
     * Reads the thirteen strings in the exact order writeToParcel writes them; a parcel carries no
     * field names, so reordering either side would shift values into the wrong fields.
     */
    protected OrderDetail(Parcel in) {
        this.iOrderDetailId = in.readString();
        this.iOrderId = in.readString();
        this.vProductName = in.readString();
        this.iQuantity = in.readString();
        this.fPrice = in.readString();
        this.iReturnedBottle = in.readString();
        this.vProductImage = in.readString();
        this.vCategoryName = in.readString();
        this.individual_price = in.readString();
        this.delivered = in.readString();
        this.returned = in.readString();
        this.emptyPickup = in.readString();
        this.filledDroppff = in.readString();
    }

    /**
     * Returns 0 since no file descriptors are parceled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including delivered and returned, so a rebuilt copy still gives the same
     * getPendingOrder and getPendingReturn results.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.iOrderDetailId);
        parcel.writeString(this.iOrderId);
        parcel.writeString(this.vProductName);
        parcel.writeString(this.iQuantity);
        parcel.writeString(this.fPrice);
        parcel.writeString(this.iReturnedBottle);
        parcel.writeString(this.vProductImage);
        parcel.writeString(this.vCategoryName);
        parcel.writeString(this.individual_price);
        parcel.writeString(this.delivered);
        parcel.writeString(this.returned);
        parcel.writeString(this.emptyPickup);
        parcel.writeString(this.filledDroppff);
    }
}
