package api.request;

import json.ApiField;
import json.ApiName;

/**
 * Ten string values taken in field order. Every parameter is a String, so two swapped IDs compile
 * without error.
 */
public class PickupSlotRequest {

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
    @ApiName(value = "CM_CityID")
    private String cMCityID;

    @ApiField
    @ApiName(value = "PSM_PickupID")
    private String pSMPickupID;

    /**
     * This key is "PSI_id" with a lowercase id, unlike the other ID keys.
     */
    @ApiField
    @ApiName(value = "PSI_id")
    private String pSIId;

    @ApiField
    @ApiName(value = "PM_PickupID")
    private String pMPickupID;

    @ApiField
    @ApiName(value = "PSI_IsActive")
    private String pSIIsActive;

    /**
     * "PSI_IsDateWise" differs in case from the "IsDatewise" key in JourneyDateRequest. Keep each
     * as written.
     */
    @ApiField
    @ApiName(value = "PSI_IsDateWise")
    private String pSIIsDateWise;

    @ApiField
    @ApiName(value = "JM_JourneyStartDate")
    private String jMJourneyStartDate;

    public PickupSlotRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String cMCityID, String pSMPickupID, String pSIId, String pMPickupID, String pSIIsActive, String pSIIsDateWise, String jMJourneyStartDate) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.cMCityID = cMCityID;
        this.pSMPickupID = pSMPickupID;
        this.pSIId = pSIId;
        this.pMPickupID = pMPickupID;
        this.pSIIsActive = pSIIsActive;
        this.pSIIsDateWise = pSIIsDateWise;
        this.jMJourneyStartDate = jMJourneyStartDate;
    }
}
