/*
 * Describes a journey-start query by date, route, route time, company, city and user, serialized
 * by Gson under the keys shown. All fields are set once in the constructor.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyStartRequest {

    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @Expose
    @SerializedName("RouteID")
    private String routeID;

    @Expose
    @SerializedName("RT_Time")
    private String rTTime;

    @Expose
    @SerializedName("JourneyStartTime")
    private String journeyStartTime;

    /**
     * Here CompanyID is a String, while BookedBy_CM_CompanyID below is an Integer, so callers pass
     * the two company ids in different types.
     */
    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("CityID")
    private String cityID;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    @Expose
    @SerializedName("JourneyFrom")
    private String journeyFrom;

    @Expose
    @SerializedName("BookedBy_CM_CompanyID")
    private Integer bookedByCMCompanyID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * A primitive int, so the same-day flag is always written to the JSON.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    /**
     * Stores the eleven arguments in the same order as the fields, with no conversion.
     */
    public JourneyStartRequest(String journeyStartDate, String routeID, String rTTime, String journeyStartTime, String companyID, String cityID, Integer uMUserID, String journeyFrom, Integer bookedByCMCompanyID, String verifyCall, int PSI_IsSameDay) {
        this.journeyStartDate = journeyStartDate;
        this.routeID = routeID;
        this.rTTime = rTTime;
        this.journeyStartTime = journeyStartTime;
        this.companyID = companyID;
        this.cityID = cityID;
        this.uMUserID = uMUserID;
        this.journeyFrom = journeyFrom;
        this.bookedByCMCompanyID = bookedByCMCompanyID;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = PSI_IsSameDay;
    }
}
