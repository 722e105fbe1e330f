/*
 * Maps a pickup points reply through Gson into a status, a message and a list of PickupPoint
 * entries. Each entry carries an address, times, an id, a pickup or drop marker and a name. The
 * values are read only through getters, and a key missing from the JSON leaves its field null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupResponse {

    public List<PickupPoint> getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private List<PickupPoint> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class PickupPoint {

        @SerializedName("PM_Address")
        @Expose
        private String pMAddress;
        @SerializedName("PM_PickupPhone")
        @Expose
        private String pMPickupPhone;
        @SerializedName("PSI_departTime")
        @Expose
        private String pSIDepartTime;
        /**
         * The pickup id and srOrder are Integer, so they can be null. Unboxing them into int
         * throws when the key is missing.
         */
        @SerializedName("PSM_PickupID")
        @Expose
        private Integer pSMPickupID;
        @SerializedName("PickUP_Time")
        @Expose
        private String pickUPTime;
        @SerializedName("PickupDrop")
        @Expose
        private String pickupDrop;
        /**
         * Read from JSON but has no getter, so callers cannot sort by it through this class.
         */
        @SerializedName("SrOrder")
        @Expose
        private Integer srOrder;

        public String getPMAddress() {
            return pMAddress;
        }

        public String getPSIDepartTime() {
            return pSIDepartTime;
        }

        public Integer getPSMPickupID() {
            return pSMPickupID;
        }

        public String getPickUPTime() {
            return pickUPTime;
        }

        public String getPickupDrop() {
            return pickupDrop;
        }
        /**
         * Gson matches fields by their serialized name, not by position. Declaring this field
         * after the getters changes nothing in the mapping.
         */
        @SerializedName("PM_PickupName")
        @Expose
        private String pickupName;
        public String getPickupName() {
            return pickupName;
        }
    }
}
