/*
 * Describes one journey for a given company, branch and user: a start date, route and route-time
 * IDs, from and to IDs, pickup and PNR strings, and VerifyCall, DeviceID and TDRM_ID. The
 * constructor copies each argument into a field that Gson writes under the key in its
 * @SerializedName, and no accessor exists to change the values later.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyRouteRequest {


    /**
     * As in BusKmRequest, DeviceID comes before TDRM_ID in the parameters. A null Integer ID is
     * left out of Gson's default output, while TDRM_ID, a primitive int, is always written.
     */
    public JourneyRouteRequest(Integer CM_CompanyID, Integer BM_BranchID, Integer UM_UserID, String JM_JourneyStartDate,
                               Integer RM_RouteID, Integer RT_RouteTimeID, Integer JM_JourneyFrom, Integer JM_JourneyTo,
                               String PM_PickupID, String JM_PNRNo, String verifyCall, String DeviceID, int TDRM_ID) {
        this.CM_CompanyID = CM_CompanyID;
        this.BM_BranchID = BM_BranchID;
        this.UM_UserID = UM_UserID;
        this.JM_JourneyStartDate = JM_JourneyStartDate;
        this.RM_RouteID = RM_RouteID;
        this.RT_RouteTimeID = RT_RouteTimeID;
        this.JM_JourneyFrom = JM_JourneyFrom;
        this.JM_JourneyTo = JM_JourneyTo;
        this.PM_PickupID = PM_PickupID;
        this.JM_PNRNo = JM_PNRNo;
        this.verifyCall = verifyCall;
        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
    }

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer CM_CompanyID;
    @Expose
    @SerializedName("BM_BranchID")
    private Integer BM_BranchID;
    @Expose
    @SerializedName("UM_UserID")
    private Integer UM_UserID;
    @Expose
    @SerializedName("JM_JourneyStartDate")
    private String JM_JourneyStartDate ;
    @Expose
    @SerializedName("RM_RouteID")
    private Integer RM_RouteID;
    @Expose
    @SerializedName("RT_RouteTimeID")
    private Integer RT_RouteTimeID;
    /**
     * JM_JourneyFrom and JM_JourneyTo are Integers while PM_PickupID and JM_PNRNo are Strings, so
     * the JSON carries some identifiers as numbers and others as text.
     */
    @Expose
    @SerializedName("JM_JourneyFrom")
    private Integer JM_JourneyFrom;
    @Expose
    @SerializedName("JM_JourneyTo")
    private Integer JM_JourneyTo;
    @Expose
    @SerializedName("PM_PickupID")
    private String PM_PickupID;
    @Expose
    @SerializedName("JM_PNRNo")
    private String JM_PNRNo;
    /**
     * The @SerializedName string starts with a capital V, unlike the field name; renaming the field leaves it
     * unchanged.
     */
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;
    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;
}
