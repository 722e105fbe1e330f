/*
 * Describes one bus journey as a Gson request body: company, route, route time, bus, start city,
 * date, a verify value and a same-day marker. The numeric IDs are Integer except busID, which is a
 * String and is therefore quoted in the JSON.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusJourneyRequest {

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("RouteID")
    private Integer routeID;

    @Expose
    @SerializedName("RouteTimeID")
    private Integer routeTimeID;

    @Expose
    @SerializedName("BusID")
    private String busID;

    @Expose
    @SerializedName("FromCityID")
    private Integer fromCityID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * This is an int rather than an Integer, so it is always written; a value of 0 still appears
     * as "PSI_IsSameDay":0.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    public BusJourneyRequest(Integer companyID, Integer routeID, Integer routeTimeID, String busID, Integer fromCityID, String journeyDate, String verifyCall, int PSI_IsSameDay) {
        this.companyID = companyID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.busID = busID;
        this.fromCityID = fromCityID;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay= PSI_IsSameDay;
    }
}
