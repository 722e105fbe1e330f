package api.request;

import json.ApiField;
import json.ApiName;

public class TimeRequest {
    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;
    @ApiField
    @ApiName(value = "RM_RouteID")
    private String rMRouteID;
    @ApiField
    @ApiName(value = "Hour")
    private String hour;
    @ApiField
    @ApiName(value = "Minutes")
    private String minutes;
    @ApiField
    @ApiName(value = "AMPM")
    private String aMPM;

    /**
     * Hour, minutes and the AM/PM marker are separate strings. Nothing here checks their range or
     * format.
     */
    public TimeRequest(String verifyCall, String rMRouteID, String hour, String minutes, String aMPM) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.hour = hour;
        this.minutes = minutes;
        this.aMPM = aMPM;
    }
}
