/*
 * Parses a partial cancel reply into RouteArrangement entries. Each entry has an arrangement id, a
 * route time status, a status text and a time change value, and only the status text can be read.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketPartialCancelResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<RouteArrangement> data = null;

    public List<RouteArrangement> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class RouteArrangement {
        @Expose
        @SerializedName("ArrangementID")
        private Integer arrangementID;
        @Expose
        @SerializedName("RouteTimeStatus")
        private Integer routeTimeStatus;
        /**
         * The row Status is a string and is separate from the envelope status Integer. Calling
         * getStatus on a row returns this one.
         */
        @Expose
        @SerializedName("Status")
        private String status;
        @Expose
        @SerializedName("TimeChange")
        private Integer timeChange;

        public String getStatus() {
            return status;
        }
    }
}
