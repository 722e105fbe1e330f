/*
 * Describes a route booking lookup for one route time, serialized by Gson under the keys given by
 * @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same keys as PickupDropByRouteTimeRequest, plus PSI_IsSameDay.
 */
public class RouteBookingSameDayRequest {
    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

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
    @SerializedName("FromCity")
    private Integer fromCity;

    @Expose
    @SerializedName("ToCity")
    private Integer toCity;

    /**
     * A String, while the other ids in this class are Integers.
     */
    @Expose
    @SerializedName("BookedBy_CompanyID")
    private String bookedByCompanyID;

    /**
     * An int, so the same-day flag is always present in the JSON, unlike the nullable Integer ids.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;


    /**
     * Copies the eight arguments to the fields in declaration order, with no checks.
     */
    public RouteBookingSameDayRequest(String journeyDate, Integer companyID, Integer routeID, Integer routeTimeID, Integer fromCity, Integer toCity, String bookedByCompanyID, int PSI_IsSameDay) {
        this.journeyDate = journeyDate;
        this.companyID = companyID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.bookedByCompanyID = bookedByCompanyID;
        this.PSI_IsSameDay = PSI_IsSameDay;
    }
}
