/*
 * Maps a status list reply: a message, a status and a list of StatusItem rows, each pairing a
 * status message with a StopBookingStatus code. All fields are filled by Gson and exposed through
 * getters only.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<StatusItem> data = null;

    @Expose
    @SerializedName("status")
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

        @Expose
        @SerializedName("StatusMsg")
        private String statusMsg;

        /**
         * A boxed Integer, so an absent StopBookingStatus gives null, and unboxing it in a
         * comparison would throw NullPointerException.
         */
        @Expose
        @SerializedName("StopBookingStatus")
        private Integer stopBookingStatus;

        public String getStatusMsg() {
            return statusMsg;
        }

        public Integer getStopBookingStatus() {
            return stopBookingStatus;
        }

    }
}
