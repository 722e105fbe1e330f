/*
 * Sends a company, user, branch and date range as JSON, with userId as a long and the other ids as
 * int; the fields carry no @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * writes none of them.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class DateRangeRequest {

    public DateRangeRequest(int companyId, long userId, String fromDate, String toDate, int branchId) {
        this.companyId = companyId;
        this.userId = userId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.branchId = branchId;
    }

    @SerializedName("CompanyID")
    private int companyId;

    @SerializedName("UserID")
    private long userId;

    @SerializedName("FromDate")
    private String fromDate;

    @SerializedName("ToDate")
    private String toDate;

    @SerializedName("BranchID")
    private int branchId;


}
