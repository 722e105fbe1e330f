/*
 * Carries a message type, company, branch and user IDs, a PNR list string and a mobile number,
 * serialized by Gson. A toString method gives a readable form for logging.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class ResendChartSmsRequest {

    @SerializedName("MType")
    private int mType;

    @SerializedName("CM_CompanyID")
    private int cMCompanyID;

    @SerializedName("PNRList")
    private String pNRList;

    @SerializedName("BM_BranchID")
    private int bMBranchID;

    @SerializedName("mobileno")
    private String mobileno;

    @SerializedName("UM_UserID")
    private int uMUserID;



    /**
     * Argument order differs from field order: the four ints come first, then pNRList and
     * mobileno. So (1, 5, 2, 9, "P1", "98") sets branch 2 and user 9.
     */
    public ResendChartSmsRequest(int mType, int cMCompanyID, int bMBranchID, int uMUserID, String pNRList, String mobileno) {
        this.mType = mType;
        this.cMCompanyID = cMCompanyID;
        this.pNRList = pNRList;
        this.bMBranchID = bMBranchID;
        this.mobileno = mobileno;
        this.uMUserID = uMUserID;

    }

    @Override
    public String toString() {
        // Quotes each value under a fixed ResendOnChartSMSRequest prefix, so an mType of 1 shows
        // as mType = '1'.
        return
                "ResendOnChartSMSRequest{" +
                        "mType = '" + mType + '\'' +
                        ",cM_CompanyID = '" + cMCompanyID + '\'' + ",pNRList = '" + pNRList + '\'' + ",bM_BranchID = '" + bMBranchID + '\'' + ",mobileno = '" + mobileno + '\'' + ",uM_UserID = '" + uMUserID + '\'' +
                        "}";
    }
}
