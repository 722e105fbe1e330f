package api.request;

import json.ApiField;
import json.ApiName;

/**
 * Same fields and keys as RouteCheckRequest and RouteLookupRequest. The fields are set only in the
 * constructor.
 */
public class RouteIdRequest {
    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;
    @ApiField
    @ApiName(value = "RM_RouteID")
    private String rMRouteID;

    public RouteIdRequest(String verifyCall, String rMRouteID) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
    }
}
