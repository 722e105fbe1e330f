/*
 * Holds a parsed reply about stop-booking status: a list of entries, plus an integer status and a
 * message. Each StopBookingItem pairs a status message with a numeric stop-booking status, and
 * both can be read through getters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class StopBookingStatusResponse {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<StopBookingItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class StopBookingItem {
        @Expose
        @SerializedName("StatusMsg")
        private String statusMsg;
        /**
         * A boxed Integer, so a missing value reads back as null rather than 0. Callers should
         * null-check it before they unbox it.
         */
        @Expose
        @SerializedName("StopBookingStatus")
        private Integer stopBookingStatus;
        public StopBookingItem() {
        }
        
        public String getStatusMsg() {
            return this.statusMsg;
        }
        
        public Integer getStopBookingStatus() {
            return this.stopBookingStatus;
        }
    }
    
    public List<StopBookingItem> getData() {
        return this.data;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
