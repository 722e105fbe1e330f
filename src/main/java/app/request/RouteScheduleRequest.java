package app.request;

import m6.a_2;
import m6.c_2;

public class RouteScheduleRequest {
    /**
     * Every argument except journeyDate is Integer and may be null, and swapping two of the six
     * ids still compiles. journeyDate is a String with no format check here.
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
    @a_2
    @c_2(value = "CompanyID")
    private Integer companyID;
    @a_2
    @c_2(value = "RouteID")
    private Integer routeID;
    @a_2
    @c_2(value = "RouteTimeID")
    private Integer routeTimeID;
    @a_2
    @c_2(value = "JourneyDate")
    private String journeyDate;
    @a_2
    @c_2(value = "FromCityID")
    private Integer fromCityID;
    @a_2
    @c_2(value = "ToCityID")
    private Integer toCityID;
    @a_2
    @c_2(value = "ArrangementID")
    private Integer arrangementID;

}
