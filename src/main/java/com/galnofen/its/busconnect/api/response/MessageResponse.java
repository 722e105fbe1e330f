/*
 * Decodes a reply whose data is a list of message items, each pairing a text message with an
 * Integer status.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse {

    @Expose
    @SerializedName("data")
    private List<MessageItem> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public List<MessageItem> getData() {
        return data;
    }


    public String getMessage() {return message;}

    public Integer getStatus() {
        return status;
    }



    public class MessageItem {

        /**
         * The item's "Message" and "Status" keys differ from the outer "message" and "status" only
         * in case; Gson matches names exactly, so each level reads its own key.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("Status")
        private Integer status;

        public String getMessage() {
            return message;
        }



        public Integer getStatus() {
            return status;
        }


    }

}
