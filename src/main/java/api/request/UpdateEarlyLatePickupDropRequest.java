/*
 * Packs eight string values into a JSON object that Gson writes from the private fields under
 * their @SerializedName keys, with no getters and no checks on the values.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEarlyLatePickupDropRequest {

    @Expose
    @SerializedName(value="VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName(value="RM_RouteID")
    private String routeID;

    @Expose
    @SerializedName(value="RT_RouteTimeID")
    private String routeTimeID;

    @Expose
    @SerializedName(value="UpdateType")
    private String updateType;

    @Expose
    @SerializedName(value="CM_CityID")
    private String cityID;

    @Expose
    @SerializedName(value="Minute")
    private String minute;

    @Expose
    @SerializedName(value="TimeBasis")
    private String timeBasis;

    /**
     * PickupIDs is one string rather than a list, unlike RT_RouteTimeID in StopBookingRequest, so
     * several IDs must reach the constructor already combined in a single string.
     */
    @Expose
    @SerializedName(value="PickupIDs")
    private String pickupIDs;

    public UpdateEarlyLatePickupDropRequest(String verifyCall, String routeID, String routeTimeID, String updateType, String cityID, String minute, String timeBasis, String pickupIDs) {
        this.verifyCall = verifyCall;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.updateType = updateType;
        this.cityID = cityID;
        this.minute = minute;
        this.timeBasis = timeBasis;
        this.pickupIDs = pickupIDs;
    }
}
