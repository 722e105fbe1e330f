package app.request;

import m6.a_2;
import m6.c_2;

public class JourneySearchRequest3 {


    /**
     * Nine of the eleven parameters are Strings. Swapping neighbours such as fromCity and toCity,
     * or journeyDate and journeyToDate, still compiles.
     */
    public JourneySearchRequest3(Integer companyID, Integer branchID, Integer branchuserID, String journeyDate, String journeyToDate,
                                 String fromCity, String toCity, String RC_RouteCityID, String busCategory, String verifyCall,
                                 String DeviceID) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.branchUserID = branchuserID;
        this.journeyDate = journeyDate;
        this.journeyToDate = journeyToDate;

        this.fromCity = fromCity;
        this.toCity = toCity;
        // The RC_RouteCityID argument is stored in rCBID under the c_2 string "RCBID", not under
        // its parameter name.
        this.rCBID = RC_RouteCityID;
        this.busCategory = busCategory;

        this.verifyCall = verifyCall;
        this.deviceId = DeviceID;
    }

    @a_2
    @c_2("CompanyID")
    private Integer companyID;

    @a_2
    @c_2("BranchID")
    private Integer branchID;
    @a_2
    @c_2("BranchUserID")
    private Integer branchUserID;
    @a_2
    @c_2("JourneyDate")
    private String journeyDate;
    @a_2
    @c_2("JourneyToDate")
    private String journeyToDate;
    @a_2
    @c_2("FromCity")
    private String fromCity;
    @a_2
    @c_2("ToCity")
    private String toCity;

    @a_2
    @c_2("RCBID")
    private String rCBID;

    @a_2
    @c_2("BusCategory")
    private String busCategory;

    @a_2
    @c_2("VerifyCall")
    private String verifyCall;

    @a_2
    @c_2("DeviceID")
    private String deviceId;
}
