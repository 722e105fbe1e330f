/*
 * Gson model for the agent payment voucher list reply. It has status and message at the top, and
 * under data an AgentPaymentVoucher_Select array mapped to a list of vouchers. Each voucher
 * carries a voucher number, agent name, creation date and Double credit and debit amounts, bound
 * by their @SerializedName keys. Callers use getData().getItems() and the item getters, checking
 * for null at each level.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentPaymentVoucherResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private AgentPaymentVoucherData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentPaymentVoucherData getData() {
        return data;
    }

    public class AgentPaymentVoucherData {
        /**
         * The list is bound to the AgentPaymentVoucher_Select key, not to a key named after the
         * class. The annotation string must match the server's key exactly.
         */
        @SerializedName("AgentPaymentVoucher_Select")
        @Expose
        private List<AgentPaymentVoucherItem> agentPaymentVoucherSelect;

        public List<AgentPaymentVoucherItem> getItems() {
            return agentPaymentVoucherSelect;
        }
    }

    public class AgentPaymentVoucherItem {
        @SerializedName("ABPV_ID")
        @Expose
        private String aBPVID;

        @SerializedName("ABPV_Remarks")
        @Expose
        private String aBPVRemarks;

        @SerializedName("ABPV_VoucherNo")
        @Expose
        private String aBPVVoucherNo;

        @SerializedName("AM_AgentID")
        @Expose
        private String aMAgentID;

        @SerializedName("AM_AgentName")
        @Expose
        private String aMAgentName;

        @SerializedName("CreateDate")
        @Expose
        private String createDate;

        /**
         * Credit and debit are boxed Doubles, so either can be null when the JSON omits it. Sums
         * or formatting on them need a null check first.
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

        public String getAMAgentName() {
            return aMAgentName;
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
