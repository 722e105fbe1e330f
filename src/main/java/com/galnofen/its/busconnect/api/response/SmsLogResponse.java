package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * The SMS log sits two levels deep: data, then its SMSLog list of SmsEntry rows. Either level may
 * be null.
 */
public class SmsLogResponse {

    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("data")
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
        @m6.a_2
        @m6.c_2("SMSLog")
        private List<SmsEntry> sMSLog;

        public List<SmsEntry> getSMSLog() {
            return sMSLog;
        }

    }

    /**
     * Each entry keeps its text and send time as plain strings, and nothing here parses the time.
     */
    public class SmsEntry {
        @m6.a_2
        @m6.c_2("SMS")
        private String sMS;
        @m6.a_2
        @m6.c_2("SendSMSTime")
        private String sendSMSTime;

        public String getSMS() {
            return sMS;
        }
        public String getSendSMSTime() {
            return sendSMSTime;
        }
    }
}
