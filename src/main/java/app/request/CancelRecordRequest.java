package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Records a cancellation as a Gson body of fourteen keys, all set once by the constructor: most
 * values, amounts and dates included, are Strings passed through unformatted, while TDRM_ID is an
 * int and so is always written.
 */
public class CancelRecordRequest {
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("CancelBy")
    private String cancelBy;

    @Expose
    @SerializedName("Cancel_Date")
    private String cancelDate;

    /**
     * Cancel_Amount and CancelAmount (field cancelAmount) are two separate JSON keys filled from
     * two separate arguments; the class never copies one into the other, so each holds only what
     * the caller passed for it.
     */
    @Expose
    @SerializedName("Cancel_Amount")
    private String Cancel_Amount;

    @Expose
    @SerializedName("CancelBy_BranchID")
    private String cancelByBranchID;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    @SerializedName("CancelFromUserID")
    private Integer cancelFromUserID;

    @Expose
    @SerializedName("RefundCharge")
    private String refundCharge;

    @Expose
    @SerializedName("CancelAmount")
    private String cancelAmount;

    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    @Expose
    @SerializedName("Isonline")
    private String Isonline;

    /**
     * DeviceID comes before TDRM_ID in the argument list, the reverse of the field order; a swap
     * of the two is caught by the compiler only because one is a String and the other an int.
     */
    public CancelRecordRequest(String verifyCall, Integer companyID, String pNRNO,
                               String cancelBy, String cancelDate, String Cancel_Amount,
                               String cancelByBranchID, String remarks, Integer cancelFromUserID,
                               String refundCharge, String cancelAmount,String DeviceID,int TDRM_ID,String Isonline) {
        this.verifyCall = verifyCall;
        this.companyID = companyID;
        this.pNRNO = pNRNO;
        this.cancelBy = cancelBy;
        this.cancelDate = cancelDate;
        this.Cancel_Amount = Cancel_Amount;
        this.cancelByBranchID = cancelByBranchID;
        this.remarks = remarks;
        this.cancelFromUserID = cancelFromUserID;
        this.refundCharge = refundCharge;
        this.cancelAmount = cancelAmount;
        this.TDRM_ID=TDRM_ID;
        this.DeviceID=DeviceID;
        this.Isonline=Isonline;
    }
}
