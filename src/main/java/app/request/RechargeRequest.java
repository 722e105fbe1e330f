/*
 * Carries a recharge entry for a Gson JSON body. Every field, the ids and the recharge amount
 * included, is held as a String and set once in the constructor.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeRequest {

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("Bank")
    private String bank;

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("PaymentMode")
    private String paymentMode;

    @Expose
    @SerializedName("Recharge")
    private String recharge;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    @SerializedName("UserID")
    private String userID;

    /**
     * All seven parameters are Strings, so the compiler cannot flag a swap, for example of remarks
     * and recharge, which sit next to each other.
     */
    public RechargeRequest(String companyID, String branchID, String remarks, String recharge, String paymentMode, String bank, String userID) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.remarks = remarks;
        this.recharge = recharge;
        this.paymentMode = paymentMode;
        this.bank = bank;
        this.userID = userID;
    }
}
