package app.request;

import m6.ApiField;
import m6.ApiName;

public class CompanySearch {
	@ApiField
	@ApiName("CM_CompanyID")
	private Integer cMCompanyID;
	@ApiField
	@ApiName("CM_CityID")
	private Integer cMCityID;
	@ApiField
	@ApiName("CAM_IsOnline")
	private Integer cAMIsOnline;

	@ApiField
	@ApiName("Search")
	private String search;
	@ApiField
	@ApiName("VerifyCall")
	private String verifyCall;
	@ApiField
	@ApiName("UserID")
	private String UserID;

	/**
	 * Leaves UserID null; use the six-argument form to send one.
	 */
	public CompanySearch(Integer cMCompanyID, Integer cMCityID, Integer cAMIsOnline, String search,
			String verifyCall) {
		this.cMCompanyID = cMCompanyID;
		this.cMCityID = cMCityID;
		this.cAMIsOnline = cAMIsOnline;
		this.search = search;
		this.verifyCall = verifyCall;
	}

	public CompanySearch(Integer cMCompanyID, Integer cMCityID, Integer cAMIsOnline, String search,
			String verifyCall,String userId) {
		this.cMCompanyID = cMCompanyID;
		this.cMCityID = cMCityID;
		this.cAMIsOnline = cAMIsOnline;
		this.search = search;
		this.verifyCall = verifyCall;
		this.UserID = userId;
	}
	

}
