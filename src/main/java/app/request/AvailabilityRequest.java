/*
 * Holds a company, branch, user, from and to city, journey date and two flag values as strings for
 * a Gson request body. Each field's JSON key comes from @SerializedName, not from its Java name.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailabilityRequest {
    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("BM_BranchID")
    private String bMBranchID;

    @Expose
    @SerializedName("BUM_UserID")
    private String bUMUserID;

    @Expose
    @SerializedName("FromCityID")
    private String fromCityID;

    @Expose
    @SerializedName("ToCityID")
    private String toCityID;


    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    /**
     * The field is capitalized, unlike its neighbours, but the JSON key is still ShowAvailability
     * either way.
     */
    @Expose
    @SerializedName("ShowAvailability")
    private String ShowAvailability;

    public AvailabilityRequest(String companyID, String bMBranchID, String bUMUserID, String fromCityID, String toCityID, String verifyCall, String journeyDate, String showAvailability) {
        this.companyID = companyID;
        this.bMBranchID = bMBranchID;
        this.bUMUserID = bUMUserID;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.verifyCall = verifyCall;
        this.journeyDate = journeyDate;
        // No this. prefix is needed here: the parameter showAvailability and the field
        // ShowAvailability differ in case, and Java treats them as separate names.
        ShowAvailability = showAvailability;
    }
}
