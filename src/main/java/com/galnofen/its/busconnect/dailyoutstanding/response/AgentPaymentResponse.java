/*
 * Holds Gson's parsed form of a JSON reply listing agent payments. It has message and status text
 * and a data object wrapping AgentPayment entries with collection date, payment mode, amount,
 * transaction number and remarks. Callers reach the entries through getData().getItems(), and
 * either step returns null when its key is absent.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentPaymentResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private AgentPaymentData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public AgentPaymentData getData() {
        return data;
    }

    public class AgentPaymentData {

        /**
         * The entries are read from the same "AllAgentOutStandingList" key that
         * AgentOutstandingResponse uses, so this key must stay as written even though the list
         * holds payments.
         */
        @Expose
        @SerializedName(value = "AllAgentOutStandingList")
        private List<AgentPayment> allAgentOutStandingList;
        public List<AgentPayment> getItems() {
            return allAgentOutStandingList;
        }
    }


    public class AgentPayment {

        @Expose
        @SerializedName(value = "CollectionDate")
        private String collectionDate;

        @Expose
        @SerializedName(value = "ModeOfPayment")
        private String modeOfPayment;

        /**
         * Boxed, so an absent "Amount" stays null instead of 0.0.
         */
        @Expose
        @SerializedName(value = "Amount")
        private Double amount;

        @Expose
        @SerializedName(value = "TransactionNo")
        private String transactionNo;

        @Expose
        @SerializedName(value = "Remarks")
        private String remarks;

        public Double getAmount() {
            return amount;
        }
        public String getModeOfPayment() {
            return modeOfPayment;
        }
        public String getRemarks() {
            return remarks;
        }
        public String getTransactionNo() {
            return transactionNo;
        }
    }
}
