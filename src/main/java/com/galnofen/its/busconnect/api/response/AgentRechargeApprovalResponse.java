/*
 * Holds the reply to an agent recharge approval request as Gson maps it: an integer status and a
 * message at the top level, plus a data object whose "SMS" array becomes a list of SmsInfo
 * entries. Gson fills the private fields from the JSON keys named in @SerializedName. The getters
 * only read those fields, so any key missing from the reply leaves its value null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentRechargeApprovalResponse {

    @SerializedName("data")
    @Expose
    private SmsData data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public SmsData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing response object,
     * just as SmsInfo is.
     */
    public class SmsData {

        @SerializedName("SMS")
        @Expose
        private List<SmsInfo> sMS;

        /**
         * The getter is named getData but returns the list read from the "SMS" key. It is null
         * when that key is absent.
         */
        public List<SmsInfo> getData() {
            return sMS;
        }
    }

    /**
     * Only retMsg and status have getters. The phone, URL and other keys are still read into
     * fields that no shown code exposes.
     */
    public class SmsInfo {

        @SerializedName("AM_PhoneNo1")
        @Expose
        private String aMPhoneNo1;
        @SerializedName("BSA_Ph1")
        @Expose
        private String bSAPh1;
        @SerializedName("BSA_Ph2")
        @Expose
        private String bSAPh2;
        @SerializedName("BSA_Ph3")
        @Expose
        private String bSAPh3;
        @SerializedName("BSA_Ph4")
        @Expose
        private String bSAPh4;
        @SerializedName("BSA_Ph5")
        @Expose
        private String bSAPh5;
        @SerializedName("BSA_Ph6")
        @Expose
        private String bSAPh6;
        @SerializedName("MessageUrl")
        @Expose
        private String messageUrl;
        @SerializedName("RetMsg")
        @Expose
        private String retMsg;
        /**
         * This per-entry status is a String, whereas the top-level status is an Integer, so the
         * two are compared differently.
         */
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("TS_AgentRecharge")
        @Expose
        private String tSAgentRecharge;
        @SerializedName("TS_AgentRechargeSMSOwner")
        @Expose
        private String tSAgentRechargeSMSOwner;

        public String getRetMsg() {
            return retMsg;
        }

        public String getStatus() {
            return status;
        }
    }
}
