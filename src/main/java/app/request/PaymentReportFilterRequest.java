/*
 * Gathers the company, date range, branch and status filters for a payment report into a
 * Gson-serialized body.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class PaymentReportFilterRequest {

    @SerializedName("CM_CompanyID")
    private int companyid;

    @SerializedName("FromDate")
    private String fromdate;

    @SerializedName("ToDate")
    private String todate;


    @SerializedName("BM_BranchID")
    private int branchId;

    /**
     * An int, so a status value is always sent; the code gives no value a meaning such as "all".
     */
    @SerializedName("PBFT_Status")
    private int status;

    public PaymentReportFilterRequest(int companyid, String fromdate, String todate, int branchId, int status) {
        this.companyid = companyid;
        this.fromdate = fromdate;
        this.todate = todate;
        this.branchId = branchId;
        this.status = status;
    }
}
