package api.request;

import json.ApiField;
import json.ApiName;

public class AmountRequest {

    @ApiField
    @ApiName(value="VerifyCall")
    private String verifyCall;

    @ApiField
    @ApiName(value="Amount")
    private String amount;

    @ApiField
    @ApiName(value="RM_RouteID")
    private String rMRouteID;

    @ApiField
    @ApiName(value="RT_RouteTimeID")
    private String rTRouteTimeID;

    /**
     * amount comes second, before the route IDs. It is a string, so any number format is left to
     * the caller.
     */
    public AmountRequest(String verifyCall, String amount, String rMRouteID, String rTRouteTimeID) {
        this.verifyCall = verifyCall;
        this.amount = amount;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
    }
}
