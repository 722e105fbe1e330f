/*
 * Parses only the status and message of a bus-data reply. The data object maps to a class with no
 * fields, so its contents are dropped, and data has no getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusDataResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private ResponseData data;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class ResponseData{

    }
}
