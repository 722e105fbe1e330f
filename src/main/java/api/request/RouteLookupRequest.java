package api.request;

import json.ApiField;
import json.ApiName;

/**
 * Same fields and keys as RouteIdRequest and RouteCheckRequest.
 */
public class RouteLookupRequest {

    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;
    @ApiField
    @ApiName(value = "RM_RouteID")
    private String rMRouteID;
    public RouteLookupRequest(String verifyCall,String rMRouteID) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
    }
}
