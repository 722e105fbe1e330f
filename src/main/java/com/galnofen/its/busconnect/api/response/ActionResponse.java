/*
 * Holds the parsed reply of an action request: a status code, a message and a data object, each
 * filled by Gson from its annotated JSON key.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionResponse {

    @Expose
    @SerializedName("data")
    private ActionData data;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;


    public ActionData getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }


    public Integer getStatus() {
        return status;
    }

    /**
     * Has no fields, so any keys inside the data object are dropped during parsing, and getData
     * only shows whether data was present.
     */
    public class ActionData {
    }

}
