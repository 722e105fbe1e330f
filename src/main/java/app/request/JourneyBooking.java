/*
 * Booking request for a journey on a route; the constructor sets every field and Gson writes them
 * under @SerializedName keys whose casing varies, as CompanyId against BookedBy_CompanyID.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyBooking {

	@Expose
	@SerializedName("CompanyId")
	private Integer companyId;

	@Expose
	@SerializedName("BranchID")
	private Integer branchID;

	@Expose
	@SerializedName("BranchUserID")
	private Integer branchUserID;

	@Expose
	@SerializedName("RouteID")
	private Integer routeID;

	@Expose
	@SerializedName("RouteTime")
	private Integer routeTime;

	@Expose
	@SerializedName("JourneyFrom")
	private Integer journeyFrom;

	/**
	 * This and bookedByCompanyID are Strings while the other IDs are Integer, so they serialize as
	 * quoted JSON values.
	 */
	@Expose
	@SerializedName("BookingTypeID")
	private String bookingTypeID;

	@Expose
	@SerializedName("BookedBy_CompanyID")
	private String bookedByCompanyID;

	@Expose
	@SerializedName("ArrangementID")
	private Integer arrangementID;

	@Expose
	@SerializedName("JourneyDate")
	private String journeyDate;

	@Expose
	@SerializedName("VerifyCall")
	private String verifyCall;

	/**
	 * A primitive int, so PSI_IsSameDay always appears in the JSON, even as 0, while null Integer
	 * fields are dropped under Gson's defaults.
	 */
	@Expose
	@SerializedName("PSI_IsSameDay")
	private int PSI_IsSameDay;

	/**
	 * Twelve positional arguments with adjacent same-typed pairs, so swapping journeyDate and
	 * verifyCall still compiles.
	 */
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
