/*
 * Holds the nested refund-deposit details: bottle counts, costs, deposits, a customer id and a
 * product string, all filled by Gson from JSON. It also implements Parcelable so it can travel
 * inside RefundDeposit. Strings go through writeString and readString, and the boxed numbers go
 * through writeValue and readValue, which keeps nulls intact. The eight fields must be written and
 * read in the same order on both sides.
 */
package com.h20.customer.model.refundDepositData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    /**
     * Android finds this static field by name when RefundDeposit's constructor calls
     * readParcelable, so it must stay public, static and named CREATOR.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
    /**
     * The total bottle count arrives as text while the remaining count is an Integer. The total
     * must be parsed before it is compared or subtracted.
     */
    @SerializedName("totalBottle")
    @Expose
    private String totalBottle;
    @SerializedName("iCustomerId")
    @Expose
    private String iCustomerId;
    /**
     * The JSON key starts with a capital letter, and the field mirrors it. The annotation keeps
     * the mapping even if the Java name changes.
     */
    @SerializedName("DriverReturnBottle")
    @Expose
    private Integer DriverReturnBottle;
    @SerializedName("reaminingBottle")
    @Expose
    private Integer reaminingBottle;
    @SerializedName("reaminingCost")
    @Expose
    private Double reaminingCost;
    @SerializedName("DriverDeposite")
    @Expose
    private Double DriverDeposite;
    @SerializedName("totalDeposite")
    @Expose
    private String totalDeposite;
    /**
     * Starts as an empty string, so it stays "" when the JSON has no "Product" key or the object
     * is built with new Result(). After a Parcel round trip, a null value stays null.
     */
    @SerializedName("Product")
    @Expose
    private String product = "";

    public Result() {
    }

    /**
     * Reads the eight values in the order writeToParcel writes them. If two Double reads are
     * swapped, such as reaminingCost and DriverDeposite, the values are silently exchanged. If the
     * order drifts between a string and a boxed value, the wrong type is read and the cast fails.
     */
    protected Result(Parcel in) {
        totalBottle = in.readString();
        iCustomerId = in.readString();
        DriverReturnBottle = (Integer) in.readValue(Integer.class.getClassLoader());
        reaminingBottle = (Integer) in.readValue(Integer.class.getClassLoader());
        reaminingCost = (Double) in.readValue(Double.class.getClassLoader());
        DriverDeposite = (Double) in.readValue(Double.class.getClassLoader());
        totalDeposite = in.readString();
        product = in.readString();
    }

    /**
     * Returns the boxed value as is, which may be null if the key was absent.
     */
    public Double getDriverDeposite() {
        return DriverDeposite;
    }

    public Integer getDriverReturnBottle() {
        return DriverReturnBottle;
    }

    public String getICustomerId() {
        return iCustomerId;
    }

    public String getProduct() {
        return product;
    }

    public Integer getReaminingBottle() {
        return reaminingBottle;
    }

    public Double getReaminingCost() {
        return reaminingCost;
    }

    public String getTotalBottle() {
        return totalBottle;
    }

    public String getTotalDeposite() {
        return totalDeposite;
    }

    public void setDriverDeposite(Double driverDeposite) {
        DriverDeposite = driverDeposite;
    }

    public void setDriverReturnBottle(Integer driverReturnBottle) {
        DriverReturnBottle = driverReturnBottle;
    }

    public void setICustomerId(String iCustomerId) {
        this.iCustomerId = iCustomerId;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReaminingBottle(Integer reaminingBottle) {
        this.reaminingBottle = reaminingBottle;
    }

    public void setReaminingCost(Double reaminingCost) {
        this.reaminingCost = reaminingCost;
    }

    public void setTotalBottle(String totalBottle) {
        this.totalBottle = totalBottle;
    }

    public void setTotalDeposite(String totalDeposite) {
        this.totalDeposite = totalDeposite;
    }

    /**
     * The write order here is the contract with the Parcel constructor: three strings and four
     * boxed numbers in between, then product last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalBottle);
        dest.writeString(iCustomerId);
        dest.writeValue(DriverReturnBottle);
        dest.writeValue(reaminingBottle);
        dest.writeValue(reaminingCost);
        dest.writeValue(DriverDeposite);
        dest.writeString(totalDeposite);
        dest.writeString(product);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
