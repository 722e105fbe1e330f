/*
 * Wraps the filter values for a blacklist query into a Gson-serialized body with the keys given by
 * @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlacklistFilterRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    /**
     * With Gson's default settings, a null Integer here is left out of the JSON instead of being
     * sent as null.
     */
    @Expose
    @SerializedName("ShowBlacklisted")
    private Integer showBlacklisted;

    @Expose
    @SerializedName("IsActive")
    private Integer isActive;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public BlacklistFilterRequest(Integer companyID, Integer showBlacklisted, Integer isActive, String verifyCall) {
        this.companyID = companyID;
        this.showBlacklisted = showBlacklisted;
        this.isActive = isActive;
        this.verifyCall = verifyCall;
    }
}
