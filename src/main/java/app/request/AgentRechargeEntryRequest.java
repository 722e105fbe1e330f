/*
 * Holds the values for an agent recharge entry and maps each field to a JSON key through Gson's
 * @SerializedName, so the object serializes directly into a request body. Only the constructor
 * writes the fields, and the class offers no getters or setters.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentRechargeEntryRequest {
    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("CAM_CompanyAgentID")
    private String cAMCompanyAgentID;

    @Expose
    @SerializedName("CRAM_Remarks")
    private String cRAMRemarks;

    @Expose
    @SerializedName("CARM_Recharge")
    private String cARMRecharge;

    @Expose
    @SerializedName("CARM_PaymentMode")
    private String cARMPaymentMode;

    @Expose
    @SerializedName("CARM_Bank")
    private String cARMBank;

    @Expose
    @SerializedName("CRAM_ChequeDraftCard")
    private String cRAMChequeDraftCard;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    @Expose
    @SerializedName("CARM_IsBranchRecharge")
    private Integer cARMIsBranchRecharge;

    @Expose
    @SerializedName("CARM_PaymentType")
    private String cARMPaymentType;

    /**
     * A primitive int, so this key is written even when no real value applies, and it then carries
     * the value the constructor was given.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * Serialized under the key BM_ID even though the Java field is named BMID.
     */
    @Expose
    @SerializedName("BM_ID")
    private int BMID;

    /**
     * The parameter order differs from the field order: deviceId comes before tdrmId. The Integer
     * bmId is auto-unboxed into the int field BMID, so passing null throws a NullPointerException
     * here.
     */
    public AgentRechargeEntryRequest(Integer cMCompanyID, String cAMCompanyAgentID, String cRAMRemarks, String cARMRecharge, String cARMPaymentMode, String cARMBank, String cRAMChequeDraftCard, Integer uMUserID, Integer cARMIsBranchRecharge, String cARMPaymentType, String deviceId, int tdrmId, Integer bmId) {
        this.cMCompanyID = cMCompanyID;
        this.cAMCompanyAgentID = cAMCompanyAgentID;
        this.cRAMRemarks = cRAMRemarks;
        this.cARMRecharge = cARMRecharge;
        this.cARMPaymentMode = cARMPaymentMode;
        this.cARMBank = cARMBank;
        this.cRAMChequeDraftCard = cRAMChequeDraftCard;
        this.uMUserID = uMUserID;
        this.cARMIsBranchRecharge = cARMIsBranchRecharge;
        this.cARMPaymentType = cARMPaymentType;
        this.TDRM_ID = tdrmId;
        this.DeviceID = deviceId;
        this.BMID = bmId;
    }


}
