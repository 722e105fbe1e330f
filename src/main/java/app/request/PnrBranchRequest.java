/*
 * Looks up a PNR within a company, branch and user, with a verify value, as a Gson request body.
 * The IDs are Integer and are written as JSON numbers, so 7 becomes "CompanyID":7; under Gson's
 * default settings a null ID is omitted.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PnrBranchRequest {

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("BM_BranchID")
    private Integer bMBranchID;

    @Expose
    @SerializedName("BUM_UserID")
    private Integer bUMUserID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;


    public PnrBranchRequest(Integer companyID, Integer bMBranchID, Integer bUMUserID, String pNRNO, String verifyCall) {
        this.companyID = companyID;
        this.bMBranchID = bMBranchID;
        this.bUMUserID = bUMUserID;
        this.pNRNO = pNRNO;
        this.verifyCall = verifyCall;
    }
}
