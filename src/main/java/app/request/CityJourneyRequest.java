/*
 * Sends a company, a city, a journey date, a verify value and a destination city as a Gson request
 * body. cityID and ToCityID are strings, so they are written quoted.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityJourneyRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;
    @Expose
    @SerializedName("CityID")
    private String cityID;
    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName("ToCityID")
    private String ToCityID;



    public CityJourneyRequest(Integer companyID, String cityID, String journeyDate, String verifyCall, String toCityID) {
        this.companyID = companyID;
        this.cityID = cityID;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
        // ToCityID is assigned without this. because the parameter toCityID differs in case from
        // the field.
        ToCityID = toCityID;
    }
}
