/*
 * Holds the decoded reply that lists messages: a top-level status and message, plus rows that each
 * carry their own message text and Integer status. Gson fills all fields from the JSON keys, and
 * absent keys leave fields null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResponse {

    @Expose
    @SerializedName("data")
    private List<MessageItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<MessageItem> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * Row fields reuse the names message and status from the outer class but map to the
     * capitalised keys Message and Status. So they are read from each row object, not from the
     * envelope.
     */
    public class MessageItem {
        @Expose
        @SerializedName("Message")
        private String message;

        @Expose
        @SerializedName("Status")
        private Integer status;

        public MessageItem() {
        }

        public String getMessage() {
            return this.message;
        }

        public Integer getStatus() {
            return this.status;
        }
    }
}
