/*
 * Decodes a reply holding a list of cancellation policy entries plus the reply's own status and
 * message. Each entry carries a status code and text of its own, integer flags and numeric amounts
 * such as refund charges. The outer status and each entry's Status are separate keys at different
 * levels of the JSON, so they can disagree.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancellationResponse {

    @Expose
    @SerializedName("data")
    private List<CancellationPolicy> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public List<CancellationPolicy> getData() {
        return data;
    }


    public String getMessage() {return message;}

    public Integer getStatus() {
        return status;
    }



    public class CancellationPolicy {

        @Expose
        @SerializedName("StatusMsg")
        private String statusMsg;
        @Expose
        @SerializedName("Status")
        private Integer status;
        @Expose
        @SerializedName("AgentRefundType")
        private String agentRefundType;
        /**
         * Declared as a primitive int, unlike the Integer flags below, so a missing key reads as 0
         * instead of null, and a JSON null also leaves 0.
         */
        @Expose
        @SerializedName("IsBusCancelfullrefund")
        private int IsBusCancelfullrefund;

        /**
         * These Integer flags are null when the key is absent, so unboxing one directly, as in
         * getAllowToAskAgentRefund() == 1, throws NullPointerException on such a reply.
         */
        @Expose
        @SerializedName("AllowToAskAgentRefund")
        private Integer  allowToAskAgentRefund;
        @Expose
        @SerializedName("AllowLessRefundCharges")
        private Integer  allowLessRefundCharges;
        @Expose
        @SerializedName("AllowChangeRefundCharges")
        private Integer  allowChangeRefundCharges;
        @Expose
        @SerializedName("WalletCancellationCharge")
        private Integer  walletCancellationCharge;

        /**
         * The Double fields accept JSON integers too, so 10 decodes as 10.0; a missing key leaves
         * null.
         */
        @Expose
        @SerializedName("DeductPer")
        private Double     deductPer;

        @Expose
        @SerializedName("DiffMin")
        private Double     diffMin;

        @Expose
        @SerializedName("RefundCharges")
        private Double     refundCharges;

        @Expose
        @SerializedName("DiffMinCancel")
        private Double     diffMinCancel;




        public Integer getAllowChangeRefundCharges() {
            return allowChangeRefundCharges;
        }

        public Integer getAllowLessRefundCharges() {
            return allowLessRefundCharges;
        }

        public Integer getAllowToAskAgentRefund() {
            return allowToAskAgentRefund;
        }

        public int getIsBusCancelfullrefund() {
            return IsBusCancelfullrefund;
        }

        public Double getRefundCharges() {
            return refundCharges;
        }

        public Integer getStatus() {
            return status;
        }
        public  String getStatusMsg() {
            return statusMsg;
        }
        public Integer getWalletCancellationCharge() {
            return walletCancellationCharge;
        }


    }

}
