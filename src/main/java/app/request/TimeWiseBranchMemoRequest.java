/*
 * Collects the filters for a time-wise branch memo: company, branch, route, time, arrangement,
 * journey start date and time, from and to points, the booking company, the user, a same-day flag
 * and a VerifyCall value. The constructor sets all of them in one call for Gson to serialize.
 * Every field, ids and flag included, is a String, so the values are written as JSON strings, and
 * nothing here checks their type or format.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeWiseBranchMemoRequest {

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @Expose
    @SerializedName("RouteID")
    private String routeID;

    @Expose
    @SerializedName("TimeID")
    private String timeID;

    @Expose
    @SerializedName("JourneyStartTime")
    private String journeyStartTime;

    @Expose
    @SerializedName("ArrangementID")
    private String arrangementID;

    @Expose
    @SerializedName("JourneyFrom")
    private String journeyFrom;

    @Expose
    @SerializedName("JourneyTo")
    private String journeyTo;

    @Expose
    @SerializedName("BookedBy_CM_CompanyID")
    private String bookedByCMCompanyID;

    @Expose
    @SerializedName("UM_UserID")
    private String uMUserID;

    /**
     * A String, not a boolean, so the flag is sent exactly as the caller wrote it.
     */
    @Expose
    @SerializedName("IsSameDay")
    private String isSameDay;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * With thirteen String parameters in a row, the compiler cannot catch two swapped arguments.
     * They must be passed in the declared order, which is also the field order.
     */
    public TimeWiseBranchMemoRequest(String companyID, String branchID, String journeyStartDate,
                                  String routeID, String timeID, String journeyStartTime,
                                  String arrangementID, String journeyFrom, String journeyTo,
                                  String bookedByCMCompanyID, String uMUserID, String isSameDay,
                                  String verifyCall) {

        this.companyID = companyID;
        this.branchID = branchID;
        this.journeyStartDate = journeyStartDate;
        this.routeID = routeID;
        this.timeID = timeID;
        this.journeyStartTime = journeyStartTime;
        this.arrangementID = arrangementID;
        this.journeyFrom = journeyFrom;
        this.journeyTo = journeyTo;
        this.bookedByCMCompanyID = bookedByCMCompanyID;
        this.uMUserID = uMUserID;
        this.isSameDay = isSameDay;
        this.verifyCall = verifyCall;
    }
}
