/*
 * Gson body for listing vouchers of one branch and branch user over a date range; its five String
 * fields go out under their SerializedName keys.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherSelectRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("BM_BranchID")
    private String bMBranchID;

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
     * toDate is passed before fromDate, and swapping the two Strings compiles.
     */
    public VoucherSelectRequest(String cMCompanyID, String bMBranchID, String bUMBranchUserID, String toDate, String fromDate) {
        this.cMCompanyID = cMCompanyID;
        this.bMBranchID = bMBranchID;
        this.bUMBranchUserID = bUMBranchUserID;
        this.toDate = toDate;
        this.fromDate = fromDate;
    }
}
