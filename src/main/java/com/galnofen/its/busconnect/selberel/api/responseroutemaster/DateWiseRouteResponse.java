/*
 * Holds a parsed Gson reply with a message, a status and an untyped data array. The
 * @SerializedName keys, not the field names, decide which JSON entries fill each field.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateWiseRouteResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Object> data = null;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

}
