/*
 * Gson request body for an agent report: six String fields, each sent under its SerializedName
 * key, so numeric ids go out quoted.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentReportRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("OSAL_UserType")
    private String oSALUserType;

    @Expose
    @SerializedName("UM_UserID")
    private String uMUserID;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("FilterType")
    private String filterType;

    /**
     * The dates arrive as toDate then fromDate, opposite to the order in which they are usually
     * read; all six parameters are Strings, so swapping the two compiles without error.
     */
    public AgentReportRequest(String cMCompanyID, String oSALUserType, String uMUserID, String toDate, String fromDate, String filterType) {
        this.cMCompanyID = cMCompanyID;
        this.oSALUserType = oSALUserType;
        this.uMUserID = uMUserID;
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.filterType = filterType;
    }
}
