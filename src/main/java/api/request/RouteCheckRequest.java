package api.request;

import json.ApiField;
import json.ApiName;

/**
 * Same fields and keys as RouteIdRequest and RouteLookupRequest.
 */
public class RouteCheckRequest {

    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;
    @ApiField
    @ApiName(value = "RM_RouteID")
    private String rMRouteID;

    public RouteCheckRequest(String verifyCall, String rMRouteID) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
    }
}
