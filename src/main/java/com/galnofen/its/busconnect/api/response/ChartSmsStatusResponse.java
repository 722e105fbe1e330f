/*
 * Maps a chart SMS status reply whose data object holds a list under the Status key, with each
 * entry carrying one Status string. Reading a message takes getData(), then getResultList(), then
 * getMessage() on each item, and each step can return null when the JSON lacks that level.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChartSmsStatusResponse {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private ChartSmsStatusData data;


    public ChartSmsStatusData getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class ChartSmsStatusData {

        @Expose
        @SerializedName("Status")
        private List<ChartSmsStatusItem> status;

        public List<ChartSmsStatusItem> getResultList() {
            return status;
        }
    }

    public class ChartSmsStatusItem {

        @Expose
        @SerializedName("Status")
        private String status;

        /**
         * Returns the item's Status value.
         */
        public String getMessage() {
            return status;
        }
    }
}
