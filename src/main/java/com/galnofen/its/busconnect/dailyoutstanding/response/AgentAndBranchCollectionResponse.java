/*
 * Gson model for the agent and branch collection reply. The top level carries status, message and
 * a data object, whose AgentAndBranchCollection array becomes a list of items. Each item maps one
 * JSON object by the @SerializedName strings, not the Java field names. Renaming a Java field
 * keeps the mapping, but changing an annotation string breaks it. Callers read
 * getData().getItems() and then the item getters, and any level stays null when the JSON omits it.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentAndBranchCollectionResponse {
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * status and message are kept as plain strings, so any success check on them compares text.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private AgentAndBranchCollectionData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentAndBranchCollectionData getData() {
        return data;
    }

    public class AgentAndBranchCollectionData {
        @SerializedName("AgentAndBranchCollection")
        @Expose
        private List<AgentAndBranchCollectionItem> agentAndBranchCollection;

        public List<AgentAndBranchCollectionItem> getItems() {
            return agentAndBranchCollection;
        }
    }

    public class AgentAndBranchCollectionItem {
        /**
         * Boxed Double, so a missing or null ABPR_Amount stays null instead of becoming 0.0.
         * Unboxing it to double without a null check throws NullPointerException.
         */
        @SerializedName("ABPR_Amount")
        @Expose
        private Double aBPRAmount;

        /**
         * Dates and times are held as raw strings. No parsing happens here, so callers get the
         * text exactly as the server sent it.
         */
        @SerializedName("ABPR_ApproveDate")
        @Expose
        private String aBPRApproveDate;

        @SerializedName("ABPR_Approve_Remarks")
        @Expose
        private String aBPRApproveRemarks;

        @SerializedName("ABPR_ApproveUser")
        @Expose
        private String aBPRApproveUser;

        @SerializedName("ABPR_CollectionDate")
        @Expose
        private String aBPRCollectionDate;

        @SerializedName("ABPR_CollectionUser")
        @Expose
        private String aBPRCollectionUser;

        @SerializedName("ABPR_CreatedTime")
        @Expose
        private String aBPRCreatedTime;

        @SerializedName("ABPR_ID")
        @Expose
        private String aBPRID;

        @SerializedName("ABPR_IsApprove")
        @Expose
        private String aBPRIsApprove;

        @SerializedName("ABPR_ModeOfPaymentID")
        @Expose
        private String aBPRModeOfPaymentID;

        @SerializedName("ABPR_Remarks")
        @Expose
        private String aBPRRemarks;

        @SerializedName("ABPR_UserID")
        @Expose
        private String aBPRUserID;

        @SerializedName("ABPR_UserType")
        @Expose
        private String aBPRUserType;

        /**
         * Gson fills this field only when the JSON key is exactly AprroveStatus, so the annotation
         * must keep that spelling.
         */
        @SerializedName("AprroveStatus")
        @Expose
        private String aprroveStatus;

        @SerializedName("ApproveByUser")
        @Expose
        private String approveByUser;

        @SerializedName("CM_CityName")
        @Expose
        private String cMCityName;

        @SerializedName("CM_CompanyID")
        @Expose
        private String cMCompanyID;

        @SerializedName("CollectionUser")
        @Expose
        private String collectionUser;

        @SerializedName("ModeOfPayment")
        @Expose
        private String modeOfPayment;

        @SerializedName("RequestedBy")
        @Expose
        private String requestedBy;

        @SerializedName("PrintBy")
        @Expose
        private String printBy;

        @SerializedName("ReportHeader")
        @Expose
        private String reportHeader;

        /**
         * Getters return the stored references as they are, so a null from the JSON passes
         * straight through to the caller.
         */
        public Double getABPRAmount() {
            return aBPRAmount;
        }

        public String getABPRApproveDate() {
            return aBPRApproveDate;
        }

        public String getABPRApproveRemarks() {
            return aBPRApproveRemarks;
        }

        public String getABPRCollectionDate() {
            return aBPRCollectionDate;
        }

        /**
         * ABPR_IsApprove is kept as a String, so any check on it compares text, not a boolean.
         */
        public String getABPRIsApprove() {
            return aBPRIsApprove;
        }

        public String getABPRRemarks() {
            return aBPRRemarks;
        }

        public String getAprroveStatus() {
            return aprroveStatus;
        }

        public String getCMCityName() {
            return cMCityName;
        }

        public String getCollectionUser() {
            return collectionUser;
        }

        public String getModeOfPayment() {
            return modeOfPayment;
        }

        public String getRequestedBy() {
            return requestedBy;
        }
    }
}
