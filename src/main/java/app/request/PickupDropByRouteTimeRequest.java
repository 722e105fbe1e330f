/*
 * Identifies pickup and drop points for one route time on a given date, with the keys Gson writes
 * taken from @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupDropByRouteTimeRequest {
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
     * A String, while CompanyID is an Integer.
     */
    @Expose
    @SerializedName("BookedBy_CompanyID")
    private String bookedByCompanyID;

    /**
     * Fields are stored in argument order. With Gson's default settings, null Integer ids are left
     * out of the output.
     */
    public PickupDropByRouteTimeRequest(String journeyDate, Integer companyID, Integer routeID, Integer routeTimeID, Integer fromCity, Integer toCity, String bookedByCompanyID) {
        this.journeyDate = journeyDate;
        this.companyID = companyID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.bookedByCompanyID = bookedByCompanyID;
    }
}
