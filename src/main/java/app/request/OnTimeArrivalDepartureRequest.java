/*
 * Carries the company, branch, user, route and journey date filters of an on-time arrival and
 * departure query to a Gson JSON body. It matches BusBookingSearchRequest field for field, types
 * included, except that it has no BusCategory or JourneyToDate key.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnTimeArrivalDepartureRequest {

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("BranchUserID")
    private Integer branchUserID;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("FromCity")
    private String fromCity;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("RouteControlID")
    private String routeControlID;

    @Expose
    @SerializedName("ToCity")
    private String toCity;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * The parameter order is that of BusBookingSearchRequest without busCategory and
     * journeyToDate; five Strings run in a row, so swapped ones still compile.
     */
    public OnTimeArrivalDepartureRequest(Integer companyID, Integer branchID, Integer branchUserID, String fromCity, String toCity, String routeControlID, String journeyDate, String verifyCall) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.routeControlID = routeControlID;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
    }
}
