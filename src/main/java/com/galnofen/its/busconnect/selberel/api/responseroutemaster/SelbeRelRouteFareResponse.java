/*
 * Models the JSON reply of a route and fare master request for Gson. The reply is an envelope of
 * data, message and status, where data carries lists of route rows, route matrix fare rows, route
 * time rows and route rights. Every leaf value is a String, so numbers, flags and dates reach
 * callers as raw text and any parsing happens outside. Callers go from getData() to a list getter
 * and then to a row's getters, checking for null at each step because Gson leaves absent keys
 * null. Only RouteMatrixDetail rows can be changed after parsing.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope has no setters or constructor, so its fields are filled by reflection, as Gson
 * does, and each stays null when its key is missing from the reply.
 */
public class SelbeRelRouteFareResponse {

    @Expose
    @SerializedName("data")
    private SelbeRelData data;

    /**
     * Holds the server's message text exactly as sent, with no mapping to codes.
     */
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Status is a String here, whereas LoginResponse reads it as an Integer, so comparisons must
     * use the text form.
     */
    @Expose
    @SerializedName("status")
    private String status;

    // Top-level getters
    public SelbeRelData getData() { return data; }
    public String getMessage() { return message; }
    public String getStatus() { return status; }

    /* ================= DATA ================= */

    public class SelbeRelData {

        /**
         * SelbeRelData is a non-static inner class. Each instance carries a hidden reference to
         * an enclosing SelbeRelRouteFareResponse and cannot be created with new outside one.
         */
        @Expose
        @SerializedName("RouteDetails")
        private List<RouteDetail> routeDetails;

        /**
         * Elements are RouteMatrixDetail rows, one per JSON array entry, in the order the server
         * sends them.
         */
        @Expose
        @SerializedName("RouteMatrixDetails")
        private List<RouteMatrixDetail> routeMatrixDetails;

        @Expose
        @SerializedName("RouteTimeDetails")
        private List<RouteTimeDetail> routeTimeDetails;

        /**
         * rightsForRoute has no getter, so it can only be reached through reflection, such as
         * Gson's own serialization.
         */
        @Expose
        @SerializedName("RightsForRoute")
        private List<String> rightsForRoute;

        /**
         * Each list getter returns the deserialized list itself. It is null when the key was
         * absent or null in the JSON, so check it before iterating.
         */
        public List<RouteDetail> getRouteDetails() { return routeDetails; }
        public List<RouteMatrixDetail> getRouteMatrixDetails() { return routeMatrixDetails; }
        public List<RouteTimeDetail> getRouteTimeDetails() { return routeTimeDetails; }
    }

    /* ============== ROUTES LIST ============== */

    public class RouteDetail {

        /**
         * Every RouteDetail value, including IDs, flags and dates, arrives as a String. Callers
         * parse numbers themselves and must handle null or non-numeric text. Only three fields
         * have getters.
         */
        @Expose @SerializedName("AllCityName")
        private String allCityName;

        @Expose @SerializedName("BCM_BusCategoryID")
        private String bCMBusCategoryID;

        @Expose @SerializedName("BTM_BusType")
        private String bTMBusType;

        @Expose @SerializedName("BTM_BusTypeID")
        private String bTMBusTypeID;
        /**
         * BTM_BusTypeID1 is a separate JSON key from BTM_BusTypeID. The two are mapped
         * independently and may hold different values.
         */
        @Expose @SerializedName("BTM_BusTypeID1")
        private String bTMBusTypeID1;

        /**
         * If the reply sends a JSON number for a key such as this, Gson's String handling keeps
         * its literal text, so 5 arrives as "5" and 12.50 as "12.50", not "12.5".
         */
        @Expose @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose @SerializedName("CSAM_CompanyArrangementID")
        private String cSAMCompanyArrangementID;

        @Expose @SerializedName("CUM_UserID")
        private String cUMUserID;

        @Expose @SerializedName("FromCity")
        private String fromCity;

        @Expose @SerializedName("SC_ID")
        private String sCID;

        /**
         * As text this needs parsing before any day arithmetic: Integer.parseInt("30") gives 30,
         * while "30.0" or "" throws NumberFormatException.
         */
        @Expose @SerializedName("RM_AdvanceBookingMaxDay")
        private String rMAdvanceBookingMaxDay;

        /**
         * Being text, a flag sent as 1 arrives as "1", and Boolean.parseBoolean("1") is false, so
         * test the exact text rather than parsing it as a boolean.
         */
        @Expose @SerializedName("RM_AllowPhoneBooking")
        private String rMAllowPhoneBooking;

        /**
         * Nothing converts these dates to Date, so comparing two of them compares text unless the
         * caller parses them first.
         */
        @Expose @SerializedName("RM_CreatedDate")
        private String rMCreatedDate;

