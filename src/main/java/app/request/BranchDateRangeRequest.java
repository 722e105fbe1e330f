/*
 * Builds the same six-key body as BranchDateRangeQueryRequest, with the same key names and Java
 * types, from constructor arguments that no method here changes afterwards.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchDateRangeRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    /**
     * FromDate and ToDate are plain text passed through unparsed, so their format and their order
     * are whatever the caller supplies.
     */
    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public BranchDateRangeRequest(Integer companyID, String branchID, Integer userID,
                                  String fromDate, String toDate, String verifyCall) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.verifyCall = verifyCall;
    }
}
