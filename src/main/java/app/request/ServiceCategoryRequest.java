/*
 * Sends a company id and a VerifyCall string under those two keys; either one left null drops out
 * under Gson's default settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceCategoryRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public ServiceCategoryRequest(Integer companyID, String verifyCall) {
        this.companyID = companyID;
        this.verifyCall = verifyCall;
    }
}
