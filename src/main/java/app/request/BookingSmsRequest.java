/*
 * Packs company, branch and user IDs, a PNR, a booking type, a mobile number, a device ID and an
 * int TDRM_ID into a Gson request body.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingSmsRequest {
    @Expose
    @SerializedName("companyid")
    private Integer companyid;

    @Expose
    @SerializedName("branchid")
    private Integer branchid;

    @Expose
    @SerializedName("userid")
    private Integer userid;

    @Expose
    @SerializedName("pnrno")
    private String pnrno;

    @Expose
    @SerializedName("BookingTypeid")
    private String bookingTypeid;

    @Expose
    @SerializedName("mobileno")
    private String mobileno;

    /**
     * This is a primitive int, so it is always written, as 0 when unset, while null Integer fields
     * above are left out under Gson's default settings.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * Parameter order differs from field order because DeviceID comes before TDRM_ID. For example,
     * (1, 2, 3, "P1", "1", "98", "dev", 5) sets DeviceID to "dev" and TDRM_ID to 5.
     */
    public BookingSmsRequest(Integer companyid, Integer branchid, Integer userid, String pnrno, String bookingTypeid, String mobileno, String DeviceID, int TDRM_ID) {
        this.companyid = companyid;
        this.branchid = branchid;
        this.userid = userid;
        this.pnrno = pnrno;
        this.bookingTypeid = bookingTypeid;
        this.mobileno = mobileno;
        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
    }
}
