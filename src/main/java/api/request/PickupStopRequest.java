/*
 * Carries the full set of values for one pickup or drop stop on a route time: nineteen strings
 * sent as one Gson request body. On top of the keys shared with PickupSlotRequest it adds a city
 * time, a departure time, pickup, drop, same-day, pickup-van and online flags, a phone and a
 * landmark. Every value is passed through as given, so time, flag and phone formats are set
 * entirely by the caller.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupStopRequest {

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

    @Expose
    @SerializedName(value = "PSI_id")
    private String pSIId;

    @Expose
    @SerializedName(value = "PM_PickupID")
    private String pMPickupID;

    /**
     * City time and departure time are separate unparsed strings. Neither is checked against the
     * other here.
     */
    @Expose
    @SerializedName(value = "CityTime")
    private String cityTime;

    @Expose
    @SerializedName(value = "PSI_departTime")
    private String pSIDepartTime;

    /**
     * The flags from here through PSI_IsOnline are strings, not booleans, so their text comes
     * entirely from the caller.
     */
    @Expose
    @SerializedName(value = "PSI_IsPickUp")
    private String pSIIsPickUp;

    @Expose
    @SerializedName(value = "PSI_IsDrop")
    private String pSIIsDrop;

    @Expose
    @SerializedName(value = "PSI_IsActive")
    private String pSIIsActive;

    @Expose
    @SerializedName(value = "PSI_IsSameDay")
    private String pSIIsSameDay;

    /**
     * The key is spelt PSI_ISPickupVan with two capitals, and the JSON carries that exact casing.
     */
    @Expose
    @SerializedName(value = "PSI_ISPickupVan")
    private String pSIISPickupVan;

    @Expose
    @SerializedName(value = "PSI_IsOnline")
    private String pSIIsOnline;

    /**
     * The phone and landmark are free text and are sent without validation.
     */
    @Expose
    @SerializedName(value = "PSI_PickupManPhone")
    private String pSIPickupManPhone;

    @Expose
    @SerializedName(value = "PSI_LandMark")
    private String pSILandMark;

    @Expose
    @SerializedName(value = "PSI_IsDateWise")
    private String pSIIsDateWise;

    @Expose
    @SerializedName(value = "JM_JourneyStartDate")
    private String jMJourneyStartDate;

    /**
     * Nineteen positional String parameters in field order. Because every one is a String, a
     * swapped pair compiles silently, so match the order field by field when calling or editing.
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
