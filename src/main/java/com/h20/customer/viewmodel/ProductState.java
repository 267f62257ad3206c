package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.h20.customer.R;

/**
 * The colour fields hold R.color resource ids, not colour values, so resolve them before painting.
 */
public class ProductState extends BaseObservable {


    int backgroundColor = R.color.colorWhite;
    int accentColor = R.color.colorPrimary;
    String productSku = "";
    String productCode = "";
    String productLabel = "";
    int quantity=0;
    int minQuantity=0;
    int maxQuantity=0;
    boolean visible =true;

    public ProductState(){
    }
    /**
     * Min and max stay 0 and the colours keep their defaults. Only the quantity and label are set.
     */
    public ProductState(int quantity, String name){
        this.quantity =quantity;
        this.productLabel = name;
    }

    @Bindable
    public String getProductCode() {
        return productCode;
    }

    /**
     * This is the only setter here that notifies observers. The others just store the value, and
     * bound views do not hear of the change.
     */
    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        notifyPropertyChanged(92);
    }

    @Bindable
    public int getAccentColor() {
        return accentColor;
    }


    @Bindable
    public String getProductSku() {
        return productSku;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Bindable
    public String getProductLabel() {
        return productLabel;
    }


    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    @Bindable
    public int getMinQuantity() {
        return minQuantity;
    }


    @Bindable
    public int getMaxQuantity() {
        return maxQuantity;
    }

    @Bindable
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
