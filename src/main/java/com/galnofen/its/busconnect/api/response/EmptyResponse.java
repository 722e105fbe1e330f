/*
 * Reads replies where only status and message matter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmptyResponse {

    @Expose
    @SerializedName("data")
    private EmptyData data;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * With no fields declared, any keys inside data are skipped, but Gson still expects an object
     * or null there.
     */
    public class EmptyData {

    }

}
