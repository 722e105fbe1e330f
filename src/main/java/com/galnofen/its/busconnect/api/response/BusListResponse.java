/*
 * Models the reply of a bus-list query as decoded by Gson: a status and message plus a list of
 * BusInfo rows, each flattening one bus's assignment to a route time together with its city,
 * route, driver, conductor and pickup-person details. Data moves one way only, from JSON keys into
 * the fields named by the @SerializedName values and out through the getters; nothing is validated
 * or converted on the way.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BusListResponse {
    /**
     * Stays null, not an empty list, when the reply omits "data", so iterate only after a null
     * check.
     */
    @Expose
    @SerializedName(value = "data")
    private List<BusInfo> data = null;
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private Integer status;

    public List<BusInfo> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    public class BusInfo {
        /**
         * Integer-typed keys like this one decode to null when missing, and Gson throws a
         * JsonSyntaxException if the payload sends a value that is not a number.
         */
        @Expose
        @SerializedName(value = "BM_BusID")
        private Integer bMBusID;
        @Expose
        @SerializedName(value = "BM_BusNo")
        private String bMBusNo;
        @Expose
        @SerializedName(value = "BusSubCity")
        private Integer busSubCity;
        @Expose
        @SerializedName(value = "CM_CityID")
        private Integer cMCityID;
        @Expose
        @SerializedName(value = "CM_CityName")
        private String cMCityName;
        @Expose
        @SerializedName(value = "CompanyID")
        private Integer companyID;
        @Expose
        @SerializedName(value = "DM_Conductor")
        private String dMConductor;
        /**
         * Phone numbers are held as strings, so any leading zeros or separators the payload sends
         * are kept.
         */
        @Expose
        @SerializedName(value = "DM_ConductorPhone")
        private String dMConductorPhone;
        @Expose
        @SerializedName(value = "DM_Driver1")
        private String dMDriver1;
        @Expose
        @SerializedName(value = "DM_Driver2")
        private String dMDriver2;
        @Expose
        @SerializedName(value = "DM_PhoneNo")
        private String dMPhoneNo;
        @Expose
        @SerializedName(value = "PM_PhoneNo")
        private String pMPhoneNo;
        @Expose
        @SerializedName(value = "PM_PickupManID")
        private Integer pMPickupManID;
        @Expose
        @SerializedName(value = "PickUpManName")
        private String pickUpManName;
        @Expose
        @SerializedName(value = "RMC_RouteMiddleCityID")
        private Integer rMCRouteMiddleCityID;
        @Expose
        @SerializedName(value = "RMC_SrNo")
        private Integer rMCSrNo;
        @Expose
        @SerializedName(value = "RM_FromCityID")
        private Integer rMFromCityID;
        @Expose
        @SerializedName(value = "RM_RouteID")
        private Integer rMRouteID;
        @Expose
        @SerializedName(value = "RM_ToCityID")
        private Integer rMToCityID;
        @Expose
        @SerializedName(value = "RT_RouteName")
        private String rTRouteName;
        @Expose
        @SerializedName(value = "RT_RouteTimeID")
        private Integer rTRouteTimeID;
        @Expose
        @SerializedName(value = "RT_Time")
        private String rTTime;
        /**
         * RouteStartDate and RouteTime stay raw text; no date or time parsing happens here, so
         * format handling falls to the caller.
         */
        @Expose
        @SerializedName(value = "RouteStartDate")
        private String routeStartDate;
        @Expose
        @SerializedName(value = "RouteTime")
        private String routeTime;

        public String getBMBusNo() {
            return this.bMBusNo;
        }

        /**
         * Returns the raw Integer, which may be null; unboxing it into an int without a check
         * would throw a NullPointerException.
         */
        public Integer getBusSubCity() {
            return this.busSubCity;
        }

        public String getCMCityName() {
            return this.cMCityName;
        }

        public String getDMConductor() {
            return this.dMConductor;
        }

        public String getDMConductorPhone() {
            return this.dMConductorPhone;
        }

        public String getDMDriver1() {
            return this.dMDriver1;
        }

        public String getDMDriver2() {
            return this.dMDriver2;
        }

        public String getDMPhoneNo() {
            return this.dMPhoneNo;
        }

        public String getPMPhoneNo() {
            return this.pMPhoneNo;
        }

        public Integer getPMPickupManID() {
            return this.pMPickupManID;
        }

        public String getPickUpManName() {
            return this.pickUpManName;
        }

        public String getRouteStartDate() {
            return this.routeStartDate;
        }
    }

}
