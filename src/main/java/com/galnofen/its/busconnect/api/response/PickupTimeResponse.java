/*
 * Holds a parsed reply whose data object carries a list of pickup times, plus a status and a
 * message. Gson builds PickupTimeData from "data" and a PickupTimeItem from each list element.
 * Callers walk getData(), then getPickupTime(), then each item's two text fields, checking for
 * null at each level.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class PickupTimeResponse {
    @Expose
    @SerializedName("data")
    private PickupTimeData data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    
    /**
     * Deserialized API response payload.
     */
    public class PickupTimeData {
        /**
         * Stays null when "PickupTime" is missing from the data object.
         */
        @Expose
        @SerializedName("PickupTime")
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
        /**
         * Both times are kept exactly as sent, as text. Nothing here parses them or checks that
         * the two strings agree.
         */
        @Expose
        @SerializedName("PickupTimeTime12")
        private String pickupTimeTime12;
        @Expose
        @SerializedName("PickupTimeTime24")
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
