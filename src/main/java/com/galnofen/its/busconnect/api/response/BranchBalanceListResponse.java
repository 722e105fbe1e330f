/*
 * Holds the decoded body of a branch balance list reply: a status code, a message and a list of
 * per-branch rows. Each row gives a branch id, a name and a balance as text. Gson fills each field
 * from its SerializedName key.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchBalanceListResponse {
    /**
     * Stays null when the reply has no data key, so getData can return null rather than an empty
     * list.
     */
    @Expose
    @SerializedName("data")
    private List<BranchBalanceItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<BranchBalanceItem> getData() {
        return this.data;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing response instance; the
     * balance stays a String and is not parsed here.
     */
    public class BranchBalanceItem {
        @Expose
        @SerializedName("BM_BranchID")
        private String bMBranchID;

        @Expose
        @SerializedName("BM_BranchName")
        private String bMBranchName;

        @Expose
        @SerializedName("Balance")
        private String balance;

        public BranchBalanceItem() {
        }

        public String getBMBranchID() {
            return this.bMBranchID;
        }

        public String getBMBranchName() {
            return this.bMBranchName;
        }

        public String getBalance() {
            return this.balance;
        }
    }
}
