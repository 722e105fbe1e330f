/*
 * Gson body holding only the company id, sent as a JSON string under CM_CompanyID.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchListRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    public BranchListRequest(String cMCompanyID) {
        this.cMCompanyID = cMCompanyID;
    }
}
