/*
 * Searches schedules by company, city pair, route and route time on a given date, with a verify
 * value and a same-day marker, as a Gson request body.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleSearchRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("FromCityID")
    private Integer fromCityID;

    @Expose
    @SerializedName("ToCityID")
    private Integer toCityID;

    @Expose
    @SerializedName("RouteID")
    private Integer routeID;

    @Expose
    @SerializedName("RouteTimeID")
    private Integer routeTimeID;

    /**
     * This key is the lower-camel scheduleDate, unlike the capitalized keys around it, and Gson
     * writes exactly this text.
     */
    @Expose
    @SerializedName("scheduleDate")
    private String scheduleDate;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * This is a primitive int, so it is always written, even when it is 0; under Gson's defaults
     * the Integer IDs above are omitted when null.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    public ScheduleSearchRequest(Integer companyID, Integer fromCityID, Integer toCityID, Integer routeID, Integer routeTimeID, String scheduleDate, String verifyCall, int PSI_IsSameDay) {
        this.companyID = companyID;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.scheduleDate = scheduleDate;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = PSI_IsSameDay;
    }
}
