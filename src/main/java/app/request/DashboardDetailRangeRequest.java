/*
 * Describes a dashboard query over a journey date range. It carries company, branch and
 * branch-user IDs, from and to city strings, an RC_RouteCityID value, a bus category, a VerifyCall
 * string and a device ID, all for Gson to serialize. The constructor copies each argument once,
 * and some land in fields whose names differ from the parameter: branchuserID goes to branchUserID
 * and DeviceID to deviceId.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardDetailRangeRequest {


    public DashboardDetailRangeRequest(Integer companyID, Integer branchID, Integer branchuserID, String journeyDate, String journeyToDate,
                                 String fromCity, String toCity, String RC_RouteCityID, String busCategory, String verifyCall,
                                 String DeviceID) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.branchUserID = branchuserID;
        // journeyDate and journeyToDate are both free Strings; nothing here checks that either is
        // set or that the start comes before the end.
        this.journeyDate = journeyDate;
        this.journeyToDate = journeyToDate;

        this.fromCity = fromCity;
        this.toCity = toCity;
        // The RC_RouteCityID argument is stored in rCBID under the @SerializedName string "RCBID", not under
        // its parameter name.
        this.rCBID = RC_RouteCityID;
        this.busCategory = busCategory;

        this.verifyCall = verifyCall;
        this.deviceId = DeviceID;
    }

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;
    @Expose
    @SerializedName("BranchUserID")
    private Integer branchUserID;
    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;
    @Expose
    @SerializedName("JourneyToDate")
    private String journeyToDate;
    @Expose
    @SerializedName("FromCity")
    private String fromCity;
    @Expose
    @SerializedName("ToCity")
    private String toCity;

    @Expose
    @SerializedName("RCBID")
    private String rCBID;

    @Expose
    @SerializedName("BusCategory")
    private String busCategory;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("DeviceID")
    private String deviceId;
}
