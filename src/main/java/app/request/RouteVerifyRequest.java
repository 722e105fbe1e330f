/*
 * Carries the fields of a route verification call, all as Strings, under the JSON keys Gson reads
 * from @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteVerifyRequest {
    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    /**
     * Sent as a String here, while JourneyStartRequest and SeatBlockRequest send the same key as
     * an int.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private String pSIIsSameDay;

    @Expose
    @SerializedName("RouteID")
    private String routeID;

    @Expose
    @SerializedName("RouteTimeID")
    private String routeTimeID;

    @Expose
    @SerializedName("Type")
    private String type;

    /**
     * Uses the key spelling Verifycall, which matches AgentVerifyRequest but not
     * BlacklistFilterRequest.
     */
    @Expose
    @SerializedName("Verifycall")
    private String verifycall;

    /**
     * Stores the seven strings as given; the caller formats dates and ids.
     */
    public RouteVerifyRequest(String companyID, String journeyStartDate, String pSIIsSameDay, String routeID, String routeTimeID, String type, String verifycall) {
        this.companyID = companyID;
        this.journeyStartDate = journeyStartDate;
        this.pSIIsSameDay = pSIIsSameDay;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.type = type;
        this.verifycall = verifycall;
    }
}
