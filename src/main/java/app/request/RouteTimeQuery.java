package app.request;

import m6.ApiField;
import m6.ApiName;

public class RouteTimeQuery {

	@ApiField
	@ApiName("CompanyID")
	private Integer companyID;

	@ApiField
	@ApiName("RM_RouteID")
	private Integer rMRouteID;

	@ApiField
	@ApiName("RT_RouteTimeID")
	private Integer rTRouteTimeID;

	@ApiField
	@ApiName("JM_JourneyStartDate")
	private String jMJourneyStartDate;
	
	/**
	 * A String here, while the other IDs are Integers; it is stored as passed.
	 */
	@ApiField
	@ApiName("BranchID")
	private String BranchID;

	public RouteTimeQuery(Integer companyID, Integer rMRouteID, Integer rTRouteTimeID, String jMJourneyStartDate, String BranchID) {
		super();
		this.companyID = companyID;
		this.rMRouteID = rMRouteID;
		this.rTRouteTimeID = rTRouteTimeID;
		this.jMJourneyStartDate = jMJourneyStartDate;
		this.BranchID = BranchID;
	}

}
