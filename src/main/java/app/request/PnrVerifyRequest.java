/*
 * Uses the same three keys as PnrCompanyRequest, but CompanyID is a String here. So "12" is
 * written quoted as "CompanyID":"12", and callers must pass the company ID already as text.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PnrVerifyRequest {
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    public PnrVerifyRequest(String verifyCall, String companyID, String pNRNO) {
        this.verifyCall = verifyCall;
        this.companyID = companyID;
        this.pNRNO = pNRNO;
    }
}
