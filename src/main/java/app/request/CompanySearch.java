/*
 * Company search request with no getters; Gson reads the fields by reflection and writes them
 * under their @SerializedName keys.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySearch {
	@Expose
	@SerializedName("CM_CompanyID")
	private Integer cMCompanyID;
	@Expose
	@SerializedName("CM_CityID")
	private Integer cMCityID;
	@Expose
	@SerializedName("CAM_IsOnline")
	private Integer cAMIsOnline;

	@Expose
	@SerializedName("Search")
	private String search;
	@Expose
	@SerializedName("VerifyCall")
	private String verifyCall;
	@Expose
	@SerializedName("UserID")
	private String UserID;

	/**
	 * Leaves UserID null, so Gson with default settings omits the UserID key from the JSON.
	 */
	public CompanySearch(Integer cMCompanyID, Integer cMCityID, Integer cAMIsOnline, String search,
			String verifyCall) {
		this.cMCompanyID = cMCompanyID;
		this.cMCityID = cMCityID;
		this.cAMIsOnline = cAMIsOnline;
		this.search = search;
		this.verifyCall = verifyCall;
	}

	/**
	 * Same as the five-argument form but also fills UserID, which is a String while the other IDs
	 * are Integer.
	 */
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
