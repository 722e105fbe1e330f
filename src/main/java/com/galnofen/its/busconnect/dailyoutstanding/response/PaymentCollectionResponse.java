/*
 * Holds Gson's parsed form of a JSON reply listing payment collections and their approval state.
 * The outer object has message and status text and a data object whose "SelectPaymentCollection"
 * key fills the list of PaymentCollection records. Each record maps collection and approval
 * details: ids, dates, amount, payment mode, collecting user and branch, approving user, remarks
 * and mobile flags. Only the amount is numeric; every other value, including dates and flags,
 * stays as the server's text. Callers read getData().getItems(), and each level may be null when
 * its key is missing.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentCollectionResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private PaymentCollectionData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public PaymentCollectionData getData() {
        return data;
    }

    public class PaymentCollectionData {

        /**
         * Key is matched by exact case; the list is null if "SelectPaymentCollection" is absent
         * and is returned as this same reference.
         */
        @Expose
        @SerializedName(value = "SelectPaymentCollection")
        private List<PaymentCollection> selectPaymentCollection;
        public List<PaymentCollection> getItems() {
            return selectPaymentCollection;
        }
    }

    public class PaymentCollection {

        /**
         * Dates are kept as raw text; nothing here parses them, so callers must handle the
         * server's format themselves.
         */
        @Expose
        @SerializedName(value = "ABPR_CollectionDate")
        private String aBPRCollectionDate;
        @Expose
        @SerializedName(value = "ModeOfPayment")
        private String modeOfPayment;
        @Expose
        @SerializedName(value = "ABPR_ID")
        private String aBPRID;
        /**
         * "ABPR_CollectionUser" and "CollectionUser" are separate keys in separate fields; each
         * getter returns only its own key's value.
         */
        @Expose
        @SerializedName(value = "ABPR_CollectionUser")
        private String aBPRCollectionUser;
        @Expose
        @SerializedName(value = "CollectionUserBranch")
        private String collectionUserBranch;
        @Expose
        @SerializedName(value = "ISTransfer")
        private String iSTransfer;
        /**
         * The approval-side mobile flag is a different key from "ABPR_IsMobile" below.
         */
        @Expose
        @SerializedName(value = "ABPR_Approve_IsMobile")
        private String aBPRApproveIsMobile;
        @Expose
        @SerializedName(value = "ABPR_Approve_Remarks")
        private String aBPRApproveRemarks;
        /**
         * "ApproveByUser" and "ABPR_ApproveUser" are two distinct keys; nothing here merges or
         * picks between them.
         */
        @Expose
        @SerializedName(value = "ApproveByUser")
        private String approveByUser;
        @Expose
        @SerializedName(value = "ABPR_ApproveUser")
        private String aBPRApproveUser;
        @Expose
        @SerializedName(value = "ABPR_UserType")
        private String aBPRUserType;
        @Expose
        @SerializedName(value = "CM_CompanyID")
        private String cMCompanyID;
        /**
         * The key is spelled "AprroveStatus" and must stay so to match the JSON; the getter keeps
         * the same spelling.
         */
        @Expose
        @SerializedName(value = "AprroveStatus")
        private String aprroveStatus;
        @Expose
        @SerializedName(value = "CollectionUser")
        private String collectionUser;

        /**
         * The only Double in the record; boxed, so it is null when "ABPR_Amount" is absent rather
         * than 0.0.
         */
        @Expose
        @SerializedName(value = "ABPR_Amount")
        private Double aBPRAmount;
        @Expose
        @SerializedName(value = "ABPR_ApproveDate")
        private String aBPRApproveDate;
        @Expose
        @SerializedName(value = "ABPR_Remarks")
        private String aBPRRemarks;
        @Expose
        @SerializedName(value = "ABPR_IsMobile")
        private String aBPRIsMobile;
        /**
         * A text flag separate from "AprroveStatus"; the class does not relate or convert the two.
         */
        @Expose
        @SerializedName(value = "ABPR_IsApprove")
        private String aBPRIsApprove;
        @Expose
        @SerializedName(value = "ABPR_UserID")
        private String aBPRUserID;
        @Expose
        @SerializedName(value = "ABPR_CreatedTime")
        private String aBPRCreatedTime;
        @Expose
        @SerializedName(value = "ABPR_ModeOfPaymentID")
        private String aBPRModeOfPaymentID;

        public Double getABPRAmount() {
            return aBPRAmount;
        }

        public String getABPRApproveDate() {
            return aBPRApproveDate;
        }

        public String getABPRCollectionDate() {
            return aBPRCollectionDate;
        }

        public String getABPRID() {
            return aBPRID;
        }

        /**
         * Returns the raw "ABPR_IsApprove" string, so callers must compare its text rather than
         * treat it as a boolean.
         */
        public String getABPRIsApprove() {
            return aBPRIsApprove;
        }

        public String getABPRUserID() {
            return aBPRUserID;
        }

        public String getABPRIsMobile() {
            return aBPRIsMobile;
        }

        public String getModeOfPayment() {
            return modeOfPayment;
        }

        public String getABPRRemarks() {
            return aBPRRemarks;
        }

        public String getCMCompanyID() {
            return cMCompanyID;
        }

        /**
         * Returns the "AprroveStatus" text unchanged, or null when the key is missing.
         */
        public String getAprroveStatus() {
            return aprroveStatus;
        }

        public String getCollectionUser() {
            return collectionUser;
        }

        public String getCollectionUserBranch() {
            return collectionUserBranch;
        }

        public String getApproveByUser() {
            return approveByUser;
        }

        public String getABPRApproveRemarks() {
            return aBPRApproveRemarks;
        }

        public String getABPRUserType() {
            return aBPRUserType;
        }

        public String getABPRCollectionUser() {
            return aBPRCollectionUser;
        }
    }
}
