/*
 * Holds the details read for one scanned bottle product: id, names, images, QR code, category,
 * manufacture date, maker and lot number. Gson fills the fields by their @SerializedName keys, and
 * the getters and setters only read and write them without checks.
 */
package com.h20.customer.model.bottleinformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * This is an Integer rather than an int, so it stays null when the key is missing, and
     * unboxing it then throws.
     */
    @SerializedName("iProductId")
    @Expose

    private Integer iProductId;
    /**
     * A missing key keeps the "" default, but an explicit JSON null still overwrites it with null.
     */
    @SerializedName("vProductName")
    @Expose
    private String vProductName = "";
    /**
     * Unlike most text fields here, this has no default, so a missing image gives null.
     */
    @SerializedName("vProductImage")
    @Expose
    private String vProductImage;
    @SerializedName("vQrcode")
    @Expose
    private String vQrcode="";
    @SerializedName("vQrcodeImage")
    @Expose
    private String vQrcodeImage;
    @SerializedName("vCategoryName")
    @Expose
    private String vCategoryName="";
    /**
     * The JSON keys mfg_date and mfg_by are snake case, so they differ from these field names.
     */
    @SerializedName("mfg_date")
    @Expose
    private String mfgDate = "";
    @SerializedName("mfg_by")
    @Expose
    private String mfgBy = "";
    @SerializedName("vLotNo")
    @Expose
    private String vLotNo = "";

    public Integer getIProductId() {
        return iProductId;
    }

    public String getMfgBy() {
        return mfgBy;
    }

    public String getMfgDate() {
        return mfgDate;
    }

    public String getVCategoryName() {
        return vCategoryName;
    }

    public String getVLotNo() {
        return vLotNo;
    }

    public String getVProductImage() {
        return vProductImage;
    }

    public String getVProductName() {
        return vProductName;
    }

    public String getVQrcode() {
        return vQrcode;
    }

    public String getVQrcodeImage() {
        return vQrcodeImage;
    }

    public void setIProductId(Integer iProductId) {
        this.iProductId = iProductId;
    }

    public void setMfgBy(String mfgBy) {
        this.mfgBy = mfgBy;
    }

    public void setMfgDate(String mfgDate) {
        this.mfgDate = mfgDate;
    }

    public void setVCategoryName(String vCategoryName) {
        this.vCategoryName = vCategoryName;
    }

    public void setVLotNo(String vLotNo) {
        this.vLotNo = vLotNo;
    }

    public void setVProductImage(String vProductImage) {
        this.vProductImage = vProductImage;
    }

    public void setVProductName(String vProductName) {
        this.vProductName = vProductName;
    }

    public void setVQrcode(String vQrcode) {
        this.vQrcode = vQrcode;
    }

    public void setVQrcodeImage(String vQrcodeImage) {
        this.vQrcodeImage = vQrcodeImage;
    }
}
