/*
 * Pairs a company id with an integer status under CM_CompanyID and BRR_Status. Both are boxed, so
 * a null is left out under Gson's default settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyBookingStatus {

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @Expose
    @SerializedName("BRR_Status")
    private Integer bRRStatus;

    public CompanyBookingStatus(Integer cMCompanyID, Integer bRRStatus) {
        this.cMCompanyID = cMCompanyID;
        this.bRRStatus = bRRStatus;
    }
}
