/*
 * Produces the same one-key CompanyID body as CompanyIdRequest, with the same Integer type and the
 * same null handling.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    public CompanyRequest(Integer companyID) {
        this.companyID = companyID;
    }
}
