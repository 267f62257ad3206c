package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Bindable holder for order text. Every field starts as "" so bound views never read null before a
 * setter runs.
 */
public class OrderState extends BaseObservable {
    private String productName = "";
    private String productImage = "";
    private String customerName = "";
    private String customerEmail = "";
    private String orderDate = "";
    private String orderStatus = "";
    private String orderNumber = "";
    private String orderTotal = "";


    @Bindable
    public String getCustomerEmail() {
        return customerEmail;
    }

    @Bindable
    public String getCustomerName() {
        return customerName;
    }

    @Bindable
    public String getOrderNumber() {
        return orderNumber;
    }

    @Bindable
    public String getOrderTotal() {
        return orderTotal;
    }

    @Bindable
    public String getOrderDate() {
        return orderDate;
    }

    @Bindable
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * This also clears the status, and the only notification comes from setOrderStatus. Set the
     * date first and then the status, or the status is wiped.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
        setOrderStatus("");
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getProductName() {
        return productName;
    }

    /**
     * This clears the product image and notifies through setProductImage, so set the image after
     * the name.
     */
    public void setProductName(String productName) {
        this.productName = productName;
        setProductImage("");
    }

    /**
     * This clears the email, so set the email after the name.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        setCustomerEmail("");
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
        notifyPropertyChanged(10);
    }

    /**
     * This clears the total, so set the total after the number.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        setOrderTotal("");
    }


    public void setProductImage(String productImage) {
        this.productImage = productImage;
        notifyPropertyChanged(62);
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getProductImage() {
        return productImage;
    }
}
