/*
 * Writes the same four keys as CityAreaLookupRequest (VerifyCall, CompanyID, CityID and AreaID),
 * so both types give identical JSON for identical arguments.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityAreaRequest {
    @Expose
    @SerializedName("VerifyCall") private String verifyCall;
    @Expose
    @SerializedName("CompanyID") private Integer companyID;
    @Expose
    @SerializedName("CityID") private Integer cityID;
    @Expose
    @SerializedName("AreaID") private Integer areaID;

    /**
     * Arguments are stored in declaration order: the String verifyCall first, then the three ids.
     */
    public CityAreaRequest(String verifyCall, Integer companyID, Integer cityID, Integer areaID) {
        this.verifyCall = verifyCall;
        this.companyID = companyID;
        this.cityID = cityID;
        this.areaID = areaID;
    }
}
