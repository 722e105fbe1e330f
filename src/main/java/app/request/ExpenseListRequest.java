/*
 * Carries a company, branch and user with an ExpenseDate for a Gson JSON body, using the key
 * casing "Verifycall" rather than the "VerifyCall" of sibling requests.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseListRequest {

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("BranchUserID")
    private Integer branchUserID;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("ExpenseDate")
    private String expenseDate;

    @Expose
    @SerializedName("Verifycall")
    private String verifycall;

    /**
     * Values are kept as given, and null Integer ids are dropped from the JSON under Gson
     * defaults.
     */
    public ExpenseListRequest(Integer companyID, Integer branchID, Integer branchUserID, String verifycall, String expenseDate) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.verifycall = verifycall;
        this.expenseDate = expenseDate;
    }
}
