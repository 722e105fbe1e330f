/*
 * Carries a company ID, user ID, stage ID, journey date and VerifyCall string, copied by the
 * constructor into fields that Gson writes as JSON. The key CompanyId ends in a lower-case d,
 * unlike the CompanyID key that other requests use.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StageRequest {


    public StageRequest(Integer companyId, Integer userID, String stageID, String journeyDate, String verifyCall) {
        this.companyId = companyId;
        this.userID = userID;
        this.stageID = stageID;
        this.journeyDate = journeyDate;
        this.verifyCall = verifyCall;
    }

    @Expose
    @SerializedName("CompanyId")
    private Integer companyId;
    @Expose
    @SerializedName("UserID")
    private Integer userID;
    @Expose
    @SerializedName("StageID")
    private String stageID;
    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;
}
