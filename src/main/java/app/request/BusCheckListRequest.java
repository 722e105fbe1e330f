/*
 * Holds the six values of one bus checklist query and copies them, unchanged, into fields that
 * Gson writes under the keys given by each @SerializedName. The class has no getters or setters,
 * so the constructor fixes every value and the object is read only through serialization.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusCheckListRequest {


    @Expose
    @SerializedName("CM_CompanyID")
    private  Integer CM_CompanyID;
    @Expose
    @SerializedName("BM_BusID")
    private Integer BM_BusID;
    @Expose
    @SerializedName("BM_BranchID")
    private Integer BM_BranchID;
    @Expose
    @SerializedName("BUM_UserID")
    private Integer BUM_UserID;
    /**
     * JM_JourneyStartDate is a plain String, so its format is whatever the caller passes; nothing
     * here parses or checks it.
     */
    @Expose
    @SerializedName("JM_JourneyStartDate")
    private String JM_JourneyStartDate;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;


    public BusCheckListRequest(Integer CM_CompanyID, Integer BM_BusID, Integer BM_BranchID, Integer BUM_UserID, String JM_JourneyStartDate, String verifyCall) {
        this.CM_CompanyID = CM_CompanyID;
        this.BM_BusID = BM_BusID;
        this.BM_BranchID = BM_BranchID;
        this.BUM_UserID = BUM_UserID;
        this.JM_JourneyStartDate = JM_JourneyStartDate;
        this.verifyCall = verifyCall;
    }
}
