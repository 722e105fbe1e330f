/*
 * Maps a device verification reply, but only the data list can be read from outside. The message
 * and status have no getters, so a caller judges the result from each StatusItem's StatusType and
 * StatusMsg.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of status messages, each with a numeric type.
 */
public class DeviceVerificationResponse {

    @Expose
    @SerializedName("data")
    private List<StatusItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Null when the reply has no "data" key, while an empty JSON array gives an empty list.
     */
    public List<StatusItem> getData() {
        return data;
    }

    public class StatusItem {
        @Expose
        @SerializedName("StatusMsg")
        private String statusMsg;

        /**
         * Boxed, so an absent StatusType is null, not 0.
         */
        @Expose
        @SerializedName("StatusType")
        private Integer statusType;

        public String getStatusMsg() {
            return statusMsg;
        }

        public Integer getStatusType() {
            return statusType;
        }
    }

}
