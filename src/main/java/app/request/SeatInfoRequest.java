/*
 * A JSON body of five int values and two Strings, set only by the constructor and written by Gson
 * under the @SerializedName keys. Every numeric key is always present, since none can be null.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatInfoRequest {

    @Expose
    @SerializedName("CompanyID")
    private int companyID;

    @Expose
    @SerializedName("BranchUserID")
    private int branchUserID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("RouteTimeID")
    private int routeTimeID;

    @Expose
    @SerializedName("AreaID")
    private int areaID;

    @Expose
    @SerializedName("AreaCityID")
    private int areaCityID;

    /**
     * Like journeyDate, the pickup time is stored as passed, with no format check, and goes out as
     * a JSON string.
     */
    @Expose
    @SerializedName("PickupTime")
    private String pickupTime;

    public SeatInfoRequest(int companyID, int branchUserID, String journeyDate, int routeTimeID, int areaID, int areaCityID, String pickupTime) {
        this.companyID = companyID;
        this.branchUserID = branchUserID;
        this.journeyDate = journeyDate;
        this.routeTimeID = routeTimeID;
        this.areaID = areaID;
        this.areaCityID = areaCityID;
        this.pickupTime = pickupTime;
    }
}
