package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * CompanyID is a String here, while most other requests send it as an Integer.
 */
public class CompanyVerifyRequest2 {

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public CompanyVerifyRequest2(String companyID, String verifyCall) {
        this.companyID = companyID;
        this.verifyCall = verifyCall;
    }
}
