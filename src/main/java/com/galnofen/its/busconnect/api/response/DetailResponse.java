/*
 * Decodes a reply whose "data" is a single JSON object rather than a list. The nested type
 * declares no fields, so Gson ignores every key inside that object and only status and message
 * carry values after parsing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailResponse {

    @Expose
    @SerializedName("data")
    private Detail data;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public Detail getData() {
        return data;
    }


    public String getMessage() {return message;}

    public Integer getStatus() {
        return status;
    }



    public class Detail {

    }

}
