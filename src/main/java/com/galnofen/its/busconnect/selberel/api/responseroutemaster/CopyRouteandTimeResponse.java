/*
 * Models the reply of the CopyRouteandTime endpoint: status and message strings, plus a data
 * object whose CopyTime list holds per-item results. Each result has a route time ID and its own
 * return status and message. Missing keys leave fields null.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CopyRouteandTimeResponse {

    @Expose
    @SerializedName(value = "data")
    private CopyTimeData data;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private String status;

    public CopyTimeData getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    // ---------------- Inner models ----------------

    public class CopyTimeData {

        @Expose
        @SerializedName(value = "CopyTime")
        private List<CopiedTimeItem> copyTime;

        public List<CopiedTimeItem> getCopyTime() { return copyTime; }
    }

    public class CopiedTimeItem {

        @Expose
        @SerializedName(value = "RT_RoutetimeID")
        private String rTRoutetimeID;

        @Expose
        @SerializedName(value = "RetMessage")
        private String retMessage;

        @Expose
        @SerializedName(value = "RetStatus")
        private String retStatus;

        /**
         * Returns the item's RetMessage text, or null when the item has no such key.
         */
        public String getRetMessage() { return retMessage; }
    }
}
