/*
 * Carries a company id and a branch id for Gson to write under CompanyID and BranchID. The company
 * id is a boxed Integer while the branch id is kept as a String, and both are set once through the
 * constructor.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchRequest {

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    public BranchRequest(Integer companyID, String branchID) {

        this.companyID = companyID;
        this.branchID = branchID;
    }
}
