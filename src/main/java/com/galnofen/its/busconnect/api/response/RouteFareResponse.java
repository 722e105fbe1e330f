/*
 * Models a route-fare JSON reply as mutable objects whose fields Gson fills: a status code and
 * message, plus a data block that holds a list of fare rows and a list of CacFare entries. Each
 * fare row carries route, city, bus-type and company ids together with six boxed Double values
 * under the MFL_ keys. Setters let calling code overwrite those values after parsing. RouteMatrix
 * reads the same JSON keys as a static nested class, so code can create it without a response
 * object, while FareData, RouteFare and CacFare are inner classes that need an enclosing
 * RouteFareResponse. Every field starts null and stays null for keys absent from the JSON.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteFareResponse {

    @SerializedName("data")
    @Expose
    private FareData data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Integer that is null when the key is missing; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public FareData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, written as
     * response.new FareData().
     */
    public class FareData {

        /**
         * The explicit null matches the default, so an omitted key and a JSON null both leave the
         * list null, while an empty array yields an empty list.
         */
        @SerializedName("AssociationdFare")
        @Expose
        private List<RouteFare> associationdFare = null;
        @SerializedName("CaptionDetails")
        @Expose
        private List<CacFare> captionDetails = null;
        /**
         * Elements are typed Object, so Gson turns each JSON object into a generic map and each
         * JSON number into a Double.
         */
        @SerializedName("RouteTimeDetalis")
        @Expose
        private List<Object> routeTimeDetalis = null;

        public List<RouteFare> getAssociationdFare() {
            return associationdFare;
        }

        public List<CacFare> getCaptionDetails() {
            return captionDetails;
        }
    }

    /**
     * One row of AssociationdFare; ids arrive as Integers and the six fare values as Doubles, and
     * any of them may be null.
     */
    public class RouteFare {

        @SerializedName("AllCityName")
        @Expose
        private String allCityName;
        @SerializedName("BCM_BusCategoryID")
        @Expose
        private Integer bCMBusCategoryID;
        @SerializedName("BTM_BusTypeID")
        @Expose
        private Integer bTMBusTypeID;

        @SerializedName("CM_CompanyID")
        @Expose
        private Integer cMCompanyID;
        /**
         * Boxed Double, so a missing fare stays null and is distinct from 0.0; arithmetic on it
         * must check for null first.
         */
        @SerializedName("MFL_AcSeat")
        @Expose
        private Double mFLAcSeat;
        @SerializedName("MFL_AcSlmb")
        @Expose
        private Double mFLAcSlmb;
        @SerializedName("MFL_AcSlp")
        @Expose
        private Double mFLAcSlp;
        /**
         * Kept as the raw Integer; this class does not read it as a flag.
         */
        @SerializedName("MFL_IsActive")
        @Expose
        private Integer mFLIsActive;
        @SerializedName("MFL_NonAcSeat")
        @Expose
        private Double mFLNonAcSeat;
        @SerializedName("MFL_NonAcSlmb")
        @Expose
        private Double mFLNonAcSlmb;
        @SerializedName("MFL_NonAcSlp")
        @Expose
        private Double mFLNonAcSlp;
        @SerializedName("MR_MainRouteID")
        @Expose
        private Integer mRMainRouteID;
        @SerializedName("RM_RouteID")
        @Expose
        private Integer rMRouteID;
        @SerializedName("RM_RouteMatrixID")
        @Expose
        private Integer rMRouteMatrixID;
        @SerializedName("RTM_FromCityID")
        @Expose
        private Integer rTMFromCityID;
        @SerializedName("RTM_RouteTimeMatrixID")
        @Expose
        private Integer rTMRouteTimeMatrixID;
        @SerializedName("RTM_ToCityID")
        @Expose
        private Integer rTMToCityID;
        @SerializedName("RT_RouteTimeID")
        @Expose
        private Integer rTRouteTimeID;
        @SerializedName("SchedleCode")
        @Expose
        private Integer schedleCode;

        public String getAllCityName() {
            return allCityName;
        }

        public Integer getBTMBusTypeID() {
            return bTMBusTypeID;
        }

        public Integer getCMCompanyID() {
            return cMCompanyID;
        }

        public Double getMFLAcSeat() {
            return mFLAcSeat;
        }

        public Double getMFLAcSlmb() {
            return mFLAcSlmb;
        }

        public Double getMFLAcSlp() {
            return mFLAcSlp;
        }

        public Integer getMFLIsActive() {
            return mFLIsActive;
        }

        public Double getMFLNonAcSeat() {
            return mFLNonAcSeat;
        }

        public Double getMFLNonAcSlmb() {
            return mFLNonAcSlmb;
        }

        public Double getMFLNonAcSlp() {
            return mFLNonAcSlp;
        }

        public Integer getRMRouteID() {
            return rMRouteID;
        }

        public Integer getRTMFromCityID() {
            return rTMFromCityID;
        }

        public Integer getRTMToCityID() {
            return rTMToCityID;
        }

        public Integer getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        /**
         * Setters exist only for the six fare values and MFL_IsActive, so callers can adjust them
         * in place after parsing while the ids stay as received.
         */
        public void setMFLAcSeat(Double mFLAcSeat) {
            this.mFLAcSeat = mFLAcSeat;
        }

        public void setMFLAcSlmb(Double mFLAcSlmb) {
            this.mFLAcSlmb = mFLAcSlmb;
        }

        public void setMFLAcSlp(Double mFLAcSlp) {
            this.mFLAcSlp = mFLAcSlp;
        }

        public void setMFLIsActive(Integer mFLIsActive) {
            this.mFLIsActive = mFLIsActive;
        }

        public void setMFLNonAcSeat(Double mFLNonAcSeat) {
            this.mFLNonAcSeat = mFLNonAcSeat;
        }

        public void setMFLNonAcSlmb(Double mFLNonAcSlmb) {
            this.mFLNonAcSlmb = mFLNonAcSlmb;
        }

        public void setMFLNonAcSlp(Double mFLNonAcSlp) {
            this.mFLNonAcSlp = mFLNonAcSlp;
        }

    }

    /**
     * Static nested class that reads the same keys as RouteFare and needs no enclosing response;
     * its setters cover the route, city, time, bus-type and company ids as well as the fares, so
     * code can build one field by field.
     */
    public static class RouteMatrix {

        @SerializedName("AllCityName")
        @Expose
        private String allCityName;
        @SerializedName("BCM_BusCategoryID")
        @Expose
        private Integer bCMBusCategoryID;
        @SerializedName("BTM_BusTypeID")
        @Expose
        private Integer bTMBusTypeID;

        @SerializedName("CM_CompanyID")
        @Expose
        private Integer cMCompanyID;
        @SerializedName("MFL_AcSeat")
        @Expose
        private Double mFLAcSeat;
        @SerializedName("MFL_AcSlmb")
        @Expose
        private Double mFLAcSlmb;
        @SerializedName("MFL_AcSlp")
        @Expose
        private Double mFLAcSlp;
        @SerializedName("MFL_IsActive")
        @Expose
        private Integer mFLIsActive;
        @SerializedName("MFL_NonAcSeat")
        @Expose
        private Double mFLNonAcSeat;
        @SerializedName("MFL_NonAcSlmb")
        @Expose
        private Double mFLNonAcSlmb;
        @SerializedName("MFL_NonAcSlp")
        @Expose
        private Double mFLNonAcSlp;
        @SerializedName("MR_MainRouteID")
        @Expose
        private Integer mRMainRouteID;
        @SerializedName("RM_RouteID")
        @Expose
        private Integer rMRouteID;
        @SerializedName("RM_RouteMatrixID")
        @Expose
        private Integer rMRouteMatrixID;
        @SerializedName("RTM_FromCityID")
        @Expose
        private Integer rTMFromCityID;
        @SerializedName("RTM_RouteTimeMatrixID")
        @Expose
        private Integer rTMRouteTimeMatrixID;
        @SerializedName("RTM_ToCityID")
        @Expose
        private Integer rTMToCityID;
        @SerializedName("RT_RouteTimeID")
        @Expose
        private Integer rTRouteTimeID;
        @SerializedName("SchedleCode")
        @Expose
        private Integer schedleCode;

        /**
         * Returns the stored Double, null if never set or absent from the JSON.
         */
        public Double getMFLAcSeat() {
            return mFLAcSeat;
        }

        public Double getMFLAcSlmb() {
            return mFLAcSlmb;
        }

        public Double getMFLAcSlp() {
            return mFLAcSlp;
        }

        public Double getMFLNonAcSeat() {
            return mFLNonAcSeat;
        }

        public Double getMFLNonAcSlmb() {
            return mFLNonAcSlmb;
        }

        public Double getMFLNonAcSlp() {
            return mFLNonAcSlp;
        }

        /**
         * Stores the value without any check; passing null clears it.
         */
        public void setBTMBusTypeID(Integer bTMBusTypeID) {
            this.bTMBusTypeID = bTMBusTypeID;
        }

        public void setCMCompanyID(Integer cMCompanyID) {
            this.cMCompanyID = cMCompanyID;
        }

        public void setMFLAcSeat(Double mFLAcSeat) {
            this.mFLAcSeat = mFLAcSeat;
        }

        public void setMFLAcSlmb(Double mFLAcSlmb) {
            this.mFLAcSlmb = mFLAcSlmb;
        }

        public void setMFLAcSlp(Double mFLAcSlp) {
            this.mFLAcSlp = mFLAcSlp;
        }

        public void setMFLIsActive(Integer mFLIsActive) {
            this.mFLIsActive = mFLIsActive;
        }

        public void setMFLNonAcSeat(Double mFLNonAcSeat) {
            this.mFLNonAcSeat = mFLNonAcSeat;
        }

        public void setMFLNonAcSlmb(Double mFLNonAcSlmb) {
            this.mFLNonAcSlmb = mFLNonAcSlmb;
        }

        public void setMFLNonAcSlp(Double mFLNonAcSlp) {
            this.mFLNonAcSlp = mFLNonAcSlp;
        }

        /**
         * Like the other setters, it overwrites the field directly; nothing keeps the route and
         * city ids consistent with each other.
         */
        public void setRMRouteID(Integer rMRouteID) {
            this.rMRouteID = rMRouteID;
        }

        public void setRTMFromCityID(Integer rTMFromCityID) {
            this.rTMFromCityID = rTMFromCityID;
        }

        public void setRTMToCityID(Integer rTMToCityID) {
            this.rTMToCityID = rTMToCityID;
        }

        public void setRTRouteTimeID(Integer rTRouteTimeID) {
            this.rTRouteTimeID = rTRouteTimeID;
        }

    }

    /**
     * Entry of the CaptionDetails list: an Integer type, a String value and an Integer order, all
     * nullable.
     */
    public class CacFare {

        @SerializedName("CAC_FareType")
        @Expose
        private Integer cACFareType;
        /**
         * The value is a String, so callers must parse it before any numeric use and must handle
         * null or non-numeric text themselves.
         */
        @SerializedName("CAC_FareValue")
        @Expose
        private String cACFareValue;
        @SerializedName("CAC_Order")
        @Expose
        private Integer cACOrder;

        public Integer getCACFareType() {
            return cACFareType;
        }

        /**
         * Returns the string exactly as received, without trimming or conversion.
         */
        public String getCACFareValue() {
            return cACFareValue;
        }

    }

}
