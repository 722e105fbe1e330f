/*
 * Holds a verify value and two city IDs that Gson writes as one JSON object keyed VerifyCall,
 * FromCityID and ToCityID; with no getters, only that reflective serialization reads them.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteFareSelectRequest {

    @Expose
    @SerializedName(value="VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName(value="FromCityID")
    private String fromCityID;

    @Expose
    @SerializedName(value="ToCityID")
    private String toCityID;

    public RouteFareSelectRequest(String verifyCall, String fromCityID, String toCityID) {
        this.verifyCall = verifyCall;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
    }
}
