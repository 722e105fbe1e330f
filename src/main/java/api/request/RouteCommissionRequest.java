/*
 * Builds a Gson-serialized JSON body carrying route commission data. The outer object holds string
 * flags, a journey start date and two lists, one of matrix rows and one of commission entries. The
 * outer fields are set once through the constructor and have no setters. The two nested row types
 * have implicit no-argument constructors, so callers create them empty and fill them through
 * setters before putting them in the lists. Every field carries @SerializedName, so the JSON key
 * is the annotation text, not the Java name, and every value, including numeric-looking ones such
 * as RM_KM, is written as a JSON string.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteCommissionRequest {

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * The Java field starts with a capital letter and is filled from the constructor parameter
     * isDatewise. Its text is sent verbatim, since no boolean conversion happens here.
     */
    @Expose
    @SerializedName("IsDatewise")
    private String IsDatewise;

    /**
     * Filled from the constructor parameter journeyDate. No parsing or formatting is done, so the
     * caller's text goes out exactly as passed.
     */
    @Expose
    @SerializedName("JM_JourneyStartDate")
    private String JM_JourneyStartDate;

    /**
     * Written under key Matrix as a JSON array of RouteDaywiseMatrixRow objects. The list
     * reference is stored as passed, so rows added to that list after construction but before
     * serialization still appear in the output.
     */
    @Expose
    @SerializedName("Matrix")
    private List<RouteDaywiseMatrixRow> matrix;

    /**
     * Written under key objComm as a JSON array of RouteCommissionEntry objects. With Gson's
     * default settings a null list leaves the key out entirely, while an empty list is written as
     * [].
     */
    @Expose
    @SerializedName("objComm")
    private List<RouteCommissionEntry> objComm;

    /**
     * This flag and the two after it are the last three String parameters of the constructor.
     * Swapping any two of them compiles without error and sends each value under the wrong key.
     */
    @Expose
    @SerializedName("IsRouteMatrix")
    private String isRouteMatrix;

    @Expose
    @SerializedName("IsRouteTimeMatrix")
    private String isRouteTimeMatrix;

    @Expose
    @SerializedName("IsRouteCommission")
    private String isRouteCommission;

    /**
     * Takes its arguments positionally and stores each one with no null check or validation. Under
     * Gson's default null handling, a null argument simply leaves its key out of the JSON.
     */
    public RouteCommissionRequest(String verifyCall, String isDatewise, String journeyDate,
                                  List<RouteDaywiseMatrixRow> matrix,
                                  List<RouteCommissionEntry> objComm,
                                  String isRouteMatrix, String isRouteTimeMatrix,
                                  String isRouteCommission) {

        this.verifyCall = verifyCall;
        this.IsDatewise = isDatewise;
        this.JM_JourneyStartDate = journeyDate;
        this.matrix = matrix;
        this.objComm = objComm;
        this.isRouteMatrix = isRouteMatrix;
        this.isRouteTimeMatrix = isRouteTimeMatrix;
        this.isRouteCommission = isRouteCommission;
    }

    // ==========================================================
    // Inner Model Classes
    // ==========================================================

    public static class RouteDaywiseMatrixRow {

        /**
         * One element of the Matrix array. Any field left unset stays null and, with Gson
         * defaults, its key is dropped from that row's object. For example, a row on which only
         * setRMRouteID("12") and setRMKM("340") were called serializes to an object holding just
         * RM_RouteID "12" and RM_KM "340", both as quoted strings.
         */
        @Expose
        @SerializedName("DW_RouteTimeID")
        private String DW_RouteTimeID;

        @Expose
        @SerializedName("APIB2C")
        private String aPIB2C;

        /**
         * CM_CompanyID and CUM_UserID also appear on RouteCommissionEntry. Each object holds its
         * own copy, and nothing here keeps the two in step.
         */
        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName("CUM_UserID")
        private String cUMUserID;

        /**
         * The Ac group and the NonAc group each hold SLP, Seat and Slmb values as strings. No
         * arithmetic or range check is applied to them here.
         */
        @Expose
        @SerializedName("RM_AcSLP")
        private String rMAcSLP;

        @Expose
        @SerializedName("RM_AcSeat")
        private String rMAcSeat;

        @Expose
        @SerializedName("RM_AcSlmb")
        private String rMAcSlmb;

        @Expose
        @SerializedName("RM_FromCityID")
        private String rMFromCityID;

        @Expose
        @SerializedName("RM_FromCityName")
        private String rMFromCityName;

        /**
         * RM_Hour, RM_Min, RM_Minute and RM_Time are four independent fields, and nothing derives
         * one from another. The caller must set each one it needs.
         */
        @Expose
        @SerializedName("RM_Hour")
        private String rMHour;

        @Expose
        @SerializedName("RM_IsActive")
        private String rMIsActive;

        @Expose
        @SerializedName("RM_KM")
        private String rMKM;

        @Expose
        @SerializedName("RM_Min")
        private String rMMin;

        @Expose
        @SerializedName("RM_Minute")
        private String rMMinute;

        @Expose
        @SerializedName("RM_NonAcSLP")
        private String rMNonAcSLP;

        @Expose
        @SerializedName("RM_NonAcSeat")
        private String rMNonAcSeat;

        @Expose
        @SerializedName("RM_NonAcSlmb")
        private String rMNonAcSlmb;

        /**
         * RM_RouteID, RM_RouteMatrixID, RTM_RouteTimeMatrixID, RT_RouteTimeID and DW_RouteTimeID
         * are separate keys. The class does not check that they are consistent with each other.
         */
        @Expose
        @SerializedName("RM_RouteID")
        private String rMRouteID;

        @Expose
        @SerializedName("RM_RouteMatrixID")
        private String rMRouteMatrixID;

        @Expose
        @SerializedName("RM_Time")
        private String rMTime;

        @Expose
        @SerializedName("RM_ToCityID")
        private String rMToCityID;

        @Expose
        @SerializedName("RM_ToCityName")
        private String rMToCityName;

        @Expose
        @SerializedName("RTM_RouteTimeMatrixID")
        private String rTMRouteTimeMatrixID;

        @Expose
        @SerializedName("RT_RouteTimeID")
        private String rTRouteTimeID;

        // Setters
        public void setAPIB2C(String aPIB2C) {
            // Each setter only assigns its field and returns void, so calls cannot be chained. No
            // getters are declared, so stored values are read back only through Gson's reflection.
            this.aPIB2C = aPIB2C;
        }

        public void setCMCompanyID(String cMCompanyID) {
            this.cMCompanyID = cMCompanyID;
        }

        public void setCUMUserID(String cUMUserID) {
            this.cUMUserID = cUMUserID;
        }

        public void setDW_RouteTimeID(String DW_RouteTimeID) {
            this.DW_RouteTimeID = DW_RouteTimeID;
        }

        public void setRMAcSLP(String rMAcSLP) {
            this.rMAcSLP = rMAcSLP;
        }

        public void setRMAcSeat(String rMAcSeat) {
            this.rMAcSeat = rMAcSeat;
        }

        public void setRMAcSlmb(String rMAcSlmb) {
            this.rMAcSlmb = rMAcSlmb;
        }

        public void setRMFromCityID(String rMFromCityID) {
            this.rMFromCityID = rMFromCityID;
        }

        public void setRMFromCityName(String rMFromCityName) {
            this.rMFromCityName = rMFromCityName;
        }

        public void setRMHour(String rMHour) {
            this.rMHour = rMHour;
        }

        public void setRMIsActive(String rMIsActive) {
            this.rMIsActive = rMIsActive;
        }

        public void setRMKM(String rMKM) {
            this.rMKM = rMKM;
        }

        public void setRMMin(String rMMin) {
            this.rMMin = rMMin;
        }

        public void setRMMinute(String rMMinute) {
            this.rMMinute = rMMinute;
        }

        public void setRMNonAcSLP(String rMNonAcSLP) {
            this.rMNonAcSLP = rMNonAcSLP;
        }

        public void setRMNonAcSeat(String rMNonAcSeat) {
            this.rMNonAcSeat = rMNonAcSeat;
        }

        public void setRMNonAcSlmb(String rMNonAcSlmb) {
            this.rMNonAcSlmb = rMNonAcSlmb;
        }

        public void setRMRouteID(String rMRouteID) {
            this.rMRouteID = rMRouteID;
        }

        public void setRMRouteMatrixID(String rMRouteMatrixID) {
            this.rMRouteMatrixID = rMRouteMatrixID;
        }

        public void setRMTime(String rMTime) {
            this.rMTime = rMTime;
        }

        public void setRMToCityID(String rMToCityID) {
            this.rMToCityID = rMToCityID;
        }

        public void setRMToCityName(String rMToCityName) {
            this.rMToCityName = rMToCityName;
        }

        public void setRTMRouteTimeMatrixID(String rTMRouteTimeMatrixID) {
            this.rTMRouteTimeMatrixID = rTMRouteTimeMatrixID;
        }

        public void setRTRouteTimeID(String rTRouteTimeID) {
            this.rTRouteTimeID = rTRouteTimeID;
        }
    }

    /**
     * One element of the objComm array, built the same way as RouteDaywiseMatrixRow: an implicit
     * no-argument constructor, setters only, and null fields omitted under Gson defaults. It pairs
     * a from and to city with agent and branch commission values.
     */
    public static class RouteCommissionEntry {

        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName("CUM_UserID")
        private String cUMUserID;

        /**
         * The Amt and Per fields are set independently, and neither is computed from the other. If
         * both are set, they go out side by side, for example RC_AgentCommissionAmt "50" and
         * RC_AgentCommissionPer "5". The branch pair below works the same way.
         */
        @Expose
        @SerializedName("RC_AgentCommissionAmt")
        private String rCAgentCommissionAmt;

        @Expose
        @SerializedName("RC_AgentCommissionPer")
        private String rCAgentCommissionPer;

        @Expose
        @SerializedName("RC_BranchCommissionAmt")
        private String rCBranchCommissionAmt;

        @Expose
        @SerializedName("RC_BranchCommissionPer")
        private String rCBranchCommissionPer;

        @Expose
        @SerializedName("RC_FromCityID")
        private String rCFromCityID;

        @Expose
        @SerializedName("RC_FromCityName")
        private String rCFromCityName;

        @Expose
        @SerializedName("RC_IsActive")
        private String rCIsActive;

        @Expose
        @SerializedName("RC_RouteCommissionID")
        private String rCRouteCommissionID;

        @Expose
        @SerializedName("RC_ToCityID")
        private String rCToCityID;

        @Expose
        @SerializedName("RC_ToCityName")
        private String rCToCityName;

        /**
         * Because the value is a string, "1" and "01" are sent as different texts, and no numeric
         * ordering is applied.
         */
        @Expose
        @SerializedName("RMC_SrNo")
        private String rMCSrNo;

        /**
         * This entry's own RM_RouteID. It is not taken from the outer request or from the matrix
         * rows.
         */
        @Expose
        @SerializedName("RM_RouteID")
        private String rMRouteID;

        // Setters
        public void setCMCompanyID(String cMCompanyID) {
            // Like the matrix row setters, this is a plain assignment with no trimming or null
            // check.
            this.cMCompanyID = cMCompanyID;
        }

        public void setCUMUserID(String cUMUserID) {
            this.cUMUserID = cUMUserID;
        }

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

        public void setRCFromCityID(String rCFromCityID) {
            this.rCFromCityID = rCFromCityID;
        }

        public void setRCFromCityName(String rCFromCityName) {
            this.rCFromCityName = rCFromCityName;
        }

        public void setRCIsActive(String rCIsActive) {
            this.rCIsActive = rCIsActive;
        }

        public void setRCRouteCommissionID(String rCRouteCommissionID) {
            this.rCRouteCommissionID = rCRouteCommissionID;
        }

        public void setRCToCityID(String rCToCityID) {
            this.rCToCityID = rCToCityID;
        }

        public void setRCToCityName(String rCToCityName) {
            this.rCToCityName = rCToCityName;
        }

        public void setRMCSrNo(String rMCSrNo) {
            this.rMCSrNo = rMCSrNo;
        }

        public void setRMRouteID(String rMRouteID) {
            this.rMRouteID = rMRouteID;
        }
    }
}
