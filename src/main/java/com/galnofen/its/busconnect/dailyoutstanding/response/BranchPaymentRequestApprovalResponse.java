/*
 * Gson model for the branch payment request approval reply. It has status and message at the top,
 * and under data an AgentBranchPaymentRequest array mapped to approval items. Each item carries
 * the request amount, collection and approval dates, remarks, payment mode and approval status,
 * all kept as the server's raw strings except the Double amount. Callers read getData().getList()
 * and the item getters, and every level may be null when the JSON leaves it out.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchPaymentRequestApprovalResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private BranchPaymentRequestApprovalData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BranchPaymentRequestApprovalData getData() {
        return data;
    }

    public class BranchPaymentRequestApprovalData {
        /**
         * This uses the same AgentBranchPaymentRequest key as AgentBranchPaymentRequestResponse,
         * but it maps each element to the richer approval item. The same JSON key therefore yields
         * different shapes depending on which class Gson is asked to build.
         */
        @SerializedName("AgentBranchPaymentRequest")
        @Expose
        private List<BranchPaymentRequestApprovalItem> agentBranchPaymentRequest;

        public List<BranchPaymentRequestApprovalItem> getList() {
            return agentBranchPaymentRequest;
        }
    }

    public class BranchPaymentRequestApprovalItem {
        /**
         * Boxed Double, so a missing amount arrives as null rather than 0.0.
         */
        @SerializedName("ABPR_Amount")
        @Expose
        private Double aBPRAmount;

        @SerializedName("ABPR_ApproveDate")
        @Expose
        private String aBPRApproveDate;

        /**
         * The IsMobile and IsApprove flags are Strings, so they are compared as text, not as
         * booleans.
         */
        @SerializedName("ABPR_Approve_IsMobile")
        @Expose
        private String aBPRApproveIsMobile;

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

        @SerializedName("ABPR_IPAddress")
        @Expose
        private String aBPRIPAddress;

        @SerializedName("ABPR_IsApprove")
        @Expose
        private String aBPRIsApprove;

        @SerializedName("ABPR_IsMobile")
        @Expose
        private String aBPRIsMobile;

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

        @SerializedName("ApproveByUser")
        @Expose
        private String approveByUser;

        /**
         * Gson fills this field only when the key is spelled exactly AprroveStatus.
         */
        @SerializedName("AprroveStatus")
        @Expose
        private String aprroveStatus;

        @SerializedName("CM_CompanyID")
        @Expose
        private String cMCompanyID;

        @SerializedName("ModeOfPayment")
        @Expose
        private String modeOfPayment;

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

        public String getABPRRemarks() {
            return aBPRRemarks;
        }

        /**
         * ApproveByUser and ABPR_ApproveUser are separate keys. This getter returns the
         * ApproveByUser one.
         */
        public String getApproveByUser() {
            return approveByUser;
        }

        public String getAprroveStatus() {
            return aprroveStatus;
        }

        public String getModeOfPayment() {
            return modeOfPayment;
        }
    }
}
