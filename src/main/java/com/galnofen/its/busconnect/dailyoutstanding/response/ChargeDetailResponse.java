/*
 * Holds Gson's parsed form of a JSON reply listing charge details. The outer object has message
 * and status text and a data object whose "TransactionTypeDetail" key fills the list of
 * ChargeDetail rows. Each row maps a collection date, amount, passenger count, charge type, total
 * charge, charge amount, PNR number, journey date, payment mode, transaction number and remarks.
 * Callers read getData().getItems(), and each level may be null when its key is missing.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargeDetailResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private ChargeDetailData data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ChargeDetailData getData() {
        return data;
    }

    public class ChargeDetailData {

        /**
         * The JSON key differs from the field's meaning here; it must match
         * "TransactionTypeDetail" by exact case.
         */
        @Expose
        @SerializedName(value = "TransactionTypeDetail")
        private List<ChargeDetail> transactionTypeDetail;

        public List<ChargeDetail> getItems() {
            return transactionTypeDetail;
        }
    }

    public class ChargeDetail {

        @Expose
        @SerializedName(value = "CollectionDate")
        private String collectionDate;

        /**
         * Boxed, so an absent "Amount" stays null instead of 0.0.
         */
        @Expose
        @SerializedName(value = "Amount")
        private Double amount;
        /**
         * The passenger count is held as text, so it needs parsing before any arithmetic.
         */
        @Expose
        @SerializedName(value = "NoOfPassengers")
        private String NoOfPassengers;
        @Expose
        @SerializedName(value = "ChargeType")
        private String ChargeType;
        /**
         * A Double while "CHCM_ChargeAmount" just below is a String, so the two charge values need
         * different handling.
         */
        @Expose
        @SerializedName(value = "CHBD_TotalCharge")
        private Double CHBD_TotalCharge;
        @Expose
        @SerializedName(value = "CHCM_ChargeAmount")
        private String CHCM_ChargeAmount;
        @Expose
        @SerializedName(value = "JM_PNRNO")
        private String JM_PNRNO;
        @Expose
        @SerializedName(value = "JourneyDate")
        private String JourneyDate;

        @Expose
        @SerializedName(value = "ModeOfPayment")
        private String modeOfPayment;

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

        public String getNoOfPassengers() {
            return NoOfPassengers;
        }

        public String getChargeType() {
            return ChargeType;
        }

        public Double getCHBDTotalCharge() {
            return CHBD_TotalCharge;
        }

        public String getCHCMChargeAmount() {
            return CHCM_ChargeAmount;
        }
        /**
         * The getter name drops the underscore but returns the "JM_PNRNO" value unchanged.
         */
        public String getJMPNRNO() {
            return JM_PNRNO;
        }
        public String getJourneyDate() {
            return JourneyDate;
        }
    }
}
