/*
 * Maps a status-report reply to an envelope plus a list of StatusItem rows, each with its own
 * Status code and StatusMSG text; of the two, only the message has a getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusReportResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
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

        /**
         * The key Status is capitalised and separate from the envelope's lower-case status,
         * because Gson matches keys case-sensitively.
         */
        @Expose
        @SerializedName("Status")
        private Integer status;
        @Expose
        @SerializedName("StatusMSG")
        private String statusMSG;

        public String getStatusMSG() {
            return statusMSG;
        }
    }
}
