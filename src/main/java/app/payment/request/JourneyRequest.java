/*
 * Request body for a journey-date query scoped by company, branch, branch user, city and agent.
 * Gson turns it into JSON under the @SerializedName keys, and every value, including the date and
 * type codes, is passed as a String.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("BM_BranchID")
    private String bMBranchID;

    @Expose
    @SerializedName("BUM_BranchUserID")
    private String bUMBranchUserID;

    @Expose
    @SerializedName("CM_CityID")
    private String cMCityID;

    @Expose
    @SerializedName("AM_AgentID")
    private String aMAgentID;

    @Expose
    @SerializedName("AmountType")
    private String amountType;

    @Expose
    @SerializedName("DateTypeId")
    private String dateTypeId;

    @Expose
    @SerializedName("ABType")
    private String aBType;



    /**
     * Nine String parameters in a row, so a caller must match this exact order. The compiler
     * cannot catch a misplaced argument, and it would be sent under the wrong key.
     */
    public JourneyRequest(String cMCompanyID, String journeyDate, String bMBranchID, String bUMBranchUserID, String cMCityID, String aMAgentID, String amountType, String dateTypeId, String aBType) {
        this.cMCompanyID = cMCompanyID;
        this.journeyDate = journeyDate;
        this.bMBranchID = bMBranchID;
        this.bUMBranchUserID = bUMBranchUserID;
        this.cMCityID = cMCityID;
        this.aMAgentID = aMAgentID;
        this.amountType = amountType;
        this.dateTypeId = dateTypeId;
        this.aBType = aBType;
    }
}
