package app.request;

import m6.a_2;
import m6.c_2;

public class RouteSearchRequest2 {


    /**
     * SeatType is a primitive int, so a null Integer passed here throws NullPointerException;
     * every other ID may be null. FromCityID and ToCityID are adjacent Integers, so reversing them
     * still compiles.
     */
    public RouteSearchRequest2(Integer CompanyID, Integer RouteID, Integer TimeID, Integer FromCityID, Integer ToCityID,
                               Integer BusCategoryID, String JourneyStartDate, Integer UserID, String verifyCall,
                               int SeatType) {
        this.companyID = CompanyID;
        this.routeID = RouteID;
        this.timeID = TimeID;
        this.fromCityID = FromCityID;
        this.toCityID = ToCityID;
        this.busCategoryID = BusCategoryID;
        this.journeyStartDate = JourneyStartDate;
        this.userID = UserID;
        this.verifyCall = verifyCall;
        this.SeatType = SeatType;
    }

    @a_2
    @c_2("CompanyID")
    private Integer companyID;

    @a_2
    @c_2("RouteID")
    private Integer routeID;
    @a_2
    @c_2("TimeID")
    private Integer timeID;
    @a_2
    @c_2("FromCityID")
    private Integer fromCityID;
    @a_2
    @c_2("ToCityID")
    private Integer toCityID;
    @a_2
    @c_2("BusCategoryID")
    private Integer busCategoryID;

    @a_2
    @c_2("JourneyStartDate")
    private String journeyStartDate;

    @a_2
    @c_2("UserID")
    private Integer userID;

    @a_2
    @c_2("VerifyCall")
    private String verifyCall;

    @a_2
    @c_2("SeatType")
    private int SeatType;
}
