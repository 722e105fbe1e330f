package com.galnofen.its.busconnect.api.response;

import java.util.List;
import m6.a_2;
import m6.c_2;

/**
 * Response wrapper for branch recharge requests; data is null until assigned, and this class
 * declares no setter.
 */
public class RechargeRequestResponse {

    @c_2("data")
    @a_2
    private List<RechargeRequest> data = null;
    @c_2("message")
    @a_2
    private String message;
    @c_2("status")
    @a_2
    private Integer status;

    public List<RechargeRequest> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Inner class bound to an enclosing RechargeRequestResponse. Amount, id and date are all kept
     * as raw strings, so callers parse them. Only some fields have getters, so reading the OTP,
     * SMS text or user name needs a new accessor.
     */
    public class RechargeRequest {

        @c_2("BM_BranchName")
        @a_2
        private String bMBranchName;
        @c_2("BM_ContactNo")
        @a_2
        private String bMContactNo;
        @c_2("BRR_Amount")
        @a_2
        private String bRRAmount;
        @c_2("BRR_ID")
        @a_2
        private String bRRID;
        @c_2("BRR_OTP")
        @a_2
        private String bRROTP;
        @c_2("BRR_Remarks")
        @a_2
        private String bRRRemarks;
        @c_2("BRR_RequestDate")
        @a_2
        private String bRRRequestDate;
        @c_2("BUM_FullName")
        @a_2
        private String bUMFullName;
        @c_2("BUM_UserName")
        @a_2
        private String bUMUserName;
        @c_2("OS_OTPForRechargeRequest")
        @a_2
        private Integer oSOTPForRechargeRequest;
        @c_2("OTPSenMobileNo")
        @a_2
        private String oTPSenMobileNo;
        @c_2("SMSString")
        @a_2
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

        /**
         * The id is a String, so compare it with equals, not ==.
         */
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
