/*
 * Gson-mapped reply listing bus types, each read through its name and numeric id getters. These
 * fields carry no @Expose, so they are filled only by a Gson instance that does not exclude
 * unannotated fields.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusTypeResponse {

    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so an absent "status" key reads as 0, not null.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private List<BusTypeItem> data;

    public List<BusTypeItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public class BusTypeItem {

        /**
         * Object-typed fields take whatever JSON arrives: Gson's default gives a String, a Double
         * (5 becomes 5.0), a List or a Map.
         */
        @SerializedName("AmenitiesName")
        private Object amenitiesName;

        @SerializedName("BTM_Amenities")
        private Object bTMAmenities;

        @SerializedName("BTM_BusType")
        private String bTMBusType;

        @SerializedName("BTM_BusTypeID")
        private int bTMBusTypeID;

        @SerializedName("BTM_CreatedDate")
        private String bTMCreatedDate;

        @SerializedName("BTM_IsActive")
        private int bTMIsActive;

        @SerializedName("BTM_Vertical")
        private String bTMVertical;

        @SerializedName("BTM_VerticalID")
        private Object bTMVerticalID;

        @SerializedName("CM_CompanyID")
        private int cMCompanyID;

        public String getBTMBusType() {
            return bTMBusType;
        }

        public int getBTMBusTypeID() {
            return bTMBusTypeID;
        }
    }

}
