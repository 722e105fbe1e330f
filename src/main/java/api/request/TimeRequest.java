/*
 * Carries VerifyCall, a route ID and a time as one Gson request body. The time is split into hour,
 * minutes and an AMPM value, each a string.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeRequest {
    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName(value = "RM_RouteID")
    private String rMRouteID;
    /**
     * Hour and minutes are neither range-checked nor padded. They are sent exactly as given,
     * beside the separate AMPM value.
     */
    @Expose
    @SerializedName(value = "Hour")
    private String hour;
    @Expose
    @SerializedName(value = "Minutes")
    private String minutes;
    @Expose
    @SerializedName(value = "AMPM")
    private String aMPM;

    public TimeRequest(String verifyCall, String rMRouteID, String hour, String minutes, String aMPM) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.hour = hour;
        this.minutes = minutes;
        this.aMPM = aMPM;
    }
}
