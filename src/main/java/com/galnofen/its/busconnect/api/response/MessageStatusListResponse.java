/*
 * Parses a reply with an Integer top-level status and a data array of message and status pairs in
 * which the item-level status is a string.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageStatusListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private List<MessageStatusItem> data = null;

    public List<MessageStatusItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Item keys are capitalised ("Message", "Status") while the top-level keys are lower case, so
     * the two levels map independently even though the Java names match.
     */
    public class MessageStatusItem {

        public String getMessage() {
            return message;
        }

        @Expose
        @SerializedName("Message")
        private String message;

        public String getStatus() {
            return status;
        }

        /**
         * The item status is text, not a number like the top-level status, so compare it as a
         * string.
         */
        @Expose
        @SerializedName("Status")
        private String status;
    }
}
