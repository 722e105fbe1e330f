package api.request;

import json.ApiField;
import json.ApiName;

/**
 * Takes nineteen string values in the same order as the fields. Every parameter is a String, so a
 * swapped pair compiles silently.
 */
public class PickupStopRequest {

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

    /**
     * "CityTime" has no PSI_ prefix, though it sits among the PSI_ keys.
     */
    @ApiField
    @ApiName(value = "CityTime")
    private String cityTime;

    @ApiField
    @ApiName(value = "PSI_departTime")
    private String pSIDepartTime;

    @ApiField
    @ApiName(value = "PSI_IsPickUp")
    private String pSIIsPickUp;

    @ApiField
    @ApiName(value = "PSI_IsDrop")
    private String pSIIsDrop;

    @ApiField
    @ApiName(value = "PSI_IsActive")
    private String pSIIsActive;

    @ApiField
    @ApiName(value = "PSI_IsSameDay")
    private String pSIIsSameDay;

    /**
     * "PSI_ISPickupVan" capitalises IS, unlike the other PSI_Is keys. Keep it exactly as written.
     */
    @ApiField
    @ApiName(value = "PSI_ISPickupVan")
    private String pSIISPickupVan;

    @ApiField
    @ApiName(value = "PSI_IsOnline")
    private String pSIIsOnline;

    @ApiField
    @ApiName(value = "PSI_PickupManPhone")
    private String pSIPickupManPhone;

    @ApiField
    @ApiName(value = "PSI_LandMark")
    private String pSILandMark;

    /**
     * "PSI_IsDateWise" matches PickupSlotRequest but differs in case from "IsDatewise" in
     * JourneyDateRequest.
     */
    @ApiField
    @ApiName(value = "PSI_IsDateWise")
    private String pSIIsDateWise;

    @ApiField
    @ApiName(value = "JM_JourneyStartDate")
    private String jMJourneyStartDate;

    /**
     * The parameter order must follow the field order: IDs first, then the times, the PSI_ flags,
     * the phone, the landmark and the date.
     */
    public PickupStopRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String cMCityID, String pSMPickupID, String pSIId, String pMPickupID, String cityTime, String pSIDepartTime, String pSIIsPickUp, String pSIIsDrop, String pSIIsActive, String pSIIsSameDay, String pSIISPickupVan, String pSIIsOnline, String pSIPickupManPhone, String pSILandMark, String pSIIsDateWise, String jMJourneyStartDate) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.cMCityID = cMCityID;
        this.pSMPickupID = pSMPickupID;
        this.pSIId = pSIId;
        this.pMPickupID = pMPickupID;
        this.cityTime = cityTime;
        this.pSIDepartTime = pSIDepartTime;
        this.pSIIsPickUp = pSIIsPickUp;
        this.pSIIsDrop = pSIIsDrop;
        this.pSIIsActive = pSIIsActive;
        this.pSIIsSameDay = pSIIsSameDay;
        this.pSIISPickupVan = pSIISPickupVan;
        this.pSIIsOnline = pSIIsOnline;
        this.pSIPickupManPhone = pSIPickupManPhone;
        this.pSILandMark = pSILandMark;
        this.pSIIsDateWise = pSIIsDateWise;
        this.jMJourneyStartDate = jMJourneyStartDate;
    }
}
