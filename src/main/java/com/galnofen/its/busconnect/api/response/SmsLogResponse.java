/*
 * Maps an SMS log reply: a status and message envelope whose data object holds an SMSLog array of
 * entries, each an SMS text with its send time as a raw string. Gson fills the fields, and callers
 * chain getData().getSMSLog(), where either step may return null if its key is missing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsLogResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private SmsLogData data;

    public SmsLogData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class SmsLogData {
        @Expose
        @SerializedName("SMSLog")
        private List<SmsEntry> sMSLog;

        public List<SmsEntry> getSMSLog() {
            return sMSLog;
        }

    }

    public class SmsEntry {
        @Expose
        @SerializedName("SMS")
        private String sMS;
        @Expose
        @SerializedName("SendSMSTime")
        private String sendSMSTime;

        public String getSMS() {
            return sMS;
        }
        public String getSendSMSTime() {
            return sendSMSTime;
        }
    }
}
