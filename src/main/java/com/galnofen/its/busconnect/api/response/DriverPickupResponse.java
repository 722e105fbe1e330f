package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class DriverPickupResponse {
    @m6.a_2
    @m6.c_2("data")
    private DriverPickupData data;
    /**
     * message has no getter and cannot be read outside this class.
     */
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    
    /**
     * Deserialized API response payload.
     */
    public class DriverConductorItem {
        @m6.a_2
        @m6.c_2("ConductorName")
        private String conductorName;
        @m6.a_2
        @m6.c_2("DCM_ContactNo")
        private String dCMContactNo;
        /**
         * The two contact numbers are kept separately, and either may be null.
         */
        @m6.a_2
        @m6.c_2("DCM_ContactNo1")
        private String dCMContactNo1;
        @m6.a_2
        @m6.c_2("DriverConductorID")
        private Integer driverConductorID;
        @m6.a_2
        @m6.c_2("DriverName")
        private String driverName;
        /**
         * This is a primitive long without the m6.a_2 annotation the other fields carry. It stays
         * 0 when unset, which cannot be told apart from a real 0.
         */
        @m6.c_2("id")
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
        @m6.a_2
        @m6.c_2("DriverConductorList")
        private List<DriverConductorItem> driverConductorList;
        @m6.a_2
        @m6.c_2("PickupManList")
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
        /**
         * As in DriverConductorItem, id is a primitive that stays 0 when unset.
         */
        @m6.c_2("id")
        private long id;
        @m6.a_2
        @m6.c_2("PickUpManID")
        private Integer pickUpManID;
        @m6.a_2
        @m6.c_2("PickUpManName")
        private String pickUpManName;
        @m6.a_2
        @m6.c_2("PickUpManPhoneNo1")
        private String pickUpManPhoneNo1;
        @m6.a_2
        @m6.c_2("PickUpManPhoneNo2")
        private String pickUpManPhoneNo2;
        public PickupManItem() {
        }
        
        public long getId() {
            return this.id;
        }
        
        public Integer getPickUpManID() {
            return this.pickUpManID;
        }
        
        public String getPickUpManName() {
            return this.pickUpManName;
        }
        
        public String getPickUpManPhoneNo1() {
            return this.pickUpManPhoneNo1;
        }
        
        public String getPickUpManPhoneNo2() {
            return this.pickUpManPhoneNo2;
        }
    }
    
    /**
     * data and each of its lists may be null, so check every level before iterating.
     */
    public DriverPickupData getData() {
        return this.data;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
