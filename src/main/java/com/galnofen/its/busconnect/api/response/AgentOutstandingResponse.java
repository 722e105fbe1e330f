/*
 * Maps the agent outstanding reply: a status, a message and a data object that wraps the list of
 * outstanding entries. Each entry holds server values, mostly amounts kept as strings plus ids and
 * flags. Getters expose them, and setters let the app change a few of them in place. Both nested
 * classes are inner, non-static classes, so creating one from Java code needs an enclosing
 * AgentOutstandingResponse. Reading the list takes two steps, getData() and then getItems(), and
 * either step can return null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentOutstandingResponse {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private AgentOutstandingData data;

    public AgentOutstandingData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * One outstanding entry. Its amounts such as PendingAmount, CrAmount and the AAV totals are
     * strings, so any arithmetic on them needs parsing first.
     */
    public class AgentOutstandingItem {

        @Expose
        @SerializedName("AAV_TransctionNo")
        private String aAVTransctionNo;

        @Expose
        @SerializedName("AAV_IsActive")
        private Integer aAVIsActive;

        @Expose
        @SerializedName("AAV_Remarks")
        private String aAVRemarks;

        @Expose
        @SerializedName("PendingAmount")
        private String PendingAmount;

        @Expose
        @SerializedName("AM_AgentID")
        private Integer aMAgentID;

        @Expose
        @SerializedName("AAV_PaymentMode")
        private String aAVPaymentMode;

        @Expose
        @SerializedName("AAV_CreditAmount")
        private String aAVCreditAmount;

        @Expose
        @SerializedName("AAV_NetAmount")
        private String aAVNetAmount;

        @Expose
        @SerializedName("CrAmount")
        private String CrAmount;

        @Expose
        @SerializedName("AAV_Commission")
        private String aAVCommission;

        @Expose
        @SerializedName("AAV_Status")
        private String aAVStatus;

        @Expose
        @SerializedName("AM_AgentName")
        private String aMAgentName;

        @Expose
        @SerializedName("AAV_TotalAmount")
        private String aAVTotalAmount;

        @Expose
        @SerializedName("FromDB")
        private Integer fromDB;

        @Expose
        @SerializedName("AAV_DiscountAmount")
        private String aAVDiscountAmount;

        @Expose
        @SerializedName("AAV_TDS")
        private String aAVTDS;

        @Expose
        @SerializedName("CUM_UserID")
        private Integer cUMUserID;

        @Expose
        @SerializedName("AAV_AssignDate")
        private String aAVAssignDate;

        @Expose
        @SerializedName("AAV_VoucherNo")
        private String aAVVoucherNo;

        private String TempCrAmount;
        private String tempPendingAmt;
        private String discountNote;

        public String getAAVAssignDate() {
            return aAVAssignDate;
        }

        public String getAAVCommission() {
            return aAVCommission;
        }

        public String getAAVDiscountAmount() {
            return aAVDiscountAmount;
        }

        public Integer getAAVIsActive() {
            return aAVIsActive;
        }

        public String getAAVNetAmount() {
            return aAVNetAmount;
        }

        public String getAAVRemarks() {
            return aAVRemarks;
        }

        public String getAAVStatus() {
            return aAVStatus;
        }

        public String getAAVTDS() {
            return aAVTDS;
        }

        public String getAAVTotalAmount() {
            return aAVTotalAmount;
        }

        public String getAAVTransctionNo() {
            return aAVTransctionNo;
        }

        public String getAAVVoucherNo() {
            return aAVVoucherNo;
        }

        public Integer getCUMUserID() {
            return cUMUserID;
        }

        public String getCrAmount() {
            return CrAmount;
        }

        public String getPendingAmount() {
            return PendingAmount;
        }

        public String getTempCrAmount() {
            return TempCrAmount;
        }

        public String getTempPendingAmt() {
            return tempPendingAmt;
        }

        /**
         * Each setter only assigns the field on this object. The change stays local to this object
         * until the app uses it somewhere else.
         */
        public void setAAVDiscountAmount(String discountAmount) {
            this.aAVDiscountAmount = discountAmount;
        }

        public void setAAVIsActive(Integer isActive) {
            this.aAVIsActive = isActive;
        }

        public void setAAVRemarks(String remarks) {
            this.aAVRemarks = remarks;
        }

        public void setAAVStatus(String status) {
            this.aAVStatus = status;
        }

        public void setAAVTransctionNo(String transctionNo) {
            this.aAVTransctionNo = transctionNo;
        }

        /**
         * TempCrAmount is a separate field from CrAmount, so writing it leaves the server's credit
         * amount readable through getCrAmount.
         */
        public void setTempCrAmount(String tempCrAmount) {
            this.TempCrAmount = tempCrAmount;
        }

        public void setTempPendingAmt(String tempPendingAmt) {
            this.tempPendingAmt = tempPendingAmt;
        }

        public void setDiscountNote(String discountNote) {
            this.discountNote = discountNote;
        }
    }

    /**
     * The object that the data key maps to. The list sits one level deeper, under the
     * AgentOutstanding key.
     */
    public class AgentOutstandingData {

        @Expose
        @SerializedName("AgentOutstanding")
        private List<AgentOutstandingItem> agentOutstanding;

        /**
         * Returns null, not an empty list, when the JSON has no AgentOutstanding key.
         */
        public List<AgentOutstandingItem> getItems() {
            return agentOutstanding;
        }
    }
}
