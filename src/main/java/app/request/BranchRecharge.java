package app.request;

import m6.ApiField;
import m6.ApiName;

public class BranchRecharge {

	@ApiField
	@ApiName("CM_CompanyID")
	private Integer cMCompanyID;

	@ApiField
	@ApiName("BM_BranchID")
	private String bMBranchID;

	@ApiField
	@ApiName("UM_UserID")
	private Integer uMUserID;

	@ApiField
	@ApiName("BRM_PaymentMode")
	private String bRMPaymentMode;

	@ApiField
	@ApiName("BRM_Bank")
	private String bRMBank;

	@ApiField
	@ApiName("BRM_Remarks")
	private String bRMRemarks;

	@ApiField
	@ApiName("BRM_Recharge")
	private String bRMRecharge;

	@ApiField
	@ApiName("TDRM_ID")
	private int TDRM_ID;

	@ApiField
	@ApiName("DeviceID")
	private String DeviceID;

	/**
	 * The parameter order differs from the field order: deviceID comes before tDRM_ID. Swapping
	 * the two arguments still compiles only if the types line up, so check call sites.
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
