/*
 * Builds the body of a journey request from the company, user, route, time-slot and origin ids, a
 * journey date, a verify-call value and a same-day flag. The constructor sets them all once, and
 * Gson writes them under the annotated keys.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This matches BookingReportBySeatNoRequest without the destination and city ids. Any Integer passed as
 * null is dropped from the JSON by a default Gson.
 */
public class JourneyRequest{

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("RouteID")
    private Integer routeID;

    @Expose
    @SerializedName("TimeID")
    private Integer timeID;

    /**
     * The key is "JourneyFrom", whereas BookingReportBySeatNoRequest sends its origin as
     * "FromcityID".
     */
    @Expose
    @SerializedName("JourneyFrom")
    private Integer journeyFrom;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * Because this flag is an int, it is always written, as 0 unless the caller passes another
     * value.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    public JourneyRequest(  Integer companyID,
                          Integer userID,
                          String journeyDate,
                          Integer routeID,
                          Integer timeID,
                          Integer journeyFrom,
                          String verifyCall, int PSI_IsSameDay) {
        this.companyID = companyID;
        this.userID = userID;
        this.journeyDate = journeyDate;
        this.routeID = routeID;
        this.timeID = timeID;
        this.journeyFrom = journeyFrom;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = PSI_IsSameDay;
    }
}
