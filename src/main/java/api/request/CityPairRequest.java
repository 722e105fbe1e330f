/*
 * Carries VerifyCall with a from-city and a to-city ID. Gson writes the three strings under the
 * annotated keys in whatever form the caller passed them.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityPairRequest {

    @Expose
    @SerializedName(value="VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName(value="FromCityID")
    private String fromCityID;

    @Expose
    @SerializedName(value="ToCityID")
    private String toCityID;


    public CityPairRequest(String verifyCall, String fromCityID, String toCityID) {
        this.verifyCall = verifyCall;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
    }
}
