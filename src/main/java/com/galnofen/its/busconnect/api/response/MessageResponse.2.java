/*
 * Parses a reply whose message alone has a getter. data is typed List<Object>, so Gson fills it
 * with maps, lists, Strings, Double numbers or booleans.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse {
    public String getMessage() {
        return message;
    }

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<Object> data = null;
}
