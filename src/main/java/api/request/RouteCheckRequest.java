/*
 * Carries VerifyCall and one route ID as a two-key Gson request body. It has the same fields and
 * keys as RouteIdRequest and RouteLookupRequest.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteCheckRequest {

    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName(value = "RM_RouteID")
    private String rMRouteID;

    public RouteCheckRequest(String verifyCall, String rMRouteID) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
    }
}
