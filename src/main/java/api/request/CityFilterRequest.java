package api.request;

import json.ApiField;
import json.ApiName;

public class CityFilterRequest {

    @ApiField
    @ApiName(value="Filter")
    private String filter;

    @ApiField
    @ApiName(value="FromCityID")
    private String fromCityID;

    @ApiField
    @ApiName(value="ToCityID")
    private String toCityID;

    @ApiField
    @ApiName(value="RT_RouteTimeID")
    private String RT_RouteTimeID;

    @ApiField
    @ApiName(value="VerifyCall")
    private String verifyCall;

    /**
     * Unlike most requests here, verifyCall is the last constructor parameter and comes after
     * RT_RouteTimeID.
     */
    public CityFilterRequest(String filter, String fromCityID, String toCityID, String RT_RouteTimeID, String verifyCall) {
        this.filter = filter;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.RT_RouteTimeID = RT_RouteTimeID;
        this.verifyCall = verifyCall;
    }
}
