/*
 * Carries three values, a company ID, a city ID and a flag string, that are set once in the
 * constructor and have no setters. Gson writes them under the JSON keys named in @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyCityAgent {
    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;
    @Expose
    @SerializedName("CM_CityID")
    private String cMCityID;
    @Expose
    @SerializedName("GA_ShowOnlineAgent")
    private String gAShowOnlineAgent;

    public CompanyCityAgent(Integer cMCompanyID, String cMCityID, String gAShowOnlineAgent) {
        this.cMCompanyID = cMCompanyID;
        this.cMCityID = cMCityID;
        this.gAShowOnlineAgent = gAShowOnlineAgent;
    }

}
