package app.request;

import m6.a_2;
import m6.c_2;

public class BusUserRequest {


    /**
     * All five values, IDs included, are Strings, so swapping any two arguments still compiles.
     */
    public BusUserRequest(String companyID, String branchID, String userID, String busID, String verifyCall) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.busID = busID;
        this.verifyCall = verifyCall;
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
    @c_2("VerifyCall")
    private String verifyCall;


}
