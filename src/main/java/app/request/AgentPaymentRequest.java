/*
 * Carries one agent payment as plain strings that Gson writes under the capitalised keys in each
 * @SerializedName, so the Java field names never reach the JSON. Every value stays a String,
 * including the amount and the creation date, so no number or date formatting happens here and
 * callers must pass text already in the form the receiving side expects.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentPaymentRequest {
    @Expose
    @SerializedName("AgentID") private String agentID;
    @Expose
    @SerializedName("CompanyID") private String companyID;
    @Expose
    @SerializedName("PaymentMode") private String paymentMode;
    @Expose
    @SerializedName("ChequeNo") private String chequeNo;
    @Expose
    @SerializedName("Amount") private String amount;
    @Expose
    @SerializedName("Remarks") private String remarks;
    @Expose
    @SerializedName("CREATEDATE") private String createdate;
    @Expose
    @SerializedName("UserID") private String userID;
    @Expose
    @SerializedName("PaymentType") private String paymentType;
    @Expose
    @SerializedName("IpAddress") private String ipAddress;
    @Expose
    @SerializedName("AgentRechargeID") private String agentRechargeID;
    @Expose
    @SerializedName("CBBD_ID") private String cbbdId;

    /**
     * Twelve positional String parameters are copied straight into the fields. Because they share
     * one type, swapping two arguments still compiles, so keep call sites in this exact order.
     */
    public AgentPaymentRequest(String agentID, String companyID, String paymentMode, String chequeNo,
                               String amount, String remarks, String createdate, String userID,
                               String paymentType, String ipAddress, String agentRechargeID, String cbbdId) {
        this.agentID = agentID;
        this.companyID = companyID;
        this.paymentMode = paymentMode;
        this.chequeNo = chequeNo;
        this.amount = amount;
        this.remarks = remarks;
        this.createdate = createdate;
        this.userID = userID;
        this.paymentType = paymentType;
        this.ipAddress = ipAddress;
        this.agentRechargeID = agentRechargeID;
        this.cbbdId = cbbdId;
    }
}
