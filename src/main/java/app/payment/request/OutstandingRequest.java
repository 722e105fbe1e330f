/*
 * Gson body of three String fields, company id, user type and user id, written under their CM_,
 * OSAL_ and UM_ keys; a default Gson drops any that is null.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutstandingRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("OSAL_UserType")
    private String oSALUserType;

    @Expose
    @SerializedName("UM_UserID")
    private String uMUserID;

    public OutstandingRequest(String cMCompanyID, String oSALUserType, String uMUserID) {
        this.cMCompanyID = cMCompanyID;
        this.oSALUserType = oSALUserType;
        this.uMUserID = uMUserID;
    }
}
