package app.request;

import m6.a_2;
import m6.c_2;

public class StageRequest {


    /**
     * stageID is a String, not an Integer. stageID, journeyDate and verifyCall are neighbouring
     * Strings, so swapping two of them still compiles.
     */
    public StageRequest(Integer companyId, Integer userID, String stageID, String journeyDate, String verifyCall) {
        this.companyId = companyId;
        this.userID = userID;
        this.stageID = stageID;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
    }

    @a_2
    @c_2("CompanyId")
    private Integer companyId;
    @a_2
    @c_2("UserID")
    private Integer userID;
    @a_2
    @c_2("StageID")
    private String stageID;
    @a_2
    @c_2("JourneyDate")
    private String journeyDate;
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;
}
