/*
 * Gson body with five String fields sent under their SerializedName keys; a default Gson leaves
 * out any field that is null.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentTransactionRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("OSAL_UserType")
    private String oSALUserType;

    /**
     * The key keeps the spelling "OSAL_TransctionType" as written, and renaming the Java field
     * does not change it.
     */
    @Expose
    @SerializedName("OSAL_TransctionType")
    private String oSALTransctionType;

    @Expose
    @SerializedName("UM_UserID")
    private String uMUserID;

    @Expose
    @SerializedName("DetailID")
    private String detailID;

    public AgentTransactionRequest(String cMCompanyID, String oSALUserType, String oSALTransctionType, String uMUserID, String detailID) {
        this.cMCompanyID = cMCompanyID;
        this.oSALUserType = oSALUserType;
        this.oSALTransctionType = oSALTransctionType;
        this.uMUserID = uMUserID;
        this.detailID = detailID;
    }
}
