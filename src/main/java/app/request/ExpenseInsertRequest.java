/*
 * Carries one expense entry for a Gson JSON body, one key per @SerializedName. It holds two sets
 * of identity: the BranchID and BranchUserID keys as Strings, and the LoginBranchID and
 * LoginBranchUserID keys as Integers.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseInsertRequest {

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("BranchUserID")
    private String branchUserID;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("dayid")
    private String dayid;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    @Expose
    @SerializedName("ExpenseDate")
    private String expenseDate;

    /**
     * A primitive int, so the TDRM_ID key is always written, even as 0, while null Integer fields
     * are dropped under Gson defaults.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("Amount")
    private String amount;

    @Expose
    @SerializedName("LoginBranchID")
    private Integer loginBranchID;

    @Expose
    @SerializedName("LoginBranchUserID")
    private Integer loginBranchUserID;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    @SerializedName("Verifycall")
    private String verifycall;

    /**
     * The twelve parameters follow neither the field order nor the sibling requests: verifycall
     * comes first, and deviceID sits just before tdrmID at the end. The amount and expense date
     * arrive as Strings and are not checked.
     */
    public ExpenseInsertRequest(String verifycall, Integer companyID, Integer loginBranchID, Integer loginBranchUserID, String amount, String branchID, String branchUserID, String remarks, String expenseDate, String dayid, String deviceID, int tdrmID) {
        this.verifycall = verifycall;
        this.companyID = companyID;
        this.loginBranchID = loginBranchID;
        this.loginBranchUserID = loginBranchUserID;
        this.amount = amount;
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.remarks = remarks;
        this.expenseDate = expenseDate;
        this.dayid = dayid;
        this.TDRM_ID = tdrmID;
        this.DeviceID = deviceID;
    }
}
