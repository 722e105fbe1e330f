/*
 * A JSON body of six int values and a journey date string, set once by the constructor and written
 * by Gson under the keys in @SerializedName. Because every number is primitive, each key is always
 * present.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartRequest {

    @Expose
    @SerializedName("RouteCompanyID")
    private int routeCompanyID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("RouteID")
    private int routeID;

    @Expose
    @SerializedName("RouteTimeID")
    private int routeTimeID;

    @Expose
    @SerializedName("BranchUserID")
    private int branchUserID;

    @Expose
    @SerializedName("CompanyID")
    private int companyID;

    /**
     * isSameDay is a plain int with no range check. Whatever number is passed, such as 0 or 1,
     * goes out unchanged.
     */
    @Expose
    @SerializedName("IsSameDay")
    private int isSameDay;

    public ChartRequest(int routeCompanyID, String journeyDate, int routeID, int routeTimeID, int branchUserID, int companyID, int isSameDay) {
        this.routeCompanyID = routeCompanyID;
        this.journeyDate = journeyDate;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.branchUserID = branchUserID;
        this.companyID = companyID;
        this.isSameDay = isSameDay;
    }
}
