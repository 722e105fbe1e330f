/*
 * Carries the fields of an agent recharge call under the JSON keys given by @SerializedName, which
 * Gson reads when it serializes the object. The constructor fills every field once, and the class
 * has no other methods.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentRechargeRequest {
    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("CompanyAgentID")
    private String companyAgentID;

    @Expose
    @SerializedName("ID")
    private Integer iD;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    @SerializedName("Recharge")
    private String recharge;

    /**
     * Here the payment mode is an Integer, while AgentRechargeEntryRequest sends its payment mode
     * as a String under a different key.
     */
    @Expose
    @SerializedName("PaymentMode")
    private Integer paymentMode;

    @Expose
    @SerializedName("Bank")
    private String bank;

    @Expose
    @SerializedName("ChequeDraftCard")
    private String chequeDraftCard;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    /**
     * A String, like recharge, so the caller decides how the amount is formatted before it reaches
     * the JSON.
     */
    @Expose
    @SerializedName("ChangeAmount")
    private String changeAmount;

    @Expose
    @SerializedName("Status")
    private Integer status;

    /**
     * A primitive int, so the key is always present in the JSON, unlike the Integer fields.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * deviceId is the twelfth argument and tdrmId the last, which is the reverse of the field
     * order. Swapping them is easy because one is a String and the other an int.
     */
    public AgentRechargeRequest(Integer cMCompanyID, String companyAgentID, Integer iD, String remarks, String recharge, Integer paymentMode, String bank, String chequeDraftCard, Integer uMUserID, String changeAmount, Integer status, String deviceId, int tdrmId) {
        this.cMCompanyID = cMCompanyID;
        this.companyAgentID = companyAgentID;
        this.iD = iD;
        this.remarks = remarks;
        this.recharge = recharge;
        this.paymentMode = paymentMode;
        this.bank = bank;
        this.chequeDraftCard = chequeDraftCard;
        this.uMUserID = uMUserID;
        this.changeAmount = changeAmount;
        this.status = status;
        this.TDRM_ID = tdrmId;
        this.DeviceID = deviceId;
    }
}
