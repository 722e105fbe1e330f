/*
 * Pairs a bus id and a company id for a Gson JSON body under the keys "busId" and "CompanyId",
 * whose casing differs from the "CompanyID" key of sibling requests.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusCompanyRequest {

    @Expose
    @SerializedName("busId")
    private Integer busId;

    @Expose
    @SerializedName("CompanyId")
    private Integer companyId;

    public BusCompanyRequest(Integer busId, Integer companyId) {
        this.busId = busId;
        this.companyId = companyId;
    }
}
