/*
 * Packs a branch-wise collection report query into JSON, with every value, ids and both dates
 * included, held as a String and sent exactly as the caller formatted it.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchWiseCollectionReportRequest {

    public BranchWiseCollectionReportRequest(String companyID, String branchID, String userID, String fromDate, String toDate, String verifyCall, String subCompanyID, String dateType) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.verifyCall = verifyCall;
        this.subCompanyID = subCompanyID;
        this.dateType = dateType;
    }

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("UserID")
    private String userID;

    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("SubCompanyID")
    private String subCompanyID;

    /**
     * Passed through unchanged; nothing here checks it against FromDate and ToDate or against a
     * set of allowed values.
     */
    @Expose
    @SerializedName("DateType")
    private String dateType;

}
