package app.request;

import m6.a_2;
import m6.c_2;

/**
 * This class has no setters, so the constructor is the only place these fields are set.
 */
public class BusBranchRequest2 {


    @a_2
    @c_2("CM_CompanyID")
    private  Integer CM_CompanyID;
    @a_2
    @c_2("BM_BusID")
    private Integer BM_BusID;
    @a_2
    @c_2("BM_BranchID")
    private Integer BM_BranchID;
    @a_2
    @c_2("BUM_UserID")
    private Integer BUM_UserID;
    @a_2
    @c_2("JM_JourneyStartDate")
    private String JM_JourneyStartDate;
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;


    /**
     * The first four parameters are all Integers, with BM_BusID before BM_BranchID; passing them
     * in the wrong order still compiles.
     */
    public BusBranchRequest2(Integer CM_CompanyID, Integer BM_BusID, Integer BM_BranchID, Integer BUM_UserID, String JM_JourneyStartDate, String verifyCall) {
        this.CM_CompanyID = CM_CompanyID;
        this.BM_BusID = BM_BusID;
        this.BM_BranchID = BM_BranchID;
        this.BUM_UserID = BUM_UserID;
        this.JM_JourneyStartDate = JM_JourneyStartDate;
        this.verifyCall = verifyCall;
    }
}
