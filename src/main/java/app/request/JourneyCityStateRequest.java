/*
 * Holds a company, a journey date range, city, user and state filters, mapped to JSON keys for
 * Gson serialization.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class JourneyCityStateRequest {

    @SerializedName("CompanyID")
    private int companyID;

    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    /**
     * The field name starts with a capital letter, unlike its neighbours; only the JSON key
     * JourneyEndDate matters to the output.
     */
    @SerializedName("JourneyEndDate")
    private String JourneyEndDate;

    @SerializedName("CM_CityID")
    private String cMCityID;

    @SerializedName("UM_UserID")
    private int uMUserID;

    @SerializedName("SM_StateID")
    private String sMStateID;


    public JourneyCityStateRequest(int companyID, String journeyStartDate, String journeyEndDate, String cMCityID, int uMUserID, String sMStateID) {
        this.companyID = companyID;
        this.journeyStartDate = journeyStartDate;
        // Needs no "this." because the parameter journeyEndDate differs from the field
        // JourneyEndDate in case.
        JourneyEndDate = journeyEndDate;
        this.cMCityID = cMCityID;
        this.uMUserID = uMUserID;
        this.sMStateID = sMStateID;
    }
}
