package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Agent-wise outstanding of the agents in one city, asked for by a branch user
 * (ApiInterface.AgentWiseOutstandingReport_Select).
 */
public class AgentWiseReportRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("CM_CityID")
    private String cMCityID;

    @Expose
    @SerializedName("BUM_BranchUserID")
    private String bUMBranchUserID;

    public AgentWiseReportRequest(String cMCompanyID, String cMCityID, String bUMBranchUserID) {
        this.cMCompanyID = cMCompanyID;
        this.cMCityID = cMCityID;
        this.bUMBranchUserID = bUMBranchUserID;
    }
}
