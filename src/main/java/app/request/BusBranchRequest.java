/*
 * Sends bus, branch, company and user ids as primitive ints, so all four are always written, as 0
 * when the caller passes 0; having no @Expose, they are skipped by a Gson built to require that
 * annotation.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class BusBranchRequest {
    @SerializedName("busid")
    private int busid;

    @SerializedName("branchid")
    private int branchid;

    @SerializedName("companyid")
    private int companyid;

    @SerializedName("UserID")
    private int userID;

    public BusBranchRequest(int busid, int branchid, int companyid, int userID) {
        this.busid = busid;
        this.branchid = branchid;
        this.companyid = companyid;
        this.userID = userID;
    }
}
