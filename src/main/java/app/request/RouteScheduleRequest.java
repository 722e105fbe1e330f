/*
 * Packs one schedule query (company, route, route time, journey date, from and to city, and
 * arrangement) into fields that Gson writes under the @SerializedName keys. Everything is set once
 * in the constructor.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteScheduleRequest {
    /**
     * Six of the seven parameters are Integers, so only position ties each value to its key.
     * Swapping fromCityID with toCityID, or routeID with routeTimeID, still compiles. A null
     * Integer is left out of the JSON unless Gson serializes nulls.
     */
    public RouteScheduleRequest(Integer companyID, Integer routeID, Integer routeTimeID, String journeyDate, Integer fromCityID, Integer toCityID, Integer arrangementID) {
        this.companyID = companyID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.journeyDate = journeyDate;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.arrangementID = arrangementID;

    }
    @Expose
    @SerializedName(value = "CompanyID")
    private Integer companyID;
    @Expose
    @SerializedName(value = "RouteID")
    private Integer routeID;
    @Expose
    @SerializedName(value = "RouteTimeID")
    private Integer routeTimeID;
    @Expose
    @SerializedName(value = "JourneyDate")
    private String journeyDate;
    @Expose
    @SerializedName(value = "FromCityID")
    private Integer fromCityID;
    @Expose
    @SerializedName(value = "ToCityID")
    private Integer toCityID;
    @Expose
    @SerializedName(value = "ArrangementID")
    private Integer arrangementID;

}
