/*
 * Gson body for a voucher search that sends VoucherSelectRequest's five keys plus a
 * PrepaidBranchFundTransfer flag, a city and an agent, all as Strings.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherSearchRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("BM_BranchID")
    private String bMBranchID;

    @Expose
    @SerializedName("BUM_BranchUserID")
    private String bUMBranchUserID;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("PrepaidBranchFundTransfer")
    private String prepaidBranchFundTransfer;

    @Expose
    @SerializedName("CM_CityID")
    private String cMCityID;

    @Expose
    @SerializedName("AM_AgentID")
    private String aMAgentID;

    /**
     * The dates come as toDate then fromDate, as in the select request, and all eight parameters
     * are Strings, so order mistakes compile. A default Gson leaves any null filter out of the
     * JSON.
     */
    public VoucherSearchRequest(String cMCompanyID, String bMBranchID, String bUMBranchUserID, String toDate, String fromDate, String prepaidBranchFundTransfer, String cMCityID, String aMAgentID) {
        this.cMCompanyID = cMCompanyID;
        this.bMBranchID = bMBranchID;
        this.bUMBranchUserID = bUMBranchUserID;
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.prepaidBranchFundTransfer = prepaidBranchFundTransfer;
        this.cMCityID = cMCityID;
        this.aMAgentID = aMAgentID;
    }
}
