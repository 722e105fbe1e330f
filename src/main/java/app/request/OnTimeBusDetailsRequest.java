/*
 * Adds IsArrival and Type keys to the company, branch, user, route and date filters of
 * OnTimeArrivalDepartureRequest, and Gson writes each field under its @SerializedName key.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnTimeBusDetailsRequest {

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
    @SerializedName("IsArrival")
    private String isArrival;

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
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * Unlike the sibling requests, branchID comes before companyID; the first seven parameters
     * follow alphabetical field order, with isArrival and type added before verifyCall, and the
     * seven Strings in a row still compile if swapped.
     */
    public OnTimeBusDetailsRequest(Integer branchID, Integer branchUserID, Integer companyID, String fromCity, String journeyDate, String routeControlID, String toCity, String isArrival, String type, String verifyCall) {
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.companyID = companyID;
        this.fromCity = fromCity;
        this.journeyDate = journeyDate;
        this.routeControlID = routeControlID;
        this.toCity = toCity;
        this.isArrival = isArrival;
        this.type = type;
        this.verifyCall = verifyCall;
    }
}
