/*
 * Carries the pickup details for a journey: company, user, time, area and area-city ids plus a
 * journey date and a pickup time. All are set once through the constructor for Gson to serialize.
 * The date and time stay as Strings with no format check. The ids are boxed Integers, so a null id
 * is left out under Gson's default settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyPickupRequest {

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("TimeID")
    private Integer timeID;

    @Expose
    @SerializedName("AreaID")
    private Integer areaID;

    @Expose
    @SerializedName("AreaCityID")
    private Integer areaCityID;

    @Expose
    @SerializedName("PickupTime")
    private String pickupTime;

    public JourneyPickupRequest(Integer companyID, Integer userID, String journeyDate,
                                Integer timeID, Integer areaID, Integer areaCityID,
                                String pickupTime) {

        this.companyID = companyID;
        this.userID = userID;
        this.journeyDate = journeyDate;
        this.timeID = timeID;
        this.areaID = areaID;
        this.areaCityID = areaCityID;
        this.pickupTime = pickupTime;
    }
}
