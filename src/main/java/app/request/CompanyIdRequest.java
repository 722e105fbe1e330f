/*
 * Wraps a single company id as {"CompanyID": n}; a null id is left out under Gson's default
 * settings, giving {}.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyIdRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    public CompanyIdRequest(Integer companyID) {
        this.companyID = companyID;
    }
}
