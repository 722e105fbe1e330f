/*
 * Carries a route, time, journey date and segment with a branch and user for a Gson JSON body. It
 * holds the same route, time, segment and PSI_IsSameDay values as SeatMapRequest, but under
 * different key names except PSI_IsSameDay, and every id here is a String rather than an Integer.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBookingByRouteTimeRequest {

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("JourneyFrom")
    private String journeyFrom;

    @Expose
    @SerializedName("JourneyTo")
    private String journeyTo;

    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    @Expose
    @SerializedName("RouteID")
    private String routeID;

    @Expose
    @SerializedName("TimeID")
    private String timeID;

    @Expose
    @SerializedName("UserID")
    private String userID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * psiIsSameDay is the only primitive, so it is always serialized; the nine parameters before
     * it are all Strings in a row.
     */
    public UserBookingByRouteTimeRequest(String companyID, String journeyDate, String routeID, String timeID, String journeyFrom, String journeyTo, String branchID, String userID, String verifyCall, int psiIsSameDay) {
        this.companyID = companyID;
        this.journeyDate = journeyDate;
        this.routeID = routeID;
        this.timeID = timeID;
        this.journeyFrom = journeyFrom;
        this.journeyTo = journeyTo;
        this.branchID = branchID;
        this.userID = userID;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = psiIsSameDay;
    }
}
