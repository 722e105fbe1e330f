/*
 * Request body for a branch recharge, set once through the constructor and turned into JSON by
 * Gson, which writes each field under its @SerializedName key.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchRecharge {

	@Expose
	@SerializedName("CM_CompanyID")
	private Integer cMCompanyID;

	@Expose
	@SerializedName("BM_BranchID")
	private String bMBranchID;

	@Expose
	@SerializedName("UM_UserID")
	private Integer uMUserID;

	@Expose
	@SerializedName("BRM_PaymentMode")
	private String bRMPaymentMode;

	@Expose
	@SerializedName("BRM_Bank")
	private String bRMBank;

	@Expose
	@SerializedName("BRM_Remarks")
	private String bRMRemarks;

	@Expose
	@SerializedName("BRM_Recharge")
	private String bRMRecharge;

	/**
	 * A primitive int, so it is always written, as 0 when the caller passes 0, while a null
	 * Integer field is left out under Gson's default settings.
	 */
	@Expose
	@SerializedName("TDRM_ID")
	private int TDRM_ID;

	@Expose
	@SerializedName("DeviceID")
	private String DeviceID;

	/**
	 * The last two parameters run in reverse field order: deviceID comes before tDRM_ID.
	 */
	public BranchRecharge(Integer cMCompanyID, String bMBranchID, Integer uMUserID, String bRMPaymentMode,
			String bRMBank, String bRMRemarks, String bRMRecharge, String deviceID, int tDRM_ID) {
		super();
		this.cMCompanyID = cMCompanyID;
		this.bMBranchID = bMBranchID;
		this.uMUserID = uMUserID;
		this.bRMPaymentMode = bRMPaymentMode;
		this.bRMBank = bRMBank;
		this.bRMRemarks = bRMRemarks;
		this.bRMRecharge = bRMRecharge;
		this.TDRM_ID = tDRM_ID;
		this.DeviceID = deviceID;
	}

}
