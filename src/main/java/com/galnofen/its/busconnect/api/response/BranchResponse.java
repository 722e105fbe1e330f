/*
 * Carries a reply whose data array lists branches, each read as a pair of strings under
 * RCB_BranchName and RCB_ID, alongside status and message; getData returns null when the data key
 * is absent.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private java.util.List<BranchItem> data = null;

    public java.util.List<BranchItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class BranchItem {

        @Expose
        @SerializedName("RCB_BranchName")
        private String rCBBranchName;

        /**
         * The ID is held as a String, so a numeric JSON value is kept as its text rather than as a
         * number.
         */
        @Expose
        @SerializedName("RCB_ID")
        private String rCBID;

        public String getRCBBranchName() {
            return rCBBranchName;
        }

        public String getRCBID() {
            return rCBID;
        }

    }

}
