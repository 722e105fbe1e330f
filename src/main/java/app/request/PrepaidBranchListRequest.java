/*
 * Wraps a company id and a VerifyCall value for a Gson JSON body; the company key is
 * "CM_CompanyID", not "CompanyID".
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrepaidBranchListRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public PrepaidBranchListRequest(Integer cMCompanyID, String verifyCall) {
        this.cMCompanyID = cMCompanyID;
        this.verifyCall = verifyCall;
    }
}
