/*
 * Packs a company id, a driver/conductor id and a verify-call string into a request body that Gson
 * serializes with the keys shown.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverConductorVerifyRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    /**
     * The id is a String even though the company id is an Integer.
     */
    @Expose
    @SerializedName("DCM_DriverConductorID")
    private String dCMDriverConductorID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public DriverConductorVerifyRequest(Integer companyID, String dCMDriverConductorID, String verifyCall) {
        this.companyID = companyID;
        this.dCMDriverConductorID = dCMDriverConductorID;
        this.verifyCall = verifyCall;
    }
}
