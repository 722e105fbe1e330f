/*
 * Holds a parsed reply listing branch users: a message, a numeric status and a data list whose
 * entries carry a branch ID, a user ID, a full name and a user name. Gson fills each field from
 * the JSON key named in its @SerializedName, and of each entry only the user ID and full name have
 * getters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchUserResponse {
    @Expose
    @SerializedName(value= "message")
    private String message;

    @Expose
    @SerializedName(value= "status")
    private Integer status;

    public List<BranchUser> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Null when the reply has no data key or sends null, so callers of getData must check before
     * iterating.
     */
    @Expose
    @SerializedName(value= "data")
    private List<BranchUser> data = null;

    public class BranchUser {

        public String getBranchUserID() {
            return branchUserID;
        }

        public String getFullName() {
            return fullName;
        }

        @Expose
        @SerializedName(value= "BranchID")
        private Integer branchID;

        @Expose
        @SerializedName(value= "BranchUserID")
        private String branchUserID;

        @Expose
        @SerializedName(value= "FullName")
        private String fullName;

        @Expose
        @SerializedName(value= "BranchUserName")
        private String branchUserName;

    }

}
