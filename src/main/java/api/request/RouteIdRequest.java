/*
 * Carries VerifyCall and a route ID as a two-key Gson request body. It has the same shape as
 * RouteCheckRequest and RouteLookupRequest, so equal inputs produce the same JSON.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteIdRequest {
    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName(value = "RM_RouteID")
    private String rMRouteID;

    public RouteIdRequest(String verifyCall, String rMRouteID) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
    }
}
