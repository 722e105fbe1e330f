/*
 * Gson body for adding or editing a voucher: eight String fields carrying who makes it, its type,
 * number, remarks and amount, each sent under its SerializedName key.
 */
package app.payment.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherAddEditRequest {

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;

    @Expose
    @SerializedName("ABPV_UserType")
    private String aBPVUserType;

    @Expose
    @SerializedName("ABPV_UserID")
    private String aBPVUserID;

    @Expose
    @SerializedName("BUM_BranchUserID")
    private String bUMBranchUserID;

    @Expose
    @SerializedName("ABPV_VoucherType")
    private String aBPVVoucherType;

    @Expose
    @SerializedName("ABPV_VoucherNo")
    private String aBPVVoucherNo;

    @Expose
    @SerializedName("ABPV_Remarks")
    private String aBPVRemarks;

    /**
     * The amount is a String, so it goes out quoted exactly as the caller formats it.
     */
    @Expose
    @SerializedName("ABPV_Amount")
    private String aBPVAmount;

    /**
     * Eight positional Strings in field order; aBPVUserID and bUMBranchUserID sit side by side, so
     * swapping them compiles.
     */
    public VoucherAddEditRequest(String cMCompanyID, String aBPVUserType, String aBPVUserID, String bUMBranchUserID, String aBPVVoucherType, String aBPVVoucherNo, String aBPVRemarks, String aBPVAmount) {
        this.cMCompanyID = cMCompanyID;
        this.aBPVUserType = aBPVUserType;
        this.aBPVUserID = aBPVUserID;
        this.bUMBranchUserID = bUMBranchUserID;
        this.aBPVVoucherType = aBPVVoucherType;
        this.aBPVVoucherNo = aBPVVoucherNo;
        this.aBPVRemarks = aBPVRemarks;
        this.aBPVAmount = aBPVAmount;
    }
}
