package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class StopBookingStatusResponse {
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    /**
     * data starts null, so getData returns null rather than an empty list until it is set.
     */
    @m6.a_2
    @m6.c_2("data")
    private List<StopBookingItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class StopBookingItem {
        @m6.a_2
        @m6.c_2("StatusMsg")
        private String statusMsg;
        /**
         * This is a boxed Integer that may be null, and unboxing it throws NullPointerException.
         */
        @m6.a_2
        @m6.c_2("StopBookingStatus")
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
