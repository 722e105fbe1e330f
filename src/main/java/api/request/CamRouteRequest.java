/*
 * Carries the VerifyCall value, a route ID, a route-time ID and a CAM_ID as one request body. Gson
 * writes each under its annotated key.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CamRouteRequest {

    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName(value = "RM_RouteID")
    private String rMRouteID;
    @Expose
    @SerializedName(value = "RT_RouteTimeID")
    private String rTRouteTimeID;
    @Expose
    @SerializedName(value = "CAM_ID")
    private String cAMID;

    /**
     * The parameters follow the field order. Every one is a String, so a swapped argument compiles
     * without warning.
     */
    public CamRouteRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String cAMID) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.cAMID = cAMID;
    }
}
