/*
 * Builds a seat-hold body in which every value, the user id and PNR number included, is a String
 * except TDRM_ID. That field is a primitive int, so Gson always writes it.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatHoldRequest {

    @Expose
    @SerializedName("UserID")
    private String userID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("BranchUserID")
    private String branchUserID;

    @Expose
    @SerializedName("HoldBy")
    private String holdBy;

    @Expose
    @SerializedName("PhoneOnHold")
    private String phoneOnHold;

    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * deviceId comes before tdrmId in the parameters, the reverse of the field order. Their types
     * differ, so swapping those two fails to compile, but the five leading String parameters can
     * be swapped without any error.
     */
    public SeatHoldRequest(String userID, String pNRNO, String branchUserID, String holdBy, String phoneOnHold, String deviceId, int tdrmId) {
        this.userID = userID;
        this.pNRNO = pNRNO;
        this.branchUserID = branchUserID;
        this.holdBy = holdBy;
        this.phoneOnHold = phoneOnHold;
        this.TDRM_ID = tdrmId;
        this.DeviceID = deviceId;
    }
}
