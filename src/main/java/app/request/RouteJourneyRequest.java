/*
 * Identifies a route journey by company, route and route-time ids, a start date, a same-day flag
 * and a verify-call value, all set in the constructor for Gson to write.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteJourneyRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("RouteID")
    private Integer routeID;

    @Expose
    @SerializedName("RouteTimeID")
    private Integer routeTimeID;

    /**
     * The same-day flag is a String here, while other requests send PSI_IsSameDay as an int; the
     * verify key below is spelled "Verifycall".
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private String pSIIsSameDay;

    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @Expose
    @SerializedName("Verifycall")
    private String verifycall;

    public RouteJourneyRequest(Integer companyID, Integer routeID, Integer routeTimeID, String PSIIsSameDay, String journeyStartDate, String verifycall) {
        this.companyID = companyID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.pSIIsSameDay = PSIIsSameDay;
        this.journeyStartDate = journeyStartDate;
        this.verifycall = verifycall;
    }
}
