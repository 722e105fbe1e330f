package app.request;

import m6.a_2;
import m6.c_2;

public class SeatBookingRequest {
    @a_2
    @c_2("CM_CompanyID")
    private Integer cMCompanyID;
    @a_2
    @c_2("BM_BranchID")
    private Integer bMBranchID;
    @a_2
    @c_2("UM_UserID")
    private Integer uMUserID;
    @a_2
    @c_2("RM_RouteID")
    private Integer rMRouteID;
    @a_2
    @c_2("RT_RouteTimeID")
    private Integer rTRouteTimeID;
    @a_2
    @c_2("JM_JourneyFrom")
    private Integer jMJourneyFrom;
    @a_2
    @c_2("JM_JourneyTo")
    private Integer jMJourneyTo;
    @a_2
    @c_2("Flag")
    private Integer flag;
    @a_2
    @c_2("JM_PNRNo")
    private String jMPNRNo;
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;
    @a_2
    @c_2("SeatName")
    private String seatName;
    /**
     * The field keeps an upper-case first letter to match its c_2 string, while the constructor
     * parameter is temperatureString.
     */
    @a_2
    @c_2("TemperatureString")
    private String TemperatureString;
    /**
     * TDRM_ID is primitive int, so it is never null. The other ids are boxed and may be null.
     */
    @a_2
    @c_2("TDRM_ID")
    private int TDRM_ID;

    @a_2
    @c_2("DeviceID")
    private String DeviceID;

    @a_2
    @c_2("IsPickupVan")
    private String IsPickupVan;
    @a_2
    @c_2("ROTP")
    private String ROTP;



    /**
     * This takes sixteen positional arguments, and the first eight are all Integer, so swapping
     * two of them still compiles. TDRM_ID is int and follows DeviceID.
     */
    public SeatBookingRequest(Integer cMCompanyID, Integer bMBranchID, Integer uMUserID, Integer rMRouteID, Integer rTRouteTimeID, Integer jMJourneyFrom, Integer jMJourneyTo, Integer flag, String jMPNRNo, String verifyCall, String seatName,String temperatureString, String DeviceID, int TDRM_ID,String IsPickupVan,String ROTP) {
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
