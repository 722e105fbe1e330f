/*
 * Holds a filter value, from-city and to-city IDs, a route-time ID and VerifyCall for one request.
 * Each is serialized by Gson under its annotated key.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityFilterRequest {

    @Expose
    @SerializedName(value="Filter")
    private String filter;

    @Expose
    @SerializedName(value="FromCityID")
    private String fromCityID;

    @Expose
    @SerializedName(value="ToCityID")
    private String toCityID;

    /**
     * This field's Java name is spelt like its JSON key. Only the annotation decides the key that
     * is sent.
     */
    @Expose
    @SerializedName(value="RT_RouteTimeID")
    private String RT_RouteTimeID;

    @Expose
    @SerializedName(value="VerifyCall")
    private String verifyCall;

    /**
     * The parameter order is filter, from, to, route time, VerifyCall, which differs from the
     * order of the other request types.
     */
    public CityFilterRequest(String filter, String fromCityID, String toCityID, String RT_RouteTimeID, String verifyCall) {
        this.filter = filter;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.RT_RouteTimeID = RT_RouteTimeID;
        this.verifyCall = verifyCall;
    }
}
