/*
 * Pairs a company id with a sub-company id for a Gson-serialized request.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCompanyRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("SubCompanyID")
    private String SubCompanyID;

    public SubCompanyRequest(Integer companyID, String subCompanyID) {
        this.companyID = companyID;
        // Needs no "this." because the field SubCompanyID differs in case from the parameter
        // subCompanyID.
        SubCompanyID = subCompanyID;
    }
}
