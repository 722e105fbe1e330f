package api.request;

import json.ApiField;
import json.ApiName;

public class JourneyDateRequest {
    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;
    @ApiField
    @ApiName(value = "RM_RouteID")
    private String rMRouteID;
    @ApiField
    @ApiName(value = "RT_RouteTimeID")
    private String rTRouteTimeID;
    /**
     * This key is "IsDatewise" with a lowercase w, while JourneyStartRequest uses "IsDateWise".
     * Keep each as written.
     */
    @ApiField
    @ApiName(value = "IsDatewise")
    private String isDatewise;

    @ApiField
    @ApiName(value = "JM_JourneyStartDate")
    private String jMJourneyStartDate;

    /**
     * The five strings are taken in field order.
     */
    public JourneyDateRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String isDatewise, String jMJourneyStartDate) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.isDatewise = isDatewise;
        this.jMJourneyStartDate = jMJourneyStartDate;
    }
}
