/*
 * Models the reply of the GetCount endpoint as three strings (status, message and data), where
 * data is a single string value rather than a nested object.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountResponse {

    @Expose
    @SerializedName(value = "data")
    private String data;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private String status;

    public String getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }
}
