/*
 * Holds the decoded reply of a bus kilometre update: a message, a status and rows that each carry
 * a return message and a return status.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusKmUpdateResponse {
    @Expose
    @SerializedName("data")
    private List<RetStatusItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Typed String here, unlike the Integer status of the other responses in this package, so
     * callers compare it as text.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public List<RetStatusItem> getData() {
        return this.data;
    }

    /**
     * A non-static inner class; only retStatus has a getter, so a row's outcome is read as text
     * through getRetStatus.
     */
    public class RetStatusItem {
        @Expose
        @SerializedName("RetMsg")
        private String retMsg;

        @Expose
        @SerializedName("RetStatus")
        private String retStatus;

        public RetStatusItem() {
        }

        public String getRetStatus() {
            return this.retStatus;
        }
    }
}
