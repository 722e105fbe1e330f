/*
 * Holds a parsed reply whose data object carries two lists, one of driver and conductor entries
 * and one of pickup-man entries. Gson builds DriverPickupData from "data" and fills each list
 * element from its own JSON object. Callers check getStatus() and then read getData() followed by
 * either list getter; any level may be null when its key is missing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class DriverPickupResponse {
    @Expose
    @SerializedName("data")
    private DriverPickupData data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    
    /**
     * Deserialized API response payload.
     */
    public class DriverConductorItem {
        @Expose
        @SerializedName("ConductorName")
        private String conductorName;
        /**
         * Two contact numbers are kept as text, so leading zeros or symbols are preserved. Either
         * one may be null on its own.
         */
        @Expose
        @SerializedName("DCM_ContactNo")
        private String dCMContactNo;
        @Expose
        @SerializedName("DCM_ContactNo1")
        private String dCMContactNo1;
        /**
         * A boxed Integer, separate from the primitive id field below. The two come from different
         * JSON keys ("DriverConductorID" and "id").
         */
        @Expose
        @SerializedName("DriverConductorID")
        private Integer driverConductorID;
        @Expose
        @SerializedName("DriverName")
        private String driverName;
        /**
         * This is a primitive long without the @Expose annotation the other fields carry. It stays
         * 0 when unset, which cannot be told apart from a real 0.
         */
        @SerializedName("id")
        private long id;
        public DriverConductorItem() {
        }
        
        public String getConductorName() {
            return this.conductorName;
        }
        
        public String getDCMContactNo() {
            return this.dCMContactNo;
        }
        
        public String getDCMContactNo1() {
            return this.dCMContactNo1;
        }
        
        public Integer getDriverConductorID() {
            return this.driverConductorID;
        }
        
        public String getDriverName() {
            return this.driverName;
        }
        
        public long getId() {
            return this.id;
        }
    }
    
    /**
     * Deserialized API response payload.
     */
    public class DriverPickupData {
        @Expose
        @SerializedName("DriverConductorList")
        private List<DriverConductorItem> driverConductorList;
        @Expose
        @SerializedName("PickupManList")
        private List<PickupManItem> pickupManList;
        public DriverPickupData() {
        }
        
        public List<DriverConductorItem> getDriverConductorList() {
            return this.driverConductorList;
        }
        
        public List<PickupManItem> getPickupManList() {
            return this.pickupManList;
        }
    }
    
    /**
     * Deserialized API response payload.
     */
    public class PickupManItem {
        @SerializedName("id")
        private long id;
        @Expose
        @SerializedName("PickUpManID")
        private Integer pickUpManID;
        @Expose
        @SerializedName("PickUpManName")
        private String pickUpManName;
        @Expose
        @SerializedName("PickUpManPhoneNo1")
        private String pickUpManPhoneNo1;
        @Expose
        @SerializedName("PickUpManPhoneNo2")
        private String pickUpManPhoneNo2;
        public PickupManItem() {
        }
        
        public long getId() {
            return this.id;
        }
        
        /**
         * A boxed Integer keyed "PickUpManID", independent of the primitive id above.
         */
        public Integer getPickUpManID() {
            return this.pickUpManID;
        }
        
        public String getPickUpManName() {
            return this.pickUpManName;
        }
        
        /**
         * Both phone numbers are text and may be null independently of each other.
         */
        public String getPickUpManPhoneNo1() {
            return this.pickUpManPhoneNo1;
        }
        
        public String getPickUpManPhoneNo2() {
            return this.pickUpManPhoneNo2;
        }
    }
    
    public DriverPickupData getData() {
        return this.data;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
