/*
 * Describes one reason the user can pick: Gson fills the id and text from JSON, and selected
 * records the user's choice locally.
 */
package com.h20.customer.model.reasonData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("iReasonId")
    @Expose
    private String iReasonId;
    @SerializedName("txReason")
    @Expose
    private String txReason;

    private boolean selected;


    public String getIReasonId() {
        return iReasonId;
    }

    public String getTxReason() {
        return txReason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIReasonId(String iReasonId) {
        this.iReasonId = iReasonId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTxReason(String txReason) {
        this.txReason = txReason;
    }

    /**
     * Anything that shows the object through toString, such as a plain list adapter, displays the
     * reason text. It returns null if no text was set.
     */
    @Override
    public String toString() {
        return txReason;
    }
}
