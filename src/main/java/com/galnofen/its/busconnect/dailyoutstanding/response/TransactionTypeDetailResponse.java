/*
 * Gson model for the transaction type detail reply. It has status and message at the top, and
 * under data a TransactionTypeDetail array mapped to items. Each item holds a Double amount plus
 * collection date, payment mode, remarks and transaction number strings. Callers read
 * getData().getItems() and then the getters, expecting null wherever the JSON omits a value.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionTypeDetailResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private TransactionTypeDetailData data;

    // Getters
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TransactionTypeDetailData getData() {
        return data;
    }

    public class TransactionTypeDetailData {
        @Expose
        @SerializedName("TransactionTypeDetail")
        private List<TransactionTypeDetailItem> transactionTypeDetail;

        // Getters
        public List<TransactionTypeDetailItem> getItems() {
            return transactionTypeDetail;
        }
    }

    public class TransactionTypeDetailItem {
        /**
         * Boxed Double, so an absent Amount stays null. Unboxing it in arithmetic throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("Amount")
        private Double amount;

        @Expose
        @SerializedName("CollectionDate")
        private String collectionDate;

        @Expose
        @SerializedName("ModeOfPayment")
        private String modeOfPayment;

        @Expose
        @SerializedName("Remarks")
        private String remarks;

        /**
         * The transaction number is kept as a String, so any leading zeros or letters in it
         * survive as sent.
         */
        @Expose
        @SerializedName("TransactionNo")
        private String transactionNo;

        // Getters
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
