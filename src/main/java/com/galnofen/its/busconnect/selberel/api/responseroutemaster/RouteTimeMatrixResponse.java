/*
 * Maps a route time matrix reply: a top-level status and message, plus a data object carrying four
 * arrays. Two of the arrays are typed (time matrix rows and commission rows) and two are left as
 * untyped Object lists. Every JSON value in the typed rows is kept as a String, so the caller must
 * parse numbers, flags and times. Time matrix rows also carry int and String fields with no JSON
 * key, which the caller fills through setters after parsing. Several fare-style and flag fields
 * also have setters, so parsed rows can be edited in place.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteTimeMatrixResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no data key, so check it before calling the nested getters. Those
     * getters in turn return null for any absent array.
     */
    @SerializedName("data")
    @Expose
    private RouteTimeMatrixData data;
    @SerializedName("message")
    @Expose
    private String message;

    public RouteTimeMatrixData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    /**
     * Each list keeps the JSON order of its array. An empty array gives an empty list, while a
     * missing key leaves the list null.
     */
    public class RouteTimeMatrixData {

        /**
         * Elements here are untyped, so Gson fills them with its generic maps and lists. Reading a
         * value means casting and then looking it up by key name.
         */
        @SerializedName("DateWise_RouteTimeMatrix")
        @Expose
        private List<Object> dateWiseRouteTimeMatrix;

        @SerializedName("RouteCommission")
        @Expose
        private List<RouteCommissionEntry> routeCommission;

        @SerializedName("RouteMatrix")
        @Expose
        private List<Object> routeMatrix;


        /**
         * Parsed into typed entries: each element object becomes one RouteTimeMatrixEntry. Keys
         * that the class does not name are dropped.
         */
        @SerializedName("RouteTimeMatrix")
        @Expose
        private List<RouteTimeMatrixEntry> routeTimeMatrix;


        public List<Object> getDateWiseRouteTimeMatrix() {
            return dateWiseRouteTimeMatrix;
        }

        public List<RouteCommissionEntry> getRouteCommission() {
            return routeCommission;
        }

        public List<RouteTimeMatrixEntry> getRouteTimeMatrix() {
            return routeTimeMatrix;
        }
    }


    /**
     * One row of the time matrix: a from and to city pair with time, hour, minute and kilometer
     * text, plus six values keyed RTM_AcSeat through RTM_NonAcSlmb. All JSON-backed fields are
     * Strings, so a JSON number such as 450 arrives as the text "450" and must be parsed before
     * any arithmetic.
     */
    public class RouteTimeMatrixEntry {

        @SerializedName("CUM_UserID")
        @Expose
        private String cUMUserID;

        /**
         * Field names with underscores map the same way as the others: only the annotation string
         * ties the field to its JSON key.
         */
        @SerializedName("DW_RouteTimeID")
        @Expose
        private String DW_RouteTimeID;

        @SerializedName("JM_JourneyStartDate")
        @Expose
        private String JM_JourneyStartDate;

        @SerializedName("RMC_SrNo")
        @Expose
        private String rMCSrNo;

        @SerializedName("RM_RouteID")
        @Expose
        private String rMRouteID;

        /**
         * The six AcSeat/AcSLP/AcSlmb and NonAc values have both getters and setters, so a caller
         * can replace a parsed value in place. The setters store any string, including null,
         * without checking it.
         */
        @SerializedName("RTM_AcSLP")
        @Expose
        private String rTMAcSLP;

        @SerializedName("RTM_AcSeat")
        @Expose
        private String rTMAcSeat;

        @SerializedName("RTM_AcSlmb")
        @Expose
        private String rTMAcSlmb;

        @SerializedName("RTM_FromCityID")
        @Expose
        private String rTMFromCityID;

        @SerializedName("RTM_FromCityName")
        @Expose
        private String rTMFromCityName;

        /**
         * RTM_Hour and RTM_Minute can be changed through setters. RTM_Time, RTM_Kilometer and the
         * city fields have only getters, so they keep what the JSON gave.
         */
        @SerializedName("RTM_Hour")
        @Expose
        private String rTMHour;

        /**
         * Flags arrive as strings: a JSON true becomes "true" and a JSON 1 becomes "1".
         * Comparisons must therefore match the exact text form the server sends.
         */
        @SerializedName("RTM_IsAPIB2C")
        @Expose
        private String rTMIsAPIB2C;

        @SerializedName("RTM_IsActive")
        @Expose
        private String rTMIsActive;

        @SerializedName("RTM_Kilometer")
        @Expose
        private String rTMKilometer;

        @SerializedName("RTM_Min")
        @Expose
        private String rTMMin;

        @SerializedName("RTM_Minute")
        @Expose
        private String rTMMinute;

        @SerializedName("RTM_NonAcSLP")
        @Expose
        private String rTMNonAcSLP;

        @SerializedName("RTM_NonAcSeat")
        @Expose
        private String rTMNonAcSeat;

        @SerializedName("RTM_NonAcSlmb")
        @Expose
        private String rTMNonAcSlmb;

        @SerializedName("RTM_RouteTimeMatrixID")
        @Expose
        private String rTMRouteTimeMatrixID;

        @SerializedName("RTM_Time")
        @Expose
        private String rTMTime;

        @SerializedName("RTM_ToCityID")
        @Expose
        private String rTMToCityID;

        @SerializedName("RTM_ToCityName")
        @Expose
        private String rTMToCityName;

        private int DepartureHourTimeCustom;

        private String DepartureAMPMTimeCustom;
        private int ArrivalMinuteTimeCustom;
        private int ArrivalHourTimeCustom;
        private String ArrivalAMPMTimeCustom;


        /**
         * Sits between the Custom fields, but it is an ordinary JSON-backed String read from
         * RT_RouteTimeID.
         */
        @SerializedName("RT_RouteTimeID")
        @Expose
        private String rTRouteTimeID;

        private int ArrivalTimeDayCustom;
        private int DepartureMinuteTimeCustom;

        public String getRTMToCityID() {
            return rTMToCityID;
        }

        public String getRTMToCityName() {
            return rTMToCityName;
        }

        public String getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        /**
         * The Custom setters store their argument unchanged, with no range check. For example,
         * setArrivalHourTimeCustom(25) reads back as 25 from getArrivalHourTimeCustom, so any hour
         * or minute bounds must be enforced by the caller.
         */
        public void setArrivalAMPMTimeCustom(String arrivalAMPMTimeCustom) {
            ArrivalAMPMTimeCustom = arrivalAMPMTimeCustom;
        }

        public void setArrivalHourTimeCustom(int arrivalHourTimeCustom) {
            ArrivalHourTimeCustom = arrivalHourTimeCustom;
        }

        public void setArrivalMinuteTimeCustom(int arrivalMinuteTimeCustom) {
            ArrivalMinuteTimeCustom = arrivalMinuteTimeCustom;
        }

        public void setArrivalTimeDayCustom(int arrivalTimeDayCustom) {
            ArrivalTimeDayCustom = arrivalTimeDayCustom;
        }

        public void setDepartureAMPMTimeCustom(String departureAMPMTimeCustom) {
            DepartureAMPMTimeCustom = departureAMPMTimeCustom;
        }

        public void setDepartureHourTimeCustom(int departureHourTimeCustom) {
            DepartureHourTimeCustom = departureHourTimeCustom;
        }

        public void setDepartureMinuteTimeCustom(int departureMinuteTimeCustom) {
            DepartureMinuteTimeCustom = departureMinuteTimeCustom;
        }

        /**
         * DepartureTimeDayCustom is declared further down the class; its position does not matter
         * to Java or to Gson.
         */
        public void setDepartureTimeDayCustom(int departureTimeDayCustom) {
            DepartureTimeDayCustom = departureTimeDayCustom;
        }

        public void setRTMAcSLP(String rTMAcSLP) {
            this.rTMAcSLP = rTMAcSLP;
        }

        public void setRTMAcSeat(String rTMAcSeat) {
            this.rTMAcSeat = rTMAcSeat;
        }

        public void setRTMAcSlmb(String rTMAcSlmb) {
            this.rTMAcSlmb = rTMAcSlmb;
        }

        public void setRTMHour(String rTMHour) {
            this.rTMHour = rTMHour;
        }

        public void setRTMIsAPIB2C(String rTMIsAPIB2C) {
            this.rTMIsAPIB2C = rTMIsAPIB2C;
        }

        public void setRTMIsActive(String rTMIsActive) {
            this.rTMIsActive = rTMIsActive;
        }

        public void setRTMMinute(String rTMMinute) {
            this.rTMMinute = rTMMinute;
        }

        public void setRTMNonAcSLP(String rTMNonAcSLP) {
            this.rTMNonAcSLP = rTMNonAcSLP;
        }

        public void setRTMNonAcSeat(String rTMNonAcSeat) {
            this.rTMNonAcSeat = rTMNonAcSeat;
        }

        public void setRTMNonAcSlmb(String rTMNonAcSlmb) {
            this.rTMNonAcSlmb = rTMNonAcSlmb;
        }

        /**
         * Unannotated like the other Custom fields, so it reads 0 until setDepartureTimeDayCustom
         * runs.
         */
        private int DepartureTimeDayCustom;

        public String getArrivalAMPMTimeCustom() {
            return ArrivalAMPMTimeCustom;
        }

        public int getArrivalHourTimeCustom() {
            return ArrivalHourTimeCustom;
        }

        public int getArrivalMinuteTimeCustom() {
            return ArrivalMinuteTimeCustom;
        }

        public int getArrivalTimeDayCustom() {
            return ArrivalTimeDayCustom;
        }

        public String getCUMUserID() {
            return cUMUserID;
        }

        public String getDWRouteTimeID() {
            return DW_RouteTimeID;
        }

        public String getDepartureAMPMTimeCustom() {
            return DepartureAMPMTimeCustom;
        }

        public int getDepartureHourTimeCustom() {
            return DepartureHourTimeCustom;
        }

        public int getDepartureMinuteTimeCustom() {
            return DepartureMinuteTimeCustom;
        }

        public int getDepartureTimeDayCustom() {
            return DepartureTimeDayCustom;
        }

        public String getRMRouteID() {
            return rMRouteID;
        }

        public String getRTMAcSLP() {
            return rTMAcSLP;
        }

        public String getRTMAcSeat() {
            return rTMAcSeat;
        }

        public String getRTMAcSlmb() {
            return rTMAcSlmb;
        }

        public String getRTMFromCityID() {
            return rTMFromCityID;
        }

        public String getRTMFromCityName() {
            return rTMFromCityName;
        }

        public String getRTMHour() {
            return rTMHour;
        }

        public String getRTMIsAPIB2C() {
            return rTMIsAPIB2C;
        }

        public String getRTMIsActive() {
            return rTMIsActive;
        }

        public String getRTMKilometer() {
            return rTMKilometer;
        }

        public String getRTMMinute() {
            return rTMMinute;
        }

        public String getRTMNonAcSLP() {
            return rTMNonAcSLP;
        }

        public String getRTMNonAcSeat() {
            return rTMNonAcSeat;
        }

        public String getRTMNonAcSlmb() {
            return rTMNonAcSlmb;
        }

        public String getRTMRouteTimeMatrixID() {
            return rTMRouteTimeMatrixID;
        }

        public String getRTMTime() {
            return rTMTime;
        }

    }


    /**
     * One commission row for a from and to city pair on a route, with agent and branch amounts and
     * percentages. All values are Strings from JSON. Only the four commission values and the
     * active flag have setters; the IDs and city names stay as parsed.
     */
    public class RouteCommissionEntry {

        @SerializedName("CM_CompanyID")
        @Expose
        private String cMCompanyID;

        @SerializedName("CUM_UserID")
        @Expose
        private String cUMUserID;

        /**
         * A JSON number here keeps its literal text, so 12.50 arrives as "12.50" and 5 arrives as
         * "5". Parse the value before summing.
         */
        @SerializedName("RC_AgentCommissionAmt")
        @Expose
        private String rCAgentCommissionAmt;

        @SerializedName("RC_AgentCommissionPer")
        @Expose
        private String rCAgentCommissionPer;

        @SerializedName("RC_BranchCommissionAmt")
        @Expose
        private String rCBranchCommissionAmt;

        @SerializedName("RC_BranchCommissionPer")
        @Expose
        private String rCBranchCommissionPer;

        @SerializedName("RC_FromCityID")
        @Expose
        private String rCFromCityID;

        @SerializedName("RC_FromCityName")
        @Expose
        private String rCFromCityName;

        @SerializedName("RC_IsActive")
        @Expose
        private String rCIsActive;

        @SerializedName("RC_RouteCommissionID")
        @Expose
        private String rCRouteCommissionID;

        @SerializedName("RC_ToCityID")
        @Expose
        private String rCToCityID;

        @SerializedName("RC_ToCityName")
        @Expose
        private String rCToCityName;

        @SerializedName("RMC_SrNo")
        @Expose
        private String rMCSrNo;

        @SerializedName("RM_RouteID")
        @Expose
        private String rMRouteID;

        public String getCMCompanyID() {
            return cMCompanyID;
        }

        public String getCUMUserID() {
            return cUMUserID;
        }

        public String getRCAgentCommissionAmt() {
            return rCAgentCommissionAmt;
        }

        public String getRCAgentCommissionPer() {
            return rCAgentCommissionPer;
        }

        public String getRCBranchCommissionAmt() {
            return rCBranchCommissionAmt;
        }

        public String getRCBranchCommissionPer() {
            return rCBranchCommissionPer;
        }

        public String getRCFromCityID() {
            return rCFromCityID;
        }

        public String getRCFromCityName() {
            return rCFromCityName;
        }

        public String getRCIsActive() {
            return rCIsActive;
        }

        public String getRCRouteCommissionID() {
            return rCRouteCommissionID;
        }

        public String getRCToCityID() {
            return rCToCityID;
        }

        public String getRCToCityName() {
            return rCToCityName;
        }

        public String getRMCSrNo() {
            return rMCSrNo;
        }

        public String getRMRouteID() {
            return rMRouteID;
        }

        /**
         * These setters store the given text as is, so an empty string or null is kept and is what
         * later getters return.
         */
        public void setRCAgentCommissionAmt(String rCAgentCommissionAmt) {
            this.rCAgentCommissionAmt = rCAgentCommissionAmt;
        }

        public void setRCAgentCommissionPer(String rCAgentCommissionPer) {
            this.rCAgentCommissionPer = rCAgentCommissionPer;
        }

        public void setRCBranchCommissionAmt(String rCBranchCommissionAmt) {
            this.rCBranchCommissionAmt = rCBranchCommissionAmt;
        }

        public void setRCBranchCommissionPer(String rCBranchCommissionPer) {
            this.rCBranchCommissionPer = rCBranchCommissionPer;
        }

        public void setRCIsActive(String rCIsActive) {
            this.rCIsActive = rCIsActive;
        }
    }
}
