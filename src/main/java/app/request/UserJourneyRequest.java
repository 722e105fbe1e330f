package app.request;

import m6.a_2;
import m6.c_2;

public class UserJourneyRequest {


    /**
     * mobileNo, verifyCall and journeyDate are neighbouring Strings, so swapping two of them still
     * compiles.
     */
    public UserJourneyRequest(Integer companyId, Integer userID, String mobileNo, String verifyCall, String journeyDate) {
        this.companyId = companyId;
        this.userID = userID;
        this.mobileNo = mobileNo;
        this.verifyCall = verifyCall;
        // No this. is needed because the field JourneyDate differs from the parameter only by
        // case.
        JourneyDate = journeyDate;
    }

    @a_2
    @c_2("CompanyId")
    private Integer companyId;
    @a_2
    @c_2("UserID")
    private Integer userID;
    @a_2
    @c_2("MobileNo")
    private String mobileNo;
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;
    @a_2
    @c_2("JourneyDate")
    private String JourneyDate;
}
