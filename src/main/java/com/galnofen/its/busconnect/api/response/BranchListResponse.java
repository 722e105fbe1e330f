/*
 * Gson target for a branch list reply: a status, a message and a top-level JSON array of branches,
 * each giving a branch id and a branch name as strings.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Null when the reply has no "data" key, and empty for an empty array.
     */
    @Expose
    @SerializedName("data")
    private List<BranchItem> data = null;

    public List<BranchItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class BranchItem {

        public String getBMBranchID() {
            return bMBranchID;
        }

        /**
         * Branch ids arrive as text, so they keep any formatting the server sends and are never
         * parsed as numbers here.
         */
        @Expose
        @SerializedName("BM_BranchID")
        private String bMBranchID;

        public String getBMBranchName() {
            return bMBranchName;
        }

        @Expose
        @SerializedName("BM_BranchName")
        private String bMBranchName;

    }
}
