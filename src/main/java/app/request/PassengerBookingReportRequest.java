/*
 * Selects passenger bookings as a Gson request body, by company, user, route, route time, from and
 * to points, booking company and start date, plus a verify value and a same-day marker. Every ID
 * is an Integer and may be null, and Gson's default settings omit null fields from the JSON.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerBookingReportRequest {

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    @Expose
    @SerializedName("RouteID")
    private Integer routeID;

    @Expose
    @SerializedName("RT_Time")
    private Integer rTTime;

    @Expose
    @SerializedName("JourneyFrom")
    private Integer journeyFrom;

    @Expose
    @SerializedName("JourneyTo")
    private Integer journeyTo;

    @Expose
    @SerializedName("BookedBy_CM_CompanyID")
    private Integer bookedByCMCompanyID;

    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * This is the only primitive field, so it is always written; passing 0 sends
     * "PSI_IsSameDay":0.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    /**
     * The constructor takes ten positional arguments, seven of them Integer in a row. Swapping two
     * of them, such as journeyFrom and journeyTo, still compiles but sends the values under each
     * other's keys.
     */
    public PassengerBookingReportRequest(Integer companyID, Integer uMUserID, Integer routeID, Integer rTTime, Integer journeyFrom, Integer journeyTo, Integer bookedByCMCompanyID, String journeyStartDate, String verifyCall, int PSI_IsSameDay) {
        this.companyID = companyID;
        this.uMUserID = uMUserID;
        this.routeID = routeID;
        this.rTTime = rTTime;
        this.journeyFrom = journeyFrom;
        this.journeyTo = journeyTo;
        this.bookedByCMCompanyID = bookedByCMCompanyID;
        this.journeyStartDate = journeyStartDate;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = PSI_IsSameDay;
    }
}
