/*
 * Carries company, branch and user IDs, a single MobileEmailName string and a verify value in a
 * Gson request body. The three IDs are Integer, so under Gson's default settings a null ID is left
 * out of the JSON rather than sent as 0.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileEmailVerifyRequest {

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
    @SerializedName("MobileEmailName")
    private String mobileEmailName;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;


    public MobileEmailVerifyRequest(Integer companyID, Integer bMBranchID, Integer bUMUserID, String mobileEmailName, String verifyCall) {
        this.companyID = companyID;
        this.bMBranchID = bMBranchID;
        this.bUMUserID = bUMUserID;
        this.mobileEmailName = mobileEmailName;
        this.verifyCall = verifyCall;
    }
}
