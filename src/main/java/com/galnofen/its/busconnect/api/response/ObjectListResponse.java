/*
 * Reads status, message and a data array with untyped elements.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectListResponse {

	@Expose
	@SerializedName("message")
	private String message;

	@Expose
	@SerializedName("status")
	private Integer status;

	/**
	 * Gson maps untyped elements to maps, lists, strings, booleans or Double for any number, so an
	 * ID of 5 comes back as 5.0.
	 */
	@Expose
	@SerializedName("data")
	private java.util.List<Object> data = null;

	public java.util.List<Object> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public Integer getStatus() {
		return status;
	}

}
