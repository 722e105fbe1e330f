/*
 * Carries the fields of a cheque payment entry for Gson to write as a JSON body, one key per
 * @SerializedName. All values are set once in the constructor, and the amount and date travel as
 * Strings, so their format is left to the caller.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChequePaymentRequest {

    @Expose
    @SerializedName("BM_BranchID")
    private Integer bMBranchID;

    @Expose
    @SerializedName("PBFT_PaymentMode")
    private String pBFTPaymentMode;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    /**
     * As a primitive int this key is always written, as 0 when the caller passes 0, unlike the
     * Integer fields that Gson drops when null.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("PBFT_ChequeNo")
    private String pBFTChequeNo;

    @Expose
    @SerializedName("PBFT_Amount")
    private String pBFTAmount;

    @Expose
    @SerializedName("PBFT_Remarks")
    private String pBFTRemarks;

    @Expose
    @SerializedName("PBFT_Date")
    private String pBFTDate;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * The id arguments come first and tdrmID comes last, after deviceID, so the parameter order
     * does not follow the field order.
     */
    public ChequePaymentRequest(Integer cMCompanyID, Integer bMBranchID, Integer uMUserID, String pBFTPaymentMode, String pBFTChequeNo, String pBFTAmount, String pBFTRemarks, String pBFTDate, String deviceID, int tdrmID) {
        this.cMCompanyID = cMCompanyID;
        this.bMBranchID = bMBranchID;
        this.uMUserID = uMUserID;
        this.pBFTPaymentMode = pBFTPaymentMode;
        this.pBFTChequeNo = pBFTChequeNo;
        this.pBFTAmount = pBFTAmount;
        this.pBFTRemarks = pBFTRemarks;
        this.pBFTDate = pBFTDate;
        this.TDRM_ID = tdrmID;
        this.DeviceID = deviceID;
    }
}
