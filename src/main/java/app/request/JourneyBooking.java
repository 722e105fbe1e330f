package app.request;

import m6.ApiField;
import m6.ApiName;

public class JourneyBooking {

	@ApiField
	@ApiName("CompanyId")
	private Integer companyId;

	@ApiField
	@ApiName("BranchID")
	private Integer branchID;

	@ApiField
	@ApiName("BranchUserID")
	private Integer branchUserID;

	@ApiField
	@ApiName("RouteID")
	private Integer routeID;

	@ApiField
	@ApiName("RouteTime")
	private Integer routeTime;

	@ApiField
	@ApiName("JourneyFrom")
	private Integer journeyFrom;

	@ApiField
	@ApiName("BookingTypeID")
	private String bookingTypeID;

	@ApiField
	@ApiName("BookedBy_CompanyID")
	private String bookedByCompanyID;

	@ApiField
	@ApiName("ArrangementID")
	private Integer arrangementID;

	@ApiField
	@ApiName("JourneyDate")
	private String journeyDate;

	@ApiField
	@ApiName("VerifyCall")
	private String verifyCall;

	/**
	 * A primitive int, so it always holds a value and 0 when unset. The Integer fields above may
	 * be null.
	 */
	@ApiField
	@ApiName("PSI_IsSameDay")
	private int PSI_IsSameDay;

	public JourneyBooking(Integer companyId, Integer branchID, Integer branchUserID, Integer routeID,
			Integer routeTime, Integer journeyFrom, String bookingTypeID, String bookedByCompanyID,
			Integer arrangementID, String journeyDate, String verifyCall, int pSI_IsSameDay) {
		this.companyId = companyId;
		this.branchID = branchID;
		this.branchUserID = branchUserID;
		this.routeID = routeID;
		this.routeTime = routeTime;
		this.journeyFrom = journeyFrom;
		this.bookingTypeID = bookingTypeID;
		this.bookedByCompanyID = bookedByCompanyID;
		this.arrangementID = arrangementID;
		this.journeyDate = journeyDate;
		this.verifyCall = verifyCall;
		this.PSI_IsSameDay = pSI_IsSameDay;
	}

}
