/*
 * Sends route search criteria as JSON: company, from and to cities, route and route time ids,
 * journey date and a same-day flag. Most keys carry no table prefix ("RouteID", "FromCityID"), and
 * unlike the other requests there is no VerifyCall field.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteSearchRequest {


    public RouteSearchRequest(Integer companyId, Integer fromCityId, Integer toCityId, Integer routeId, Integer routeTimeId, String journeyDate, int PSI_IsSameDay) {
        this.companyId = companyId;
        this.fromCityId = fromCityId;
        this.toCityId = toCityId;
        this.routeId = routeId;
        this.routeTimeId = routeTimeId;
        this.journeyDate = journeyDate;
        this.PSI_IsSameDay = PSI_IsSameDay;
    }

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer companyId;

    @Expose
    @SerializedName("FromCityID")
    private Integer fromCityId;

    @Expose
    @SerializedName("ToCityID")
    private Integer toCityId;

    @Expose
    @SerializedName("RouteID")
    private Integer routeId;

    @Expose
    @SerializedName("RouteTimeID")
    private Integer routeTimeId;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    /**
     * Primitive int, so it is always written, as 0 when unset.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;
}
