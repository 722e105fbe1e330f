/*
 * Describes a journey search window by company, start and end dates, city, bus type and user, sent
 * through Gson under the listed keys.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class JourneySearchRequest {

    /**
     * The company and user ids are primitive ints, so they always appear in the JSON (as 0 if
     * unset), while null String fields are dropped under Gson's defaults.
     */
    @SerializedName("CompanyID")  private int companyID;
    @SerializedName("JourneyStartDate")  private String journeyStartDate;
    @SerializedName("JourneyEndDate")  private String JourneyEndDate;
    @SerializedName("CM_CityID")  private String cMCityID;
    @SerializedName("BTM_BusTypeID")  private String bTMBusTypeID;
    @SerializedName("UM_UserID")  private int uMUserID;

    public JourneySearchRequest(int companyID, String journeyStartDate, String journeyEndDate, String cMCityID, String bTMBusTypeID, int uMUserID) {
        this.companyID = companyID;
        this.journeyStartDate = journeyStartDate;
        JourneyEndDate = journeyEndDate;
        this.cMCityID = cMCityID;
        this.bTMBusTypeID = bTMBusTypeID;
        this.uMUserID = uMUserID;
    }
}
