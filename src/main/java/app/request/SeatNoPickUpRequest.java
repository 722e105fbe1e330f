/*
 * A sixteen-field JSON body mixing Strings, boxed ids and one primitive int, all set by the
 * constructor and written by Gson under the @SerializedName keys. Several parameters are renamed
 * on the way in: pnrNo fills jMPNRNo, companyID fills cMCompanyID, and so on. Boxed ids left null
 * drop out of the JSON under Gson's default settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatNoPickUpRequest {
    /**
     * IsMsg is a String flag, not a boolean, so the text the caller passes is sent unchanged.
     */
    @Expose
    @SerializedName("IsMsg")
    private String isMsg;

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("BM_BranchID")
    private Integer bMBranchID;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    /**
     * The constructor parameter pnrNo fills this field.
     */
    @Expose
    @SerializedName("JM_PNRNo")
    private String jMPNRNo;

    @Expose
    @SerializedName("SeatName")
    private String seatName;

    @Expose
    @SerializedName("JM_JourneyStartDate")
    private String jMJourneyStartDate;

    @Expose
    @SerializedName("RM_RouteID")
    private Integer rMRouteID;

    @Expose
    @SerializedName("RT_RouteTimeID")
    private Integer rTRouteTimeID;

    @Expose
    @SerializedName("JM_JourneyFrom")
    private Integer jMJourneyFrom;

    @Expose
    @SerializedName("JM_JourneyTo")
    private Integer jMJourneyTo;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("Remarks")
    private String Remarks;

    /**
     * Primitive int is always written, as 0 if the caller passes 0, and is never omitted the way a
     * null Integer would be.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * IsPickupVan is also a String flag and is sent exactly as passed.
     */
    @Expose
    @SerializedName("IsPickupVan")
    private String IsPickupVan;

    /**
     * The parameter order differs from the field order, with DeviceID before TDRM_ID. Remarks and
     * DeviceID are adjacent Strings, so swapping them compiles without error.
     */
    public SeatNoPickUpRequest(String isMsg,
                              Integer companyID,
                              Integer branchID,
                              Integer userID,
                              String pnrNo,
                              String seatName,
                              String journeyStartDate,
                              Integer routeID,
                              Integer routeTimeID,
                              Integer journeyFrom,
                              Integer journeyTo,
                              String verifyCall,
                              String Remarks,
                               String DeviceID,
                               int TDRM_ID,
                               String IsPickupVan) {
        this.isMsg = isMsg;
        // These fields are assigned without "this." because no parameter shares their names. If a
        // parameter were renamed to match its field, the line would assign the parameter to itself
        // and leave the field null.
        cMCompanyID = companyID;
        bMBranchID = branchID;
        uMUserID = userID;
        jMPNRNo = pnrNo;
        this.seatName = seatName;
        jMJourneyStartDate = journeyStartDate;
        rMRouteID = routeID;
        rTRouteTimeID = routeTimeID;
        jMJourneyFrom = journeyFrom;
        jMJourneyTo = journeyTo;
        this.verifyCall = verifyCall;
        this.Remarks = Remarks;
        // TDRM_ID is assigned before DeviceID even though it comes after it in the parameter list.
        // The order has no effect here, since each line sets a separate field.
        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
        this.IsPickupVan = IsPickupVan;
    }
}
