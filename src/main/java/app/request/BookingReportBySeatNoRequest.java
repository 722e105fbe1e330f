/*
 * Carries the company, user, route, time-slot, journey-date, from, to and city ids for a booking
 * report looked up by seat number. The constructor sets every value once, and Gson writes them
 * under the annotated keys.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingReportBySeatNoRequest {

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
     * The key spells "FromcityID" with a lowercase c, while "ToCityID" uses an uppercase C; both
     * are sent exactly as annotated.
     */
    @Expose
    @SerializedName("FromcityID")
    private Integer fromcityID;

    @Expose
    @SerializedName("ToCityID")
    private Integer toCityID;

    @Expose
    @SerializedName("CityID")
    private Integer cityID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * As a primitive int, this value is always written, even when it is 0, while a default Gson
     * leaves out any null Integer above.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    public BookingReportBySeatNoRequest(  Integer companyID,
                                 Integer userID,
                                 String journeyDate,
                                 Integer routeID,
                                 Integer timeID,
                                 Integer fromcityID,
                                 Integer toCityID,
                                 Integer cityID,
                                 String verifyCall, int PSI_IsSameDay) {
        this.companyID = companyID;
        this.userID = userID;
        this.journeyDate = journeyDate;
        this.routeID = routeID;
        this.timeID = timeID;
        this.fromcityID = fromcityID;
        this.toCityID = toCityID;
        this.cityID = cityID;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = PSI_IsSameDay;
    }
}
