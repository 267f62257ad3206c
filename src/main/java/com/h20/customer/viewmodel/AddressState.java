/*
 * Holds a bank-account form for data binding: holder name, account number, bank name and routing
 * number, each paired with an error text, plus a comment and a reason id. Each value setter stores
 * its value and clears the paired error, and the error setter then notifies views with a raw
 * property id. A validating caller must set the value first and the error second, because the
 * reverse order wipes the error.
 */
package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AddressState extends BaseObservable {

    /**
     * Every field starts as "", so bound views never read null before a setter runs.
     */
    private String holderName="";
    private String holderNameError="";
    private String accountNumber="";
    private String accountNumberError="";
    private String bankName="";
    private String bankNameError="";
    /**
     * comment and reasonId have setters that store without notifying, so changes made from code
     * reach views only on a later notification.
     */
    private String comment="";
    private String reasonId="";
    private String routingNumber="";
    private String routingNumberError="";

    @Bindable
    public String getHolderName() {
        return holderName;
    }

    @Bindable
    public String getHolderNameError() {
        return holderNameError;
    }


    @Bindable
    public String getAccountNumber() {
        return accountNumber;
    }


    @Bindable
    public String getAccountNumberError() {
        return accountNumberError;
    }

    @Bindable
    public String getBankName() {
        return bankName;
    }

    @Bindable
    public String getBankNameError() {
        return bankNameError;
    }

    /**
     * This clears the holder name error and notifies only through setHolderNameError, so set it
     * after the name.
     */
    public void setHolderName(String holderName) {
        this.holderName = holderName;
        setHolderNameError("");
    }


    public void setHolderNameError(String holderNameError) {
        this.holderNameError = holderNameError;
        // The raw id 7 has to be the generated id for holderNameError. Views bound to holderName
        // itself are not told by this call.
        notifyPropertyChanged(7);
    }

    /**
     * This clears the account number error and notifies only through setAccountNumberError, so
     * set it after the number.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        setAccountNumberError("");
    }

    public void setAccountNumberError(String accountNumberError) {
        this.accountNumberError = accountNumberError;
        notifyPropertyChanged(1);
    }

    /**
     * This clears the bank name error and notifies only through setBankNameError, so set it
     * after the bank name.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
        setBankNameError("");
    }

    public void setBankNameError(String bankNameError) {
        this.bankNameError = bankNameError;
        notifyPropertyChanged(8);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Bindable
    public String getComment() {
        return comment;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    @Bindable
    public String getReasonId() {
        return reasonId;
    }

    /**
     * Follows the same pattern as the other value setters: it stores the number, clears its error
     * and leaves notification to setRoutingNumberError.
     */
    public void setRoutingNumber(String routingNumber) {
         this.routingNumber = routingNumber;
         setRoutingNumberError("");
    }

    @Bindable
    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumberError(String routingNumberError) {
        this.routingNumberError = routingNumberError;
        // The raw id 84 must match the generated id for routingNumberError. The routing number's
        // own binding is not told of the change.
        notifyPropertyChanged(84);
    }

    @Bindable
    public String getRoutingNumberError() {
        return routingNumberError;
    }
}
