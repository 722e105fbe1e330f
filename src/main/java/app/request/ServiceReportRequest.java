/*
 * Requests a service report as a Gson body of eight keys, set once by the constructor: a company
 * id and a user id as Integers, and the date mode, date range, category and service ids as Strings
 * passed through unchanged.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceReportRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("DateMode")
    private String dateMode;

    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    /**
     * Category_ID and ServiceMaster_ID are Strings, so these ids go out quoted, for example "3",
     * although UM_UserID is a number.
     */
    @Expose
    @SerializedName("Category_ID")
    private String categoryID;

    @Expose
    @SerializedName("ServiceMaster_ID")
    private String serviceMasterID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public ServiceReportRequest(Integer companyID, String dateMode, String fromDate, String toDate,
                                Integer uMUserID, String categoryID, String serviceMasterID, String verifyCall) {
        this.companyID = companyID;
        this.dateMode = dateMode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.uMUserID = uMUserID;
        this.categoryID = categoryID;
        this.serviceMasterID = serviceMasterID;
        this.verifyCall = verifyCall;
    }
}
