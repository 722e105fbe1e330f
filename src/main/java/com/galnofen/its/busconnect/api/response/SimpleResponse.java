/*
 * Parses replies that matter only for their status and message: data maps to a class with no
 * fields, so Gson ignores anything inside the JSON data object.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private EmptyData data;

    public EmptyData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Has no fields, so getData() only tells whether a data object was present in the reply.
     */
    public class EmptyData {

    }
}
