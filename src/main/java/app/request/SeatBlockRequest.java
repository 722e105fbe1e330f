/*
 * Describes a seat block for a route time: who blocks it, the journey details, the block date
 * range, days, seats and remarks. Gson serializes each field under its @SerializedName key. The
 * constructor is the only writer, and the class has no other methods.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatBlockRequest {

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("RouteID")
    private Integer routeID;

    @Expose
    @SerializedName("RouteTimeID")
    private Integer routeTimeID;

    @Expose
    @SerializedName("JourneyFrom")
    private Integer journeyFrom;

    @Expose
    @SerializedName("JourneyTo")
    private Integer journeyTo;

    /**
     * A free-form String; no values are defined in this class.
     */
    @Expose
    @SerializedName("SeatBlockType")
    private String seatBlockType;

    @Expose
    @SerializedName("TransStatus")
    private Integer transStatus;


    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @Expose
    @SerializedName("JourneyStartTime")
    private String journeyStartTime;

    @Expose
    @SerializedName("JourneyCityTime")
    private String journeyCityTime;

    /**
     * The block period is given as two preformatted strings, BlockFromDate and BlockToDate, with
     * no ordering check between them.
     */
    @Expose
    @SerializedName("BlockFromDate")
    private String blockFromDate;

    @Expose
    @SerializedName("BlockToDate")
    private String blockToDate;

    /**
     * The key is lowercase daysCSV, unlike the other keys; a server matching keys by case needs
     * this exact spelling.
     */
    @Expose
    @SerializedName("daysCSV")
    private String daysCSV;

    /**
     * The seat list travels as one comma-separated string built by the caller, not as a JSON
     * array.
     */
    @Expose
    @SerializedName("SeatListCSV")
    private String seatListCSV;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    /**
     * The primitive int fields (PSI_IsSameDay and TDRM_ID) are always written, even when the
     * nullable Integer fields are omitted.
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
     * Takes twenty arguments. The last two are deviceId and then tdrmId, the reverse of the field
     * order, so positional mix-ups are easy among the many adjacent Integer and String parameters.
     */
    public SeatBlockRequest(Integer companyID, Integer branchID, Integer userID, Integer routeID, Integer routeTimeID, Integer journeyFrom, Integer journeyTo, String seatBlockType, Integer transStatus, String journeyStartDate, String journeyStartTime, String journeyCityTime, String blockFromDate, String blockToDate, String daysCSV, String seatListCSV, String remarks, int PSI_IsSameDay, String deviceId, int tdrmId) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.journeyFrom = journeyFrom;
        this.journeyTo = journeyTo;
        this.seatBlockType = seatBlockType;
        this.transStatus = transStatus;
        this.journeyStartDate = journeyStartDate;
        this.journeyStartTime = journeyStartTime;
        this.journeyCityTime = journeyCityTime;
        this.blockFromDate = blockFromDate;
        this.blockToDate = blockToDate;
        this.daysCSV = daysCSV;
        this.seatListCSV = seatListCSV;
        this.remarks = remarks;
        this.PSI_IsSameDay = PSI_IsSameDay;
        this.TDRM_ID = tdrmId;
        this.DeviceID = deviceId;
    }
}
