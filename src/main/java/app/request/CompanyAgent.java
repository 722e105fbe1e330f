/*
 * Pairs a company id (Integer) with a company-agent id (String) for Gson. Both are set once
 * through the constructor, because the class has no setters or getters.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyAgent {

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("CAM_CompanyAgentID")
    private String cAMCompanyAgentID;

    public CompanyAgent(Integer cMCompanyID, String cAMCompanyAgentID) {
        this.cMCompanyID = cMCompanyID;
        this.cAMCompanyAgentID = cAMCompanyAgentID;
    }

}
