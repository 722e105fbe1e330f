/*
 * Identifies a city area by company, city and area ids alongside the VerifyCall value, for Gson to
 * serialise as JSON.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityAreaLookupRequest {
    @Expose
    @SerializedName("VerifyCall") private String verifyCall;
    @Expose
    @SerializedName("CompanyID") private Integer companyID;
    @Expose
    @SerializedName("CityID") private Integer cityID;
    @Expose
    @SerializedName("AreaID") private Integer areaID;

    /**
     * Any of the three Integer ids may be null, and with Gson's default settings that key is then
     * dropped from the output.
     */
    public CityAreaLookupRequest(String verifyCall, Integer companyID, Integer cityID, Integer areaID) {
        this.verifyCall = verifyCall;
        this.companyID = companyID;
        this.cityID = cityID;
        this.areaID = areaID;
    }
}
