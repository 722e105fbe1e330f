package api.request;

import json.ApiField;
import json.ApiName;

/**
 * All values are strings, and the constructor takes them in field order. There are no setters, so
 * the fields are fixed once built.
 */
public class CamRouteRequest {

    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;
    @ApiField
    @ApiName(value = "RM_RouteID")
    private String rMRouteID;
    @ApiField
    @ApiName(value = "RT_RouteTimeID")
    private String rTRouteTimeID;
    @ApiField
    @ApiName(value = "CAM_ID")
    private String cAMID;

    public CamRouteRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String cAMID) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.cAMID = cAMID;
    }
}
