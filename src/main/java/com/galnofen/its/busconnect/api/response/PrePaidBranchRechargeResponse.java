/*
 * Maps the prepaid branch recharge reply: a status code, a message and a list of recharge entries
 * with payment details. status is a primitive int, so a reply without it reads as 0 rather than
 * null. Both classes print every field they hold in toString.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrePaidBranchRechargeResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<PrePaidBranchRechargeItem> data;

    @SerializedName("status")
    private int status;

    public List<PrePaidBranchRechargeItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Prints with the label GetPrePaidBranchRechargeResponse. The data list prints through
        // each item's own toString, giving output like [DataItem{...}, DataItem{...}].
        return
                "GetPrePaidBranchRechargeResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }


    public class PrePaidBranchRechargeItem {

        @SerializedName("PBFT_PersonName")
        private String pBFTPersonName;

        @SerializedName("PBFT_Status")
        private String pBFTStatus;

        @SerializedName("PBFT_PaymentMode")
        private String pBFTPaymentMode;

        @SerializedName("PBFT_Attachment")
        private String pBFTAttachment;

        /**
         * This is a primitive double, so a missing amount reads as 0.0 and cannot be told apart
         * from a real zero.
         */
        @SerializedName("PBFT_Amount")
        private double pBFTAmount;

        @SerializedName("PBFT_RefrenceNumber")
        private String pBFTRefrenceNumber;

        @SerializedName("BM_BranchName")
        private String bMBranchName;

        @SerializedName("PBFT_VehicleNumber")
        private String pBFTVehicleNumber;

        @SerializedName("PBFT_Date")
        private String pBFTDate;

        @SerializedName("PBFT_BankName")
        private String pBFTBankName;

        public String getBMBranchName() {
            return bMBranchName;
        }

        public double getPBFTAmount() {
            return pBFTAmount;
        }

        public String getPBFTBankName() {
            return pBFTBankName;
        }

        public String getPBFTDate() {
            return pBFTDate;
        }

        public String getPBFTPaymentMode() {
            return pBFTPaymentMode;
        }

        public String getPBFTPersonName() {
            return pBFTPersonName;
        }

        public String getPBFTRefrenceNumber() {
            return pBFTRefrenceNumber;
        }

        public String getPBFTStatus() {
            return pBFTStatus;
        }

        public String getPBFTVehicleNumber() {
            return pBFTVehicleNumber;
        }

        @Override
        public String toString() {
            // Includes PBFT_Attachment, which has no getter, and prints the double amount in Java
            // form, for example 150.0.
            return
                    "DataItem{" +
                            "pBFT_PersonName = '" + pBFTPersonName + '\'' +
                            ",pBFT_Status = '" + pBFTStatus + '\'' +
                            ",pBFT_PaymentMode = '" + pBFTPaymentMode + '\'' +
                            ",pBFT_Attachment = '" + pBFTAttachment + '\'' +
                            ",pBFT_Amount = '" + pBFTAmount + '\'' +
                            ",pBFT_RefrenceNumber = '" + pBFTRefrenceNumber + '\'' +
                            ",bM_BranchName = '" + bMBranchName + '\'' +
                            ",pBFT_VehicleNumber = '" + pBFTVehicleNumber + '\'' +
                            ",pBFT_Date = '" + pBFTDate + '\'' +
                            ",pBFT_BankName = '" + pBFTBankName + '\'' +
                            "}";
        }
    }
}
