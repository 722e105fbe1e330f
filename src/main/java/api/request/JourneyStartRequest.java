/*
 * Carries a route, a route time, a journey start time, two flags (IsSaveLoad and IsDateWise) and
 * VerifyCall as one Gson request body. Every value is a string passed through unchanged.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyStartRequest {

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
    @SerializedName(value = "JM_JourneyStartTime")
    private String jMJourneyStartTime;
    @Expose
    @SerializedName(value = "IsSaveLoad")
    private String isSaveLoad;
    /**
     * The key here is IsDateWise with a capital W. JourneyDateRequest uses IsDatewise, and each
     * type sends exactly its own annotated spelling.
     */
    @Expose
    @SerializedName(value = "IsDateWise")
    private String IsDateWise;

    public JourneyStartRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String jMJourneyStartTime, String isSaveLoad, String isDateWise) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.jMJourneyStartTime = jMJourneyStartTime;
        this.isSaveLoad = isSaveLoad;
        // Assigned without this because the parameter differs from the field only in the case of
        // its first letter.
        IsDateWise = isDateWise;
    }
}
