/*
 * Identifies a route and time, a journey segment and a date for a seat map query, along with the
 * requesting company, branch and user, all written by Gson under their @SerializedName keys. Ids
 * are boxed Integers that Gson omits when null by default, while PSI_IsSameDay is a primitive int
 * and is always written.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatMapRequest {

    @Expose
    @SerializedName("BM_BranchID")
    private Integer bMBranchID;

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("JM_JourneyFrom")
    private Integer jMJourneyFrom;

    @Expose
    @SerializedName("JM_JourneyTO")
    private Integer jMJourneyTO;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("RM_RouteID")
    private Integer rMRouteID;

    @Expose
    @SerializedName("RT_TimeID")
    private Integer rTTimeID;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    /**
     * The company, branch and user ids come first, then route, time and the two journey ends, then
     * the date and verifyCall, with psiIsSameDay last.
     */
    public SeatMapRequest(Integer cMCompanyID, Integer bMBranchID, Integer uMUserID, Integer rMRouteID, Integer rTTimeID, Integer jMJourneyFrom, Integer jMJourneyTO, String journeyDate, String verifyCall, int psiIsSameDay) {
        this.cMCompanyID = cMCompanyID;
        this.bMBranchID = bMBranchID;
        this.uMUserID = uMUserID;
        this.rMRouteID = rMRouteID;
        this.rTTimeID = rTTimeID;
        this.jMJourneyFrom = jMJourneyFrom;
        this.jMJourneyTO = jMJourneyTO;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = psiIsSameDay;
    }
}
