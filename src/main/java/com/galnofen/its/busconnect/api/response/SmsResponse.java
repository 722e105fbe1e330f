/*
 * Gson-mapped reply holding a status, a message and a list of results, each with a return message,
 * return status and SMS text. Callers reach the text message through getData() and getRetMsg().
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Stays null when "data" is absent or null, so check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<SmsResult> data = null;

    public class SmsResult {

        @Expose
        @SerializedName("RetMsg")
        private String retMsg;

        @Expose
        @SerializedName("RetStatus")
        private Integer retStatus;

        @Expose
        @SerializedName("SMSString")
        private String sMSString;

        public String getRetMsg() {
            return retMsg;
        }

    }
    
    public List<SmsResult> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
