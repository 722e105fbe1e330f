/*
 * Asks for a chart view by company, user, journey date, from and to cities, time, area city, area
 * and pickup time, with Gson writing each field under its @SerializedName key.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewChartRequest {

    /**
     * Only the company and user ids are Integers. The city, time, area and pickup values are
     * Strings, sent exactly as the caller formats them.
     */
    @Expose
    @SerializedName("CompanyID")     private Integer companyID;
    @Expose
    @SerializedName("UserID")     private Integer userID;
    @Expose
    @SerializedName("JourneyDate")     private String journeyDate;
    @Expose
    @SerializedName("FromCity")     private String fromCity;
    @Expose
    @SerializedName("ToCity")     private String toCity;
    @Expose
    @SerializedName("ViewChart")     private String viewChart;
    @Expose
    @SerializedName("TimeID")     private String timeID;
    @Expose
    @SerializedName("AreaCityID")     private String AreaCityID;
    @Expose
    @SerializedName("AreaID")     private String AreaID;
    @Expose
    @SerializedName("PickupTime")     private String PickupTime;

    /**
     * Takes ten positional arguments. The last three fields start with a capital letter in Java
     * and are assigned without this, since their lowercase parameter names do not shadow them.
     */
    public ViewChartRequest(Integer companyID, Integer userID, String journeyDate, String fromCity, String toCity, String viewChart, String timeID, String areaCityID, String areaID, String pickupTime) {
        this.companyID = companyID;
        this.userID = userID;
        this.journeyDate = journeyDate;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.viewChart = viewChart;
        this.timeID = timeID;
        AreaCityID = areaCityID;
        AreaID = areaID;
        PickupTime = pickupTime;
    }
}
