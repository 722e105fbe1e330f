package app.request;

import m6.ApiField;
import m6.ApiName;

/**
 * Amounts and tax values are Strings, stored exactly as passed. No parsing, rounding or total
 * check happens here.
 */
public class InsuranceQuote {

	@ApiField
	@ApiName("CompanyID")
	private Integer companyID;

	@ApiField
	@ApiName("UserID")
	private Integer userID;

	@ApiField
	@ApiName("PNRNO")
	private String pNRNO;

	@ApiField
	@ApiName("InsuranceAmount")
	private String insuranceAmount;

	@ApiField
	@ApiName("Primium")
	private String primium;

	@ApiField
	@ApiName("CGST")
	private String cGST;

	@ApiField
	@ApiName("SGST")
	private String sGST;

	@ApiField
	@ApiName("IGST")
	private String iGST;

	@ApiField
	@ApiName("PayablePrimum")
	private String payablePrimum;

	@ApiField
	@ApiName("BaggageString")
	private String baggageString;

	public InsuranceQuote(Integer companyID, Integer userID, String pNRNO, String insuranceAmount, String primium,
			String cGST, String sGST, String iGST, String payablePrimum, String baggageString) {
		super();
		this.companyID = companyID;
		this.userID = userID;
		this.pNRNO = pNRNO;
		this.insuranceAmount = insuranceAmount;
		this.primium = primium;
		this.cGST = cGST;
		this.sGST = sGST;
		this.iGST = iGST;
		this.payablePrimum = payablePrimum;
		this.baggageString = baggageString;
	}

	
}
