/*
 * Pairs a selected quantity with a return quantity as Strings, set through the constructor or the
 * setters, with no JSON mapping, parsing or checks, so null or empty text is kept as given.
 */
package com.h20.customer.model.productData;

public class NewOrderDetails {

    private String selectedQuantity,returnQuantity;

    public NewOrderDetails(String selectedQuantity, String returnQuantity) {
        this.selectedQuantity = selectedQuantity;
        this.returnQuantity = returnQuantity;
    }

    public String getReturnQuantity() {
        return returnQuantity;
    }

    public String getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setReturnQuantity(String returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public void setSelectedQuantity(String selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }
}
