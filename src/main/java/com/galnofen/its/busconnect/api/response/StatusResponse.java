/*
 * Decodes a reply whose data is a list of status items, each pairing an Integer status with a
 * message text, beside the reply's own status.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusResponse {

    @Expose
    @SerializedName("data")
    private List<StatusItem> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public List<StatusItem> getData() {
        return data;
    }



    public Integer getStatus() {
        return status;
    }



    public class StatusItem {

        @Expose
        @SerializedName("StatusMsg")
        private String statusMsg;
        @Expose
        @SerializedName("Status")
        private Integer status;

        /**
         * Null when the item lacks a "Status" key, so compare with equals or check for null rather
         * than unboxing.
         */
        public Integer getStatus() {
            return status;
        }



        public String getStatusMsg() {
            return statusMsg;
        }


    }

}