        /**
         * IDs compare as text, so "7" and "07" are different values even though both parse to 7.
         */
        @Expose @SerializedName("RM_FromCityID")
        private String rMFromCityID;

        @Expose @SerializedName("RM_IPAddress")
        private String rMIPAddress;

        @Expose @SerializedName("RM_IsActive")
        private String rMIsActive;

        @Expose @SerializedName("RM_ModifyDate")
        private String rMModifyDate;

        @Expose @SerializedName("RM_RouteCat")
        private String rMRouteCat;

        @Expose @SerializedName("RM_RouteCategory")
        private String rMRouteCategory;

        /**
         * RouteMatrixDetail reads the same RM_RouteID key; matching a route to its matrix rows
         * means comparing the two Strings with equals.
         */
        @Expose @SerializedName("RM_RouteID")
        private String rMRouteID;

        @Expose @SerializedName("RM_RouteNameDisplay")
        private String rMRouteNameDisplay;

        @Expose @SerializedName("RM_ToCityID")
        private String rMToCityID;

        @Expose @SerializedName("ToCity")
        private String toCity;

        /**
         * Each getter hands back the stored String unchanged, null when the key was missing, with
         * no trimming or parsing.
         */
        public String getCSAMCompanyArrangementID() {
            return cSAMCompanyArrangementID;
        }

        public String getRMFromCityID() {
            return rMFromCityID;
        }
        public String getRMRouteNameDisplay() {
            return rMRouteNameDisplay;
        }

        /**
         * Sitting after the getters changes nothing when reading, since Gson pairs fields with
         * keys by their SerializedName, not by position.
         */
        @Expose @SerializedName("RouteCode")
        private String routeCode;

        public String getRouteCode() {
            return routeCode;
        }
    }

    /* ============== ROUTE MATRIX ============== */

    public static class RouteMatrixDetail {

        /**
         * RouteMatrixDetail is static, unlike its siblings, so it can be created without an
         * enclosing SelbeRelRouteFareResponse. Its key set matches RouteMatrixRecord field for field,
         * so a key change must be made in both.
         */
        @Expose @SerializedName("AllCityName")
        private String allCityName;

        @Expose @SerializedName("BCM_BusCategoryID")
        private String bCMBusCategoryID;

        @Expose @SerializedName("FromMiddleCity")
        private String fromMiddleCity;

        /**
         * The MFL_ group holds six fare texts, the Ac and NonAc forms of Seat, Slmb and Slp, and
         * has no setters, so these keep the parsed value.
         */
        @Expose @SerializedName("MFL_AcSeat")
        private String mFLAcSeat;

        @Expose @SerializedName("MFL_AcSlmb")
        private String mFLAcSlmb;

        @Expose @SerializedName("MFL_AcSlp")
        private String mFLAcSlp;

        @Expose @SerializedName("MFL_NonAcSeat")
        private String mFLNonAcSeat;

        @Expose @SerializedName("MFL_NonAcSlmb")
        private String mFLNonAcSlmb;

        @Expose @SerializedName("MFL_NonAcSlp")
        private String mFLNonAcSlp;

        @Expose @SerializedName("MR_MainRouteID")
        private String mRMainRouteID;

        @Expose @SerializedName("RM_RouteID")
        private String rMRouteID;

        @Expose @SerializedName("RM_RouteMatrixID")
        private String rMRouteMatrixID;

        /**
         * The key is spelled RTM_AcSLP with SLP in capitals, while the MFL_ key is MFL_AcSlp; Gson
         * matches keys case-sensitively, so a reply using RTM_AcSlp would leave this field null.
         */
        @Expose @SerializedName("RTM_AcSLP")
        private String rTMAcSLP;

        @Expose @SerializedName("RTM_AcSeat")
        private String rTMAcSeat;

        @Expose @SerializedName("RTM_AcSlmb")
        private String rTMAcSlmb;

        @Expose @SerializedName("RTM_FromCityID")
        private String rTMFromCityID;

        @Expose @SerializedName("RTM_IsActive")
        private String rTMIsActive;

        /**
         * Same capitalised SLP spelling as RTM_AcSLP, so the same exact-case match applies.
         */
        @Expose @SerializedName("RTM_NonAcSLP")
        private String rTMNonAcSLP;

        @Expose @SerializedName("RTM_NonAcSeat")
        private String rTMNonAcSeat;

        @Expose @SerializedName("RTM_NonAcSlmb")
        private String rTMNonAcSlmb;

        @Expose @SerializedName("RTM_RouteTimeMatrixID")
        private String rTMRouteTimeMatrixID;

        @Expose @SerializedName("RTM_ToCityID")
        private String rTMToCityID;

