/*
 * Looks up a PNR within a company, with a verify value. CompanyID is an Integer here, so 12 is
 * written as "CompanyID":12, whereas PnrVerifyRequest sends the same key as a string.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PnrCompanyRequest {
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    public PnrCompanyRequest(String verifyCall, Integer companyID, String pNRNO) {
        this.verifyCall = verifyCall;
        this.companyID = companyID;
        this.pNRNO = pNRNO;
    }
}
