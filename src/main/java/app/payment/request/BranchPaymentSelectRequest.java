/*
 * Gson body for selecting branch payments: company, branch, payment mode, date range, user type
 * and branch user, each a String sent under its SerializedName key.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchPaymentSelectRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("BM_BranchID")
    private String bMBranchID;

    @Expose
    @SerializedName("ABPR_ModeOfPaymentID")
    private String aBPRModeOfPaymentID;

    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("ABPR_UserType")
    private String aBPRUserType;

    @Expose
    @SerializedName("BUM_BranchUserID")
    private String bUMBranchUserID;

    /**
     * Here fromDate precedes toDate, the reverse of AgentListRequest, so copying a call between
     * the two can swap the range without a compile error.
     */
    public BranchPaymentSelectRequest(String cMCompanyID, String bMBranchID, String aBPRModeOfPaymentID, String fromDate, String toDate, String aBPRUserType, String bUMBranchUserID) {
        this.cMCompanyID = cMCompanyID;
        this.bMBranchID = bMBranchID;
        this.aBPRModeOfPaymentID = aBPRModeOfPaymentID;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.aBPRUserType = aBPRUserType;
        this.bUMBranchUserID = bUMBranchUserID;
    }
}
