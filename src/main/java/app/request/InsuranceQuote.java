/*
 * Insurance quote request sent as JSON: the constructor fills every field and Gson serializes each
 * one under the key given in @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceQuote {

	@Expose
	@SerializedName("CompanyID")
	private Integer companyID;

	@Expose
	@SerializedName("UserID")
	private Integer userID;

	@Expose
	@SerializedName("PNRNO")
	private String pNRNO;

	@Expose
	@SerializedName("InsuranceAmount")
	private String insuranceAmount;

	@Expose
	@SerializedName("Primium")
	private String primium;

	@Expose
	@SerializedName("CGST")
	private String cGST;

	@Expose
	@SerializedName("SGST")
	private String sGST;

	@Expose
	@SerializedName("IGST")
	private String iGST;

	@Expose
	@SerializedName("PayablePrimum")
	private String payablePrimum;

	@Expose
	@SerializedName("BaggageString")
	private String baggageString;

	/**
	 * Amounts and tax values are Strings, so they are sent as JSON strings exactly as given, with
	 * no parsing or rounding here.
	 */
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
