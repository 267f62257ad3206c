/*
 * Wraps a product-list response as Gson reads it: a message, a status code and the products as an
 * ObservableArrayList of productData Result objects.
 */
package com.h20.customer.model.productData;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductData{

	@SerializedName("msg")
	@Expose
	private String msg;

	/**
	 * Integer, not int, so a missing key leaves null, and comparing it with an int unboxes it and
	 * throws NullPointerException.
	 */
	@SerializedName("response_status")
	@Expose
	private Integer responseStatus;

	@SerializedName("result")
	@Expose
	private ObservableArrayList<Result> result = null;

	public String getMsg(){
		return msg;
	}

	public Integer getResponseStatus(){
		return responseStatus;
	}

	public ObservableArrayList<Result> getResult(){
		return result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setResponseStatus(Integer responseStatus) {
		this.responseStatus = responseStatus;
	}

	public void setResult(ObservableArrayList<Result> result) {
		this.result = result;
	}
}
