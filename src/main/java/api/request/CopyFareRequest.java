package api.request;

import json.ApiField;
import json.ApiName;

public class CopyFareRequest {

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
     * These keys differ in case, "DateWiseCopyFare" against "DaywiseCopyFare". Keep each key
     * exactly as written.
     */
    @ApiField
    @ApiName(value = "DateWiseCopyFare")
    private String DateWiseCopyFare;

    @ApiField
    @ApiName(value = "DaywiseCopyFare")
    private String DaywiseCopyFare;
    @ApiField
    @ApiName(value = "PickupVanCopy")
    private String PickupVanCopy;

    /**
     * Six strings in field order. Since all are Strings, swapping two of the copy flags still
     * compiles.
     */
    public CopyFareRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String dateWiseCopyFare, String daywiseCopyFare, String pickupVanCopy) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        DateWiseCopyFare = dateWiseCopyFare;
        DaywiseCopyFare = daywiseCopyFare;
        PickupVanCopy = pickupVanCopy;
    }
}
