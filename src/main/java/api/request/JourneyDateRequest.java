/*
 * Carries VerifyCall, a route ID, a route-time ID, an IsDatewise flag and a journey start date as
 * one Gson request body. Every value is a string, keyed by its annotated name.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyDateRequest {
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
     * The flag is kept as a string, so the caller picks its text. Its key is spelt IsDatewise
     * here, while JourneyStartRequest sends IsDateWise.
     */
    @Expose
    @SerializedName(value = "IsDatewise")
    private String isDatewise;

    /**
     * The date is passed through unparsed, so its format is whatever the caller supplies.
     */
    @Expose
    @SerializedName(value = "JM_JourneyStartDate")
    private String jMJourneyStartDate;

    public JourneyDateRequest(String verifyCall, String rMRouteID, String rTRouteTimeID, String isDatewise, String jMJourneyStartDate) {
        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.isDatewise = isDatewise;
        this.jMJourneyStartDate = jMJourneyStartDate;
    }
}
