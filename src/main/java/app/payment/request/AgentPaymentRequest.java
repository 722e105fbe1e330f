/*
 * Carries one agent payment record as a Gson body with thirteen String fields, each written under
 * its ABPR_ or CM_ key. Amounts, dates, flags and ids all travel as JSON strings, so their format
 * is exactly what the caller passes.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentPaymentRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("ABPR_UserID")
    private String aBPRUserID;

    @Expose
    @SerializedName("ABPR_UserType")
    private String aBPRUserType;

    @Expose
    @SerializedName("ABPR_CollectionUser")
    private String aBPRCollectionUser;

    @Expose
    @SerializedName("ABPR_ModeOfPaymentID")
    private String aBPRModeOfPaymentID;

    /**
     * A String, not a number, so the JSON holds a value such as "1500.00" in quotes, and nothing
     * here rounds or parses it.
     */
    @Expose
    @SerializedName("ABPR_Amount")
    private String aBPRAmount;

    @Expose
    @SerializedName("ABPR_IsMobile")
    private String aBPRIsMobile;

    @Expose
    @SerializedName("ABPR_CollectionDate")
    private String aBPRCollectionDate;

    @Expose
    @SerializedName("ABPR_Remarks")
    private String aBPRRemarks;

    @Expose
    @SerializedName("ABPR_TransactionID")
    private String aBPRTransactionID;

    @Expose
    @SerializedName("ABPR_AccountHolderName")
    private String aBPRAccountHolderName;

    @Expose
    @SerializedName("ABPR_ChequeNo")
    private String aBPRChequeNo;

    @Expose
    @SerializedName("ABPR_ID")
    private String aBPRID;

    /**
     * Thirteen positional Strings in the same order as the fields, so a swap of two of them
     * compiles unnoticed; a null argument is left out of the JSON by a default Gson rather than
     * sent as null.
     */
    public AgentPaymentRequest(String cMCompanyID, String aBPRUserID, String aBPRUserType, String aBPRCollectionUser, String aBPRModeOfPaymentID, String aBPRAmount, String aBPRIsMobile, String aBPRCollectionDate, String aBPRRemarks, String aBPRTransactionID, String aBPRAccountHolderName, String aBPRChequeNo, String aBPRID) {
        this.cMCompanyID = cMCompanyID;
        this.aBPRUserID = aBPRUserID;
        this.aBPRUserType = aBPRUserType;
        this.aBPRCollectionUser = aBPRCollectionUser;
        this.aBPRModeOfPaymentID = aBPRModeOfPaymentID;
        this.aBPRAmount = aBPRAmount;
        this.aBPRIsMobile = aBPRIsMobile;
        this.aBPRCollectionDate = aBPRCollectionDate;
        this.aBPRRemarks = aBPRRemarks;
        this.aBPRTransactionID = aBPRTransactionID;
        this.aBPRAccountHolderName = aBPRAccountHolderName;
        this.aBPRChequeNo = aBPRChequeNo;
        this.aBPRID = aBPRID;
    }
}
