/*
 * Query for one route time on a journey start date, serialized by Gson under the @SerializedName
 * keys.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteTimeQuery {

	@Expose
	@SerializedName("CompanyID")
	private Integer companyID;

	@Expose
	@SerializedName("RM_RouteID")
	private Integer rMRouteID;

	@Expose
	@SerializedName("RT_RouteTimeID")
	private Integer rTRouteTimeID;

	@Expose
	@SerializedName("JM_JourneyStartDate")
	private String jMJourneyStartDate;
	
	@Expose
	@SerializedName("BranchID")
	private String BranchID;

	/**
	 * The BranchID parameter shares the field's name, so the this. prefix is what assigns the
	 * field rather than the parameter itself.
	 */
	public RouteTimeQuery(Integer companyID, Integer rMRouteID, Integer rTRouteTimeID, String jMJourneyStartDate, String BranchID) {
		super();
		this.companyID = companyID;
		this.rMRouteID = rMRouteID;
		this.rTRouteTimeID = rTRouteTimeID;
		this.jMJourneyStartDate = jMJourneyStartDate;
		this.BranchID = BranchID;
	}

}
