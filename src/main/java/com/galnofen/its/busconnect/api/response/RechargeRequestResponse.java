/*
 * Parses a list of recharge requests. Each RechargeRequest joins branch details, amount, request
 * id, remarks and date with the requesting user's names, plus OTP and SMS values sent by the
 * server. All values bind by @SerializedName, and amounts, ids and dates remain strings that the
 * getters return unchanged.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeRequestResponse {

    @SerializedName("data")
    @Expose
    private List<RechargeRequest> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Null when "data" is missing from the reply.
     */
    public List<RechargeRequest> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class RechargeRequest {

        @SerializedName("BM_BranchName")
        @Expose
        private String bMBranchName;
        @SerializedName("BM_ContactNo")
        @Expose
        private String bMContactNo;
        /**
         * The amount is text, so totals need parsing by the caller. A null here means the key was
         * absent.
         */
        @SerializedName("BRR_Amount")
        @Expose
        private String bRRAmount;
        /**
         * The request id is a string, so compare it with equals.
         */
        @SerializedName("BRR_ID")
        @Expose
        private String bRRID;
        @SerializedName("BRR_OTP")
        @Expose
        private String bRROTP;
        @SerializedName("BRR_Remarks")
        @Expose
        private String bRRRemarks;
        @SerializedName("BRR_RequestDate")
        @Expose
        private String bRRRequestDate;
        @SerializedName("BUM_FullName")
        @Expose
        private String bUMFullName;
        @SerializedName("BUM_UserName")
        @Expose
        private String bUMUserName;
        /**
         * The only numeric value in the record. An absent key leaves it null.
         */
        @SerializedName("OS_OTPForRechargeRequest")
        @Expose
        private Integer oSOTPForRechargeRequest;
        @SerializedName("OTPSenMobileNo")
        @Expose
        private String oTPSenMobileNo;
        @SerializedName("SMSString")
        @Expose
        private String sMSString;

        public String getBranchName() {
            return bMBranchName;
        }

        public String getContactNo() {
            return bMContactNo;
        }

        public String getAmount() {
            return bRRAmount;
        }

        public String getRequestId() { return bRRID; }

        public String getRemarks() {
            return bRRRemarks;
        }

        public String getRequestDate() {
            return bRRRequestDate;
        }

        public String getFullName() {
            return bUMFullName;
        }
    }
}
