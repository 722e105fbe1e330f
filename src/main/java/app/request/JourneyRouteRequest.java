package app.request;

import m6.a_2;
import m6.c_2;

/**
 * Each field is set once by the constructor and nothing in this class changes it afterwards.
 */
public class JourneyRouteRequest {


    /**
     * TDRM_ID is a primitive int, so passing a null Integer here throws NullPointerException on
     * unboxing. PM_PickupID, JM_PNRNo, verifyCall and DeviceID are neighbouring Strings, so
     * swapping two of them still compiles.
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

    @a_2
    @c_2("CM_CompanyID")
    private Integer CM_CompanyID;
    @a_2
    @c_2("BM_BranchID")
    private Integer BM_BranchID;
    @a_2
    @c_2("UM_UserID")
    private Integer UM_UserID;
    @a_2
    @c_2("JM_JourneyStartDate")
    private String JM_JourneyStartDate ;
    @a_2
    @c_2("RM_RouteID")
    private Integer RM_RouteID;
    @a_2
    @c_2("RT_RouteTimeID")
    private Integer RT_RouteTimeID;
    @a_2
    @c_2("JM_JourneyFrom")
    private Integer JM_JourneyFrom;
    @a_2
    @c_2("JM_JourneyTo")
    private Integer JM_JourneyTo;
    @a_2
    @c_2("PM_PickupID")
    private String PM_PickupID;
    @a_2
    @c_2("JM_PNRNo")
    private String JM_PNRNo;
    /**
     * The c_2 string starts with a capital V, unlike the field name; renaming the field leaves it
     * unchanged.
     */
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;

    @a_2
    @c_2("TDRM_ID")
    private int TDRM_ID;
    @a_2
    @c_2("DeviceID")
    private String DeviceID;
}