        /**
         * Setters exist only for the RTM_ fare fields and RTM_IsActive. The other fields cannot be
         * changed after deserialization.
         */
        public void setRTMNonAcSLP(String rTMNonAcSLP) { this.rTMNonAcSLP = rTMNonAcSLP; }
        /**
         * Setters store any String, null included, without checks; afterwards the matching getter
         * returns the new value, and serializing the row again writes it under its RTM_ key.
         */
        public void setRTMNonAcSeat(String rTMNonAcSeat) { this.rTMNonAcSeat = rTMNonAcSeat; }
        public void setRTMNonAcSlmb(String rTMNonAcSlmb) { this.rTMNonAcSlmb = rTMNonAcSlmb; }

        public String getAllCityName() {
            return allCityName;
        }

        public String getBCMBusCategoryID() {
            return bCMBusCategoryID;
        }

        public String getFromMiddleCity() {
            return fromMiddleCity;
        }

        public String getMFLAcSeat() {
            return mFLAcSeat;
        }

        public String getMFLAcSlmb() {
            return mFLAcSlmb;
        }

        public String getMFLAcSlp() {
            return mFLAcSlp;
        }

        public String getMFLNonAcSeat() {
            return mFLNonAcSeat;
        }

        public String getMFLNonAcSlmb() {
            return mFLNonAcSlmb;
        }

        public String getMFLNonAcSlp() {
            return mFLNonAcSlp;
        }

        public String getMRMainRouteID() {
            return mRMainRouteID;
        }

        public String getRMRouteID() {
            return rMRouteID;
        }

        public String getRMRouteMatrixID() {
            return rMRouteMatrixID;
        }

        /**
         * RTM_ getters return the parsed text until a setter replaces it, then the replaced text.
         */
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

        public String getRTMIsActive() {
            return rTMIsActive;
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

        public String getRTMToCityID() {
            return rTMToCityID;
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

        /**
         * Replaces only the RTM_IsActive text; no other field changes with it.
         */
        public void setRTMIsActive(String rTMIsActive) {
            this.rTMIsActive = rTMIsActive;
        }
    }


    /* ============== ROUTE TIME ============== */

    public class RouteTimeDetail {

        /**
         * Maintime, Stime and RT_Time are kept as raw strings. No time parsing or format handling
         * happens in this class.
         */
        @Expose
        @SerializedName("BTM_BusType")
        private String bTMBusType;

        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName("CUM_UserID")
        private String cUMUserID;

        @Expose
        @SerializedName("Maintime")
        private String maintime;

        /**
         * Same RM_RouteNameDisplay key as in RouteDetail, read separately into each class.
         */
        @Expose
        @SerializedName("RM_RouteNameDisplay")
        private String rMRouteNameDisplay;

        /**
         * RT_BusCategoryID and RT_TimeBusCategory are separate keys with separate values; only the
         * latter has a getter.
         */
        @Expose
        @SerializedName("RT_BusCategoryID")
        private String rTBusCategoryID;

        @Expose
        @SerializedName("RT_Category")
        private String rTCategory;

        @Expose
        @SerializedName("RT_Count")
        private String rTCount;

        @Expose
        @SerializedName("RT_CreatedDate")
        private String rTCreatedDate;

        @Expose
        @SerializedName("RT_Hour")
        private String rTHour;

        @Expose
        @SerializedName("RT_IP_Address")
        private String rTIPAddress;

        @Expose
        @SerializedName("RT_IsActive")
        private String rTIsActive;

        @Expose
        @SerializedName("RT_Mean")
        private String rTMean;

        @Expose
        @SerializedName("RT_Min")
        private String rTMin;

        @Expose
        @SerializedName("RT_ModifyDate")
        private String rTModifyDate;

        @Expose
        @SerializedName("RT_RouteName")
        private String rTRouteName;

        @Expose
        @SerializedName("RT_RouteTime")
        private String rTRouteTime;

        @Expose
        @SerializedName("RT_RouteTimeID")
        private String rTRouteTimeID;

        @Expose
        @SerializedName("RT_Time")
        private String rTTime;

        @Expose
        @SerializedName("RT_TimeBusCategory")
        private String rTTimeBusCategory;

        @Expose
        @SerializedName("RouteNameWithBusType")
        private String routeNameWithBusType;

        @Expose
        @SerializedName("Stime")
        private String stime;

        @Expose
        @SerializedName("TFM_TimeFormatID")
        private String tFMTimeFormatID;

        /**
         * Returns the RT_RouteTimeID text unchanged, or null when the key was absent.
         */
        public String getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        public String getRTTimeBusCategory() {
            return rTTimeBusCategory;
        }
    }
}
