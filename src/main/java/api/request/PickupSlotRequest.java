/*
 * Carries ten strings describing one pickup slot entry, all written by Gson under their annotated
 * keys. They are a route and route time, a city, three pickup-related IDs, an active flag, a
 * date-wise flag, a journey start date and VerifyCall. Every key here also appears in
 * PickupStopRequest, which adds time, pickup and drop, and contact fields.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupSlotRequest {

    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName(value = "RM_RouteID")
    private String rMRouteID;

    @Expose
    @SerializedName(value = "RT_RouteTimeID")
    private String rTRouteTimeID;

    @Expose
    @SerializedName(value = "CM_CityID")
    private String cMCityID;

    @Expose
    @SerializedName(value = "PSM_PickupID")
    private String pSMPickupID;

    /**
     * The key PSI_id has a lower-case id, unlike the other ID keys, and the JSON uses that exact
     * spelling.
     */
    @Expose
    @SerializedName(value = "PSI_id")
    private String pSIId;

    @Expose
    @SerializedName(value = "PM_PickupID")
    private String pMPickupID;

    @Expose
    @SerializedName(value = "PSI_IsActive")
    private String pSIIsActive;

    @Expose
    @SerializedName(value = "PSI_IsDateWise")
    private String pSIIsDateWise;

    @Expose
    @SerializedName(value = "JM_JourneyStartDate")
    private String jMJourneyStartDate;

    /**
     * Ten positional String parameters in field order. A swapped pair compiles silently, so
     * callers must match this order exactly.
     */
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
