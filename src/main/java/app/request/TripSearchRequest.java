package app.request;

import m6.a_2;
import m6.c_2;

public class TripSearchRequest {

    /**
     * The company id and both dates arrive as Strings, with no parsing or format check here.
     */
    public TripSearchRequest(String CMCompanyID, String fromCity, String toCity, String fromDate, String toDate) {
        this.cMCompanyID = CMCompanyID;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @a_2
    @c_2("CM_CompanyID")
    private String cMCompanyID;
    @a_2
    @c_2("FromCity")
    private String fromCity;
    @a_2
    @c_2("ToCity")
    private String toCity;
    @a_2
    @c_2("FromDate")
    private String fromDate;
    @a_2
    @c_2("ToDate")
    private String toDate;
}
