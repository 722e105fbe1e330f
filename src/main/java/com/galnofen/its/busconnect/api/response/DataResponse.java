/*
 * Status-and-message envelope; Gson ignores any keys inside "data" because ResponseData declares
 * no fields.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse {
    @Expose
    @SerializedName(value = "data")
    private ResponseData data;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Primitive int, unlike the Integer status in the other replies, so a missing key reads as 0.
     */
    @Expose
    @SerializedName(value = "status")
    private int status;

    public ResponseData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }

    public class ResponseData {
    }
}
