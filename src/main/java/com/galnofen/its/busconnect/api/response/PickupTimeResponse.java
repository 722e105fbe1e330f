package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class PickupTimeResponse {
    @m6.a_2
    @m6.c_2("data")
    private PickupTimeData data;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    
    /**
     * Deserialized API response payload.
     */
    public class PickupTimeData {
        @m6.a_2
        @m6.c_2("PickupTime")
        private List<PickupTimeItem> pickupTime;
        public PickupTimeData() {
        }
        
        public List<PickupTimeItem> getPickupTime() {
            return this.pickupTime;
        }
    }
    
    /**
     * Deserialized API response payload.
     */
    public class PickupTimeItem {
        @m6.a_2
        @m6.c_2("PickupTimeTime12")
        private String pickupTimeTime12;
        @m6.a_2
        @m6.c_2("PickupTimeTime24")
        private String pickupTimeTime24;
        public PickupTimeItem() {
        }
        
        public String getPickupTimeTime12() {
            return this.pickupTimeTime12;
        }
        
        public String getPickupTimeTime24() {
            return this.pickupTimeTime24;
        }
    }
    
    /**
     * data may be null, and its pickupTime list may be null too.
     */
    public PickupTimeData getData() {
        return this.data;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
