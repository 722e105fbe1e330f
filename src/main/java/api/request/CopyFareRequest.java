/*
 * Holds a route, a route time, three copy options and VerifyCall for a fare-copy call. The copy
 * options are date-wise fare, day-wise fare and pickup van. Every value is a string, so the form
 * of each option is left to the caller.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopyFareRequest {

    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName(value = "RM_RouteID")
    private String rMRouteID;
    @Expose
    @SerializedName(value = "RT_RouteTimeID")
    private String rTRouteTimeID;

    /**
     * These capitalised Java names resemble their keys, but only the SerializedName values reach
     * the JSON.
     */
    @Expose
    @SerializedName(value = "DateWiseCopyFare")
    private String DateWiseCopyFare;

    @Expose
    @SerializedName(value = "DaywiseCopyFare")
    private String DaywiseCopyFare;
    @Expose
    @SerializedName(value = "PickupVanCopy")
    private String PickupVanCopy;

    /**
     * The three copy options come last: date-wise, day-wise, then pickup van. They are assigned
     * without this because the parameter names differ from the fields in first-letter case.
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
