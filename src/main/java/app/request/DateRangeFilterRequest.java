/*
 * Builds a date-range filter for a Gson JSON body. Every field, ids included, is a String, so
 * numbers reach the JSON as quoted text, and a null value is left out under Gson's default
 * settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateRangeFilterRequest {

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("Datetype")
    private String datetype;

    @Expose
    @SerializedName("deletedids")
    private String deletedids;

    @Expose
    @SerializedName("fromcityid")
    private String fromcityid;

    @Expose
    @SerializedName("fromdate")
    private String fromdate;

    @Expose
    @SerializedName("tocityid")
    private String tocityid;

    @Expose
    @SerializedName("todate")
    private String todate;

    @Expose
    @SerializedName("UserID")
    private String userID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    /**
     * All nine parameters are Strings, so the compiler cannot catch two swapped arguments; the
     * order is company, the two dates, date type, the two cities, branch, user, then deletedids.
     */
    public DateRangeFilterRequest(String companyID, String fromdate, String todate, String datetype, String fromcityid, String tocityid, String branchID, String userID, String deletedids) {
        this.companyID = companyID;
        this.fromdate = fromdate;
        this.todate = todate;
        this.datetype = datetype;
        this.fromcityid = fromcityid;
        this.tocityid = tocityid;
        this.branchID = branchID;
        this.userID = userID;
        this.deletedids = deletedids;
    }
}
