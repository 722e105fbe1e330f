/*
 * Wraps a list of payment verification entries under one JSON key for Gson. Callers build each
 * VerificationItem through its setters, collect the items in a List and pass that List to the
 * constructor.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VerificationListRequest {

    @Expose
    @SerializedName("PROP_PaymentRequest_VerificationList")
    private List<VerificationListRequest.VerificationItem> pROPPaymentRequestVerificationList;

    /**
     * Only the reference is stored, so items added to or removed from the caller's list after
     * construction still show up when the object is serialized.
     */
    public VerificationListRequest(List<VerificationListRequest.VerificationItem> pROPPaymentRequestVerificationList) {
        this.pROPPaymentRequestVerificationList = pROPPaymentRequestVerificationList;
    }

    /**
     * The class is static, so items can be created without an outer VerificationListRequest. Any
     * field whose setter is never called stays null, and Gson leaves null fields out of the JSON
     * unless it is built with serializeNulls.
     */
    public static class VerificationItem {

        @Expose
        @SerializedName("ABPR_Amount")
        private Double aBPRAmount;

        @Expose
        @SerializedName("ABPR_Approve_IsMobile")
        private String aBPRApproveIsMobile;

        @Expose
        @SerializedName("ABPR_Approve_Remarks")
        private String aBPRApproveRemarks;

        @Expose
        @SerializedName("ABPR_ApproveUser")
        private String aBPRApproveUser;

        @Expose
        @SerializedName("ABPR_CollectionUser")
        private String aBPRCollectionUser;

        @Expose
        @SerializedName("ABPR_ID")
        private String aBPRID;

        @Expose
        @SerializedName("ABPR_IsApprove")
        private String aBPRIsApprove;

        @Expose
        @SerializedName("ABPR_UserID")
        private String aBPRUserID;

        @Expose
        @SerializedName("ABPR_UserType")
        private String aBPRUserType;

        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;


        public void setAmount(Double aBPRAmount) {
            this.aBPRAmount = aBPRAmount;
        }

        public void setApproveIsMobile(String aBPRApproveIsMobile) {
            this.aBPRApproveIsMobile = aBPRApproveIsMobile;
        }

        public void setApproveRemarks(String aBPRApproveRemarks) {
            this.aBPRApproveRemarks = aBPRApproveRemarks;
        }

        public void setApproveUser(String aBPRApproveUser) {
            this.aBPRApproveUser = aBPRApproveUser;
        }

        public void setCollectionUser(String aBPRCollectionUser) {
            this.aBPRCollectionUser = aBPRCollectionUser;
        }

        /**
         * This setter fills the field sent as ABPR_ID, even though its name says approval id.
         */
        public void setApprovalId(String aBPRID) {
            this.aBPRID = aBPRID;
        }

        public void setIsApprove(String aBPRIsApprove) {
            this.aBPRIsApprove = aBPRIsApprove;
        }

        public void setUserID(String aBPRUserID) {
            this.aBPRUserID = aBPRUserID;
        }

        public void setUserType(String aBPRUserType) {
            this.aBPRUserType = aBPRUserType;
        }

        public void setCompanyID(String cMCompanyID) {
            this.cMCompanyID = cMCompanyID;
        }
    }

}
