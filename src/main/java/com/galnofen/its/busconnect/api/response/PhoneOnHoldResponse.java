/*
 * Parses the reply to a phone-on-hold request: status and message at the top, and a list of
 * StatusItem entries, each with its own message and numeric status.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneOnHoldResponse {

    @SerializedName("data")
    @Expose
    private List<StatusItem> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<StatusItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class StatusItem {

        /**
         * The key is the capitalised "Message", unlike the lower-case top-level "message".
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Status")
        @Expose
        private Integer status;

        public String getMessage() {
            return message;
        }
    }
}
