/*
 * Gson body for a collection report across agents and branches: company, approval flag, payment
 * mode, report type and id, branch user and a date range, as eight Strings each sent under its
 * SerializedName key.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentAndBranchCollectionRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    /**
     * The approval flag is a String, so whatever text the caller passes is sent in quotes.
     */
    @Expose
    @SerializedName("ABPR_IsApprove")
    private String aBPRIsApprove;

    @Expose
    @SerializedName("ABPR_ModeOfPaymentID")
    private String aBPRModeOfPaymentID;

    @Expose
    @SerializedName("ReportType")
    private String reportType;

    @Expose
    @SerializedName("ReportID")
    private String reportID;

    @Expose
    @SerializedName("BUM_BranchUserID")
    private String bUMBranchUserID;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    /**
     * toDate precedes fromDate as the last two parameters.
     */
    public AgentAndBranchCollectionRequest(String cMCompanyID, String aBPRIsApprove, String aBPRModeOfPaymentID, String reportType, String reportID, String bUMBranchUserID, String toDate, String fromDate) {
        this.cMCompanyID = cMCompanyID;
        this.aBPRIsApprove = aBPRIsApprove;
        this.aBPRModeOfPaymentID = aBPRModeOfPaymentID;
        this.reportType = reportType;
        this.reportID = reportID;
        this.bUMBranchUserID = bUMBranchUserID;
        this.toDate = toDate;
        this.fromDate = fromDate;
    }
}
