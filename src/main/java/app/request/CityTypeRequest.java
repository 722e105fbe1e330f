/*
 * Bundles a company ID, a CT_ID string, an SM_ID integer and a VerifyCall string into a
 * Gson-serialized request. CT_ID is the only identifier kept as text, so it is written as a JSON
 * string while the other two IDs are written as numbers.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityTypeRequest {
    public CityTypeRequest(Integer companyID, String CT_ID, Integer SM_ID,String verifyCall) {
        this.companyID = companyID;
        this.CT_ID = CT_ID;
        this.SM_ID = SM_ID;
        this.verifyCall = verifyCall;
    }

    @Expose
    @SerializedName("CompanyID")
    private  Integer companyID;
    @Expose
    @SerializedName("CT_ID")
    private String CT_ID;
    @Expose
    @SerializedName("SM_ID")
    private Integer SM_ID;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;


}
