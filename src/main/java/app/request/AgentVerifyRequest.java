/*
 * Bundles a company id, an agent id and a verify-call string into a Gson-serializable body whose
 * keys come from @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentVerifyRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("AgentID")
    private String agentID;

    /**
     * Note the key spelling Verifycall, with a lowercase c; other requests use VerifyCall.
     */
    @Expose
    @SerializedName("Verifycall")
    private String verifycall;

    public AgentVerifyRequest(Integer companyID, String agentID, String verifycall) {
        this.companyID = companyID;
        this.agentID = agentID;
        this.verifycall = verifycall;
    }
}
