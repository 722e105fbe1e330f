/*
 * Gson model for the payment type lookup reply. Under data, a PaymentType array becomes a list of
 * items, each pairing a mode-of-payment id with its display name. Callers read
 * getData().getItems() to list the options.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentTypeResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private PaymentTypeData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PaymentTypeData getData() {
        return data;
    }

    public class PaymentTypeData {
        @SerializedName("PaymentType")
        @Expose
        private List<PaymentTypeItem> paymentType;

        public List<PaymentTypeItem> getItems() {
            return paymentType;
        }
    }

    public class PaymentTypeItem {
        @Expose
        @SerializedName("ABPR_ModeOfPaymentID")
        private String aBPRModeOfPaymentID;

        @Expose
        @SerializedName("ABPR_PaymentName")
        private String aBPRPaymentName;

        public String getABPRModeOfPaymentID() {
            return aBPRModeOfPaymentID;
        }

        public String getABPRPaymentName() {
            return aBPRPaymentName;
        }
    }
}
