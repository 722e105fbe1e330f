/*
 * The smallest request shape here, holding just a company id and the VerifyCall string, written by
 * Gson as CompanyID and VerifyCall.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyVerifyRequest {
    @Expose
    @SerializedName("CompanyID") private Integer companyID;
    @Expose
    @SerializedName("VerifyCall") private String verifyCall;

    public CompanyVerifyRequest(Integer companyID, String verifyCall) {
        this.companyID = companyID;
        this.verifyCall = verifyCall;
    }
}
