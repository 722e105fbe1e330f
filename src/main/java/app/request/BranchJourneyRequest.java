/*
 * Holds the company, branch and user ids with a journey start date and the Verifycall value, for
 * Gson to send under the keys in each @SerializedName.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchJourneyRequest {
    @Expose
    @SerializedName("CompanyID")  private Integer companyID;
    @Expose
    @SerializedName("BranchID") private Integer branchID;
    @Expose
    @SerializedName("UserID")  private Integer userID;
    @Expose
    @SerializedName("JourneyStartDate")  private String journeyStartDate;
    @Expose
    @SerializedName("Verifycall")  private String verifycall;

    /**
     * The three ids are boxed Integers, so under Gson's default settings a null id is left out of
     * the JSON rather than sent as zero.
     */
    public BranchJourneyRequest(Integer companyID, Integer branchID, Integer userID, String journeyStartDate, String verifycall) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.journeyStartDate = journeyStartDate;
        this.verifycall = verifycall;
    }
}
