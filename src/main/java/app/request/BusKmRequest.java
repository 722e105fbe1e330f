package app.request;

import m6.a_2;
import m6.c_2;

public class BusKmRequest {


    /**
     * Every value except TDRM_ID is a String, including the IDs and currentKM, so swapping any two
     * neighbouring arguments still compiles. TDRM_ID is a primitive int and a null Integer passed
     * here throws NullPointerException.
     */
    public BusKmRequest(String companyID, String branchID, String userID, String busID, String currentKM
            , String verifyCall, String RouteID, String TimeID, String JDate, String FromCityID, String ToCityID,
                        String DeviceID, int TDRM_ID) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.busID = busID;
        this.currentKM = currentKM;
        this.verifyCall = verifyCall;

        this.RouteID = RouteID;
        this.TimeID = TimeID;
        this.JDate = JDate;
        this.FromCityID = FromCityID;
        this.ToCityID = ToCityID;

        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
    }

    @a_2
    @c_2("CompanyID")
    private String companyID;

    @a_2
    @c_2("BranchID")
    private String branchID;
    @a_2
    @c_2("UserID")
    private String userID;
    @a_2
    @c_2("BusID")
    private String busID;
    @a_2
    @c_2("CurrentKM")
    private String currentKM;
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;


    @a_2
    @c_2("RouteID")
    private String RouteID;

    @a_2
    @c_2("TimeID")
    private String TimeID;

    @a_2
    @c_2("JDate")
    private String JDate;

    @a_2
    @c_2("FromCityID")
    private String FromCityID;

    @a_2
    @c_2("ToCityID")
    private String ToCityID;


    @a_2
    @c_2("TDRM_ID")
    private int TDRM_ID;
    @a_2
    @c_2("DeviceID")
    private String DeviceID;
}
