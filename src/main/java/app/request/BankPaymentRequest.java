/*
 * Describes a bank payment entry whose fields map to PBFT_-prefixed and other JSON keys through
 * @SerializedName. The constructor is the only place the fields are set.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class BankPaymentRequest {

    @SerializedName("CM_CompanyID")
    private int companyid;

    @SerializedName("BM_BranchID")
    private int branchid;

    @SerializedName("PBFT_PaymentMode")
    private int paymentMode;

    /**
     * Held as an int, so only whole amounts can be sent; any fractional part must be dropped
     * before the constructor is called.
     */
    @SerializedName("PBFT_Amount")
    private int amount;

    /**
     * A preformatted string; no parsing or checking of the date happens in this class.
     */
    @SerializedName("PBFT_Date")
    private String selectedDate;

    @SerializedName("UM_UserID")
    private int userid;

    @SerializedName("PBFT_RefrenceNumber")
    private String refrenceNumber;

    @SerializedName("PBFT_VehicleNumber")
    private String vehicleNumber;

    @SerializedName("PBFT_PersonName")
    private String personName;

    @SerializedName("PBFT_BankName")
    private String bankName;

    @SerializedName("PBFT_InsertedFrom")
    private int insertedFrom;

    /**
     * The attachment is passed as a String exactly as the caller built it.
     */
    @SerializedName("PBFT_Attachment")
    private String attachment;


    /**
     * All twelve values are stored as given. The int parameters cannot be null, so an unset id or
     * mode arrives as whatever number the caller passes.
     */
    public BankPaymentRequest(int companyid, int branchid, int paymentMode, int amount, String selectedDate, int userid, String refrenceNumber, String vehicleNumber, String personName, String bankName, int insertedFrom, String attachment) {
        this.companyid = companyid;
        this.branchid = branchid;
        this.paymentMode = paymentMode;
        this.amount = amount;
        this.selectedDate = selectedDate;
        this.userid = userid;
        this.refrenceNumber = refrenceNumber;
        this.vehicleNumber = vehicleNumber;
        this.personName = personName;
        this.bankName = bankName;
        this.insertedFrom = insertedFrom;
        this.attachment = attachment;
    }
}
