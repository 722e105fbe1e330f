/*
 * Reads a reply whose data key holds a single string rather than an object or list, returned with
 * status and message through plain getters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareChangeResponse {

	@Expose
	@SerializedName("data")
	private String data;

	@Expose
	@SerializedName("message")
	private String message;

	@Expose
	@SerializedName("status")
	private Integer status;

	public String getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public Integer getStatus() {
		return status;
	}


}
