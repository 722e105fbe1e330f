/*
 * Carries a company ID, user ID, mobile number, VerifyCall string and journey date for Gson
 * serialization. The constructor's last parameter, journeyDate, fills the capitalised field
 * JourneyDate, which is written under the key JourneyDate. As in StageRequest, the company key is
 * CompanyId.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserJourneyRequest {


    public UserJourneyRequest(Integer companyId, Integer userID, String mobileNo, String verifyCall, String journeyDate) {
        this.companyId = companyId;
        this.userID = userID;
        this.mobileNo = mobileNo;
        this.verifyCall = verifyCall;
        JourneyDate = journeyDate;
    }

    @Expose
    @SerializedName("CompanyId")
    private Integer companyId;
    @Expose
    @SerializedName("UserID")
    private Integer userID;
    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName("JourneyDate")
    private String JourneyDate;
}
