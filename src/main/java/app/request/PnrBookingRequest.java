/*
 * Bundles a PNR number with company, branch, user, journey end points and device data for a
 * Gson-serialized request. Only the constructor writes the fields.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PnrBookingRequest {

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("BookByCompanyID")
    private String bookByCompanyID;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    /**
     * Parameters is sent as a single String, so any structure inside it is built by the caller.
     */
    @Expose
    @SerializedName("Parameters")
    private String parameters;

    @Expose
    @SerializedName("JM_JourneyFrom")
    private String JM_JourneyFrom;

    @Expose
    @SerializedName("JM_JourneyTo")
    private String JM_JourneyTo;

    /**
     * A primitive int, so this key is always emitted.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * The last two arguments are deviceId and then tdrmId, the reverse of the field order.
     */
    public PnrBookingRequest(String pNRNO, String companyID, String bookByCompanyID, Integer branchID, Integer userID, String parameters, String JM_JourneyFrom, String JM_JourneyTo, String deviceId, int tdrmId) {
        this.pNRNO = pNRNO;
        this.companyID = companyID;
        this.bookByCompanyID = bookByCompanyID;
        this.branchID = branchID;
        this.userID = userID;
        this.parameters = parameters;
        this.JM_JourneyFrom = JM_JourneyFrom;
        this.JM_JourneyTo = JM_JourneyTo;
        this.TDRM_ID = tdrmId;
        this.DeviceID = deviceId;
    }
}
