/*
 * Gathers the values for one seat pickup call into fields that Gson writes under their
 * @SerializedName keys. These include company, branch, user, route and route time, the two journey
 * ends, a flag, a PNR, a seat name, a temperature string and a few more strings. The single
 * constructor sets every field, and there are no setters or getters.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatPickUpRequest {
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
    @SerializedName("RT_RouteTimeID")
    private Integer rTRouteTimeID;
    @Expose
    @SerializedName("JM_JourneyFrom")
    private Integer jMJourneyFrom;
    @Expose
    @SerializedName("JM_JourneyTo")
    private Integer jMJourneyTo;
    @Expose
    @SerializedName("Flag")
    private Integer flag;
    @Expose
    @SerializedName("JM_PNRNo")
    private String jMPNRNo;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName("SeatName")
    private String seatName;
    /**
     * The field keeps an upper-case first letter to match its @SerializedName string, while the constructor
     * parameter is temperatureString.
     */
    @Expose
    @SerializedName("TemperatureString")
    private String TemperatureString;
    /**
     * TDRM_ID is a primitive int, so it is always written, as 0 when 0 is passed. The other fields
     * are reference types and drop out of the JSON when null.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * IsPickupVan is a String rather than a boolean, so Gson writes whatever text the caller
     * passes, quoted.
     */
    @Expose
    @SerializedName("IsPickupVan")
    private String IsPickupVan;
    @Expose
    @SerializedName("ROTP")
    private String ROTP;



    /**
     * The first eight parameters are all Integers, so a swap among them compiles and sends values
     * under the wrong keys, for example jMJourneyFrom with jMJourneyTo. DeviceID comes before
     * TDRM_ID here, the reverse of the field order.
     */
    public SeatPickUpRequest(Integer cMCompanyID, Integer bMBranchID, Integer uMUserID, Integer rMRouteID, Integer rTRouteTimeID, Integer jMJourneyFrom, Integer jMJourneyTo, Integer flag, String jMPNRNo, String verifyCall, String seatName,String temperatureString, String DeviceID, int TDRM_ID,String IsPickupVan,String ROTP) {
        this.cMCompanyID = cMCompanyID;
        this.bMBranchID = bMBranchID;
        this.uMUserID = uMUserID;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.jMJourneyFrom = jMJourneyFrom;
        this.jMJourneyTo = jMJourneyTo;
        this.flag = flag;
        this.jMPNRNo = jMPNRNo;
        this.verifyCall = verifyCall;
        this.seatName = seatName;
        this.TemperatureString = temperatureString;
        this.TDRM_ID = TDRM_ID;
        this.DeviceID=DeviceID;
        this.IsPickupVan=IsPickupVan;
        this.ROTP=ROTP;
    }
}
