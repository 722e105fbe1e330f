/*
 * Holds the filters of a report request: a date range with its date type, origin and destination
 * city ids, branch and user ids, and a deleted-ids value. All are strings set once in the
 * constructor.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportFilterRequest {

    /**
     * Every field is a String, even the ids, so the caller formats numbers itself, and a default
     * Gson omits any field that is null.
     */
    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    /**
     * Keys mix cases, such as "fromdate" beside "BranchID", and each is sent exactly as annotated.
     */
    @Expose
    @SerializedName("fromdate")
    private String fromdate;

    @Expose
    @SerializedName("todate")
    private String todate;

    @Expose
    @SerializedName("Datetype")
    private String datetype;

    @Expose
    @SerializedName("fromcityid")
    private String fromcityid;

    @Expose
    @SerializedName("tocityid")
    private String tocityid;

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("UserID")
    private String userID;

    @Expose
    @SerializedName("deletedids")
    private String deletedids;

    public ReportFilterRequest(
            String companyID,
            String fromdate,
            String todate,
            String datetype,
            String fromcityid,
            String tocityid,
            String branchID,
            String userID,
            String deletedids
    ) {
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
