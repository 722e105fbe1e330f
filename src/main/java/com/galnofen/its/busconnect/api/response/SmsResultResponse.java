/*
 * Gson target for an SMS send reply: data is an array of result rows, each with a result string
 * and the message text, plus an SMS URL kept in a private field.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsResultResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private List<SmsResult> data = null;

    public List<SmsResult> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class SmsResult {

        /**
         * Plain text, and its possible values are not constrained here.
         */
        @Expose
        @SerializedName("Result")
        private String result;

        public String getResult() {
            return result;
        }

        /**
         * Parsed from "SMS_Url" but readable only inside this class.
         */
        @Expose
        @SerializedName("SMS_Url")
        private String sMSUrl;

        @Expose
        @SerializedName("TextMessage")
        private String textMessage;

        public String getTextMessage() {
            return textMessage;
        }

    }
}
