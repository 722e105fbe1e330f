/*
 * Pairs a company number with a branch number for Gson to write under CompanyID and BM_BranchID.
 * Both are primitive ints, so both keys are always present, as 0 if 0 is passed.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyBranch {


    public CompanyBranch(int companyID, int bm_BranchID) {
        CompanyID = companyID;
        BM_BranchID = bm_BranchID;
    }


    @Expose
    @SerializedName(value = "CompanyID")
    private int CompanyID;
    @Expose
    @SerializedName(value = "BM_BranchID")
    private int BM_BranchID;
}
