/*
 * Carries the ids of the company, branch, user, route, time slot and from and to stops, plus the
 * journey date, a device id and two numeric flags, for a journey booking request. The constructor
 * sets every field, and Gson writes them under the annotated keys.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyBookingRequest {
    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("BM_BranchID")
    private Integer bMBranchID;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    @Expose
    @SerializedName("RM_RouteID")
    private Integer rMRouteID;

    @Expose
    @SerializedName("RT_TimeID")
    private Integer rTTimeID;

    @Expose
    @SerializedName("JM_JourneyFrom")
    private Integer jMJourneyFrom;

    /**
     * The key ends in uppercase "TO", unlike "JM_JourneyTo" in SeatNoPickUpRequest.
     */
    @Expose
    @SerializedName("JM_JourneyTO")
    private Integer jMJourneyTO;

    /**
     * This company id is a String, while cMCompanyID above is an Integer.
     */
    @Expose
    @SerializedName("JM_BookedBy_CM_CompanyID")
    private String jMBookedByCMCompanyID;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * PSI_IsSameDay and TDRM_ID are primitive ints, so they are always written, even when 0,
     * unlike the Integer fields, which a default Gson drops when null.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * The last two parameters come as DeviceID then TDRM_ID, an order that differs from the field
     * declarations; because one is a String and the other an int, passing them swapped does not
     * compile.
     */
    public JourneyBookingRequest(
            Integer companyID,
            Integer branchID,
            Integer userID,
            Integer routeID,
            Integer timeID,
            Integer journeyFrom,
            Integer journeyTO,
            String JM_BookedBy_CM_CompanyID,
            String journeyDate,
            String verifyCall,
            int PSI_IsSameDay,
             String DeviceID,
              int TDRM_ID) {
        cMCompanyID = companyID;
        bMBranchID = branchID;
        uMUserID = userID;
        rMRouteID = routeID;
        rTTimeID = timeID;
        jMJourneyFrom = journeyFrom;
        jMJourneyTO = journeyTO;
        jMBookedByCMCompanyID = JM_BookedBy_CM_CompanyID;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = PSI_IsSameDay;
        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
    }

}
