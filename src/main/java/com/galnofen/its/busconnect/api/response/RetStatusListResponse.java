/*
 * Gson target for an operation result reply: data is an array of result rows, each with an integer
 * return status and a return message, plus a track-SMS value and a schedule id that are parsed
 * into private fields only.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetStatusListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private List<RetStatusItem> data = null;

    public List<RetStatusItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class RetStatusItem {

        /**
         * Integer, and null when absent, so check it before unboxing.
         */
        @Expose
        @SerializedName("RetStatus")
        private Integer retStatus;

        public Integer getRetStatus() {
            return retStatus;
        }

        public String getReturnMSG() {
            return returnMSG;
        }

        @Expose
        @SerializedName("ReturnMSG")
        private String returnMSG;

        @Expose
        @SerializedName("SendTrackSMS")
        private Integer sendTrackSMS;

        /**
         * Object-typed, so the schedule id comes back as whatever JSON type the server sends, for
         * example a Double for a number or a String for text.
         */
        @Expose
        @SerializedName("BS_ScheduleID")
        private Object bSScheduleID;
    }
}
