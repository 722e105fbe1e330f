/*
 * Sends a journey time request for a route and time id on a given date, together with company,
 * branch, user, remarks and device details, as a JSON body built by Gson from the annotated
 * fields. The constructor is the only way to set the fields.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyTimeRequest {

    /**
     * Takes a time id and sends it under "RT_TimeID", while BookingUpdateRequest sends its route
     * time under "RT_Time"; the two keys are not interchangeable.
     */
    public JourneyTimeRequest(Integer companyId, Integer branchId, Integer userId, Integer routeId, Integer timeId, Integer journeyFrom, Integer journeyTo, String journeyDate, String verifyCall, String remarks, int PSI_IsSameDay, String DeviceID, int TDRMId) {
        this.companyId = companyId;
        this.branchId = branchId;
        this.userId = userId;
        this.routeId = routeId;
        this.timeId = timeId;
        this.journeyFrom = journeyFrom;
        this.journeyTo = journeyTo;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
        this.remarks = remarks;
        this.PSI_IsSameDay = PSI_IsSameDay;
        this.tdrmId = TDRMId;
        this.DeviceID = DeviceID;
    }

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer companyId;

    @Expose
    @SerializedName("BM_BranchID")
    private Integer branchId;

    @Expose
    @SerializedName("UM_UserID")
    private  Integer userId;

    @Expose
    @SerializedName("RM_RouteID")
    private Integer routeId;

    @Expose
    @SerializedName("RT_TimeID")
    private Integer timeId;

    @Expose
    @SerializedName("JM_JourneyFrom")
    private Integer journeyFrom;

    /**
     * The key ends in "TO", while BookingUpdateRequest uses "JM_JourneyTo". Gson keys are
     * case-sensitive, so keep each one as written.
     */
    @Expose
    @SerializedName("JM_JourneyTO")
    private Integer journeyTo;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    /**
     * Both this and tdrmId are primitive ints, so they are always serialized and a caller meaning
     * "not set" still sends 0.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    @Expose
    @SerializedName("TDRM_ID")
    private int tdrmId;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

}
