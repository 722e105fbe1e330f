/*
 * Gson model for the branch payment voucher list reply. It has status and message at the top, and
 * under data a BranchPaymentVoucher_Select array mapped to a list of vouchers. Each voucher holds
 * a voucher number, branch name, creation date and Double credit and debit amounts, bound by
 * @SerializedName keys. Callers reach the items through getData().getItems() and must expect null
 * wherever the JSON omits a value.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchPaymentVoucherResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private BranchPaymentVoucherData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BranchPaymentVoucherData getData() {
        return data;
    }

    public class BranchPaymentVoucherData {
        /**
         * Bound to the BranchPaymentVoucher_Select key. A different key from the server leaves
         * this list null rather than empty.
         */
        @SerializedName("BranchPaymentVoucher_Select")
        @Expose
        private List<BranchPaymentVoucherItem> branchPaymentVoucherSelect;

        public List<BranchPaymentVoucherItem> getItems() {
            return branchPaymentVoucherSelect;
        }
    }

    public class BranchPaymentVoucherItem {
        @SerializedName("ABPV_ID")
        @Expose
        private String aBPVID;

        @SerializedName("ABPV_Remarks")
        @Expose
        private String aBPVRemarks;

        @SerializedName("ABPV_VoucherNo")
        @Expose
        private String aBPVVoucherNo;

        @SerializedName("BM_BranchID")
        @Expose
        private String bMBranchID;

        @SerializedName("BM_BranchName")
        @Expose
        private String bMBranchName;

        @SerializedName("CreateDate")
        @Expose
        private String createDate;

        /**
         * Credit and debit are boxed Doubles. A JSON null stays null, and unboxing it throws
         * NullPointerException.
         */
        @SerializedName("CreditAmount")
        @Expose
        private Double creditAmount;

        @SerializedName("DebitAmount")
        @Expose
        private Double debitAmount;

        public String getABPVVoucherNo() {
            return aBPVVoucherNo;
        }

        public String getBMBranchName() {
            return bMBranchName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Double getCreditAmount() {
            return creditAmount;
        }

        public Double getDebitAmount() {
            return debitAmount;
        }
    }
}
