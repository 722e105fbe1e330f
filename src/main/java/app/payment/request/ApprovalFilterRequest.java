/*
 * Request body for filtering payment approvals, turned into JSON by Gson. Each field is written
 * under the key given in its @SerializedName, not under its Java name.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalFilterRequest {

    @Expose
    @SerializedName("AprroveStatus")
    private String aprroveStatus;

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("ABPR_ModeOfPaymentID")
    private String aBPRModeOfPaymentID;

    @Expose
    @SerializedName("ABPR_UserType")
    private String aBPRUserType;

    @Expose
    @SerializedName("BM_BranchID")
    private String bMBranchID;

    /**
     * All seven parameters are Strings, so passing two of them in the wrong order still compiles
     * and sends the values under the wrong keys.
     */
    public ApprovalFilterRequest(String aprroveStatus, String cMCompanyID, String fromDate, String toDate, String aBPRModeOfPaymentID, String aBPRUserType, String bMBranchID) {
        this.aprroveStatus = aprroveStatus;
        this.cMCompanyID = cMCompanyID;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.aBPRModeOfPaymentID = aBPRModeOfPaymentID;
        this.aBPRUserType = aBPRUserType;
        this.bMBranchID = bMBranchID;
    }
}
