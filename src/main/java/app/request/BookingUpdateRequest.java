/*
 * Carries the values of a booking update to the server as a JSON body, with each field named by
 * its @SerializedName key. The constructor fills every field and the class declares no setters or
 * getters, so an instance is fixed once built and its fields are reached only by Gson reflection.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingUpdateRequest {

    /**
     * Arguments are positional and neighbours often share a type, so swapping two Integer ids
     * would compile and send wrong values; DeviceID comes before TDRMId here although the fields
     * are declared the other way round.
     */
    public BookingUpdateRequest(Integer companyId, Integer branchId, Integer userId, Integer journeyFrom, Integer journeyTo, Integer routeId, Integer routeTime, Integer pickupId, Integer dropId, Integer bookingTypeId, Integer pnrNumber, Double originalTotalPayable, Integer pcRegistrationId, String parameters, String verifyCall, int PSI_IsSameDay, String DeviceID, int TDRMId) {
        this.companyId = companyId;
        this.branchId = branchId;
        this.userId = userId;
        this.journeyFrom = journeyFrom;
        this.journeyTo = journeyTo;
        this.routeId = routeId;
        this.routeTime = routeTime;
        this.pickupId = pickupId;
        this.dropId = dropId;
        this.bookingTypeId = bookingTypeId;
        this.pnrNumber = pnrNumber;
        this.originalTotalPayable = originalTotalPayable;
        this.pcRegistrationId = pcRegistrationId;
        this.parameters = parameters;
        this.verifyCall = verifyCall;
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
    @SerializedName("JM_JourneyFrom")
    private  Integer journeyFrom;

    @Expose
    @SerializedName("JM_JourneyTo")
    private  Integer journeyTo;

    @Expose
    @SerializedName("RM_RouteID")
    private Integer routeId;

    @Expose
    @SerializedName("RT_Time")
    private Integer routeTime;

    @Expose
    @SerializedName("PM_PickupID")
    private Integer pickupId;

    @Expose
    @SerializedName("DM_DropID")
    private Integer dropId;

    @Expose
    @SerializedName("BTM_BookingTypeID")
    private Integer bookingTypeId;

    @Expose
    @SerializedName("JM_PNRNO")
    private Integer pnrNumber;

    /**
     * Boxed fields like this one may hold null, and a Gson built without serializeNulls then
     * leaves the key out of the JSON entirely.
     */
    @Expose
    @SerializedName("JM_OriginalTotalPayable")
    private Double originalTotalPayable;

    @Expose
    @SerializedName("JM_PCRegistrationID")
    private Integer pcRegistrationId;

    @Expose
    @SerializedName("Parameters")
    private String parameters;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * Primitive int, so the key is always written, as 0 when the caller passes 0; unlike the boxed
     * fields it can never be omitted.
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
