/*
 * Request body carrying company, branch, online flag and city as String values, turned into JSON
 * by Gson under the @SerializedName keys.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineBranchCityRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("BM_BranchID")
    private String bMBranchID;

    @Expose
    @SerializedName("CAM_ISOnline")
    private String cAMISOnline;

    @Expose
    @SerializedName("CM_CityID")
    private String cMCityID;

    /**
     * The online flag is a String like the other fields, so its exact text is sent as given.
     */
    public OnlineBranchCityRequest(String cMCompanyID, String bMBranchID, String cAMISOnline, String cMCityID) {
        this.cMCompanyID = cMCompanyID;
        this.bMBranchID = bMBranchID;
        this.cAMISOnline = cAMISOnline;
        this.cMCityID = cMCityID;
    }
}
