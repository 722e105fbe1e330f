package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * The outer status and each item's Status are separate values under differently cased keys. Only
 * StatusMSG can be read from an item.
 */
public class StatusReportResponse {

    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("data")
    private List<StatusItem> data = null;
    public StatusReportResponse() {
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StatusItem> getData() {
        return data;
    }

    public class StatusItem {

        @m6.a_2
        @m6.c_2("Status")
        private Integer status;
        @m6.a_2
        @m6.c_2("StatusMSG")
        private String statusMSG;

        public String getStatusMSG() {
            return statusMSG;
        }
    }
}
