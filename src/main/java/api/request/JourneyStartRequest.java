package api.request;

import json.ApiField;
import json.ApiName;

public class JourneyStartRequest {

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
    @ApiName(value = "JM_JourneyStartTime")
    private String jMJourneyStartTime;
    @ApiField
    @ApiName(value = "IsSaveLoad")
    private String isSaveLoad;
    /**
     * The field is named IsDateWise with a capital I, so the constructor assigns it without this.
     * Its key differs in case from "IsDatewise" in JourneyDateRequest.
     */
    @ApiField
    @ApiName(value = "IsDateWise")
    private String IsDateWise;

    public JourneyStartRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String jMJourneyStartTime, String isSaveLoad, String isDateWise) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.jMJourneyStartTime = jMJourneyStartTime;
        this.isSaveLoad = isSaveLoad;
        IsDateWise = isDateWise;
    }
}
