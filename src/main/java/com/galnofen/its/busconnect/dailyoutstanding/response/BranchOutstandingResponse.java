/*
 * Holds Gson's parsed form of a JSON reply listing branch outstanding balances. The outer object
 * has message and status text and a data object wrapping BranchOutstanding entries. Each entry
 * maps a user's id, city, total balance, name, name type, company id, and the "YouWillGet" and
 * "YouWillGive" values. Callers read getData().getItems(), and each level may be null when its key
 * is missing.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchOutstandingResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private BranchOutstandingData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public BranchOutstandingData getData() {
        return data;
    }

    public class BranchOutstandingData {

        /**
         * The key ends in a lowercase "list", unlike the agent replies' "List"; Gson matches keys
         * by exact case, so it must stay as written.
         */
        @Expose
        @SerializedName(value = "AllBranchOutStandinglist")
        private List<BranchOutstanding> allBranchOutStandinglist;
        public List<BranchOutstanding> getItems() {
            return allBranchOutStandinglist;
        }
    }

    public class BranchOutstanding {
        @Expose
        @SerializedName(value = "UserID")
        private String userID;
        @Expose
        @SerializedName(value = "CM_CityID")
        private String cMCityID;
        @Expose
        @SerializedName(value = "CM_CityName")
        private String cMCityName;
        /**
         * The only numeric field of the entry; boxed, so it is null when "TotalBalance" is absent.
         */
        @Expose
        @SerializedName(value = "TotalBalance")
        private Double totalBalance;
        @Expose
        @SerializedName(value = "UserName")
        private String userName;
        @Expose
        @SerializedName(value = "PrintBy")
        private String printBy;
        @Expose
        @SerializedName(value = "UserNameType")
        private String userNameType;
        @Expose
        @SerializedName(value = "CM_CompanyID")
        private String cMCompanyID;
        /**
         * Kept as text, not a number; a bare JSON number under this key is read in as its string
         * form.
         */
        @Expose
        @SerializedName(value = "YouWillGet")
        private String YouWillGet;
        @Expose
        @SerializedName(value = "YouWillGive")
        private String YouWillGive;
        @Expose
        @SerializedName(value = "UserType")
        private String userType;

        public String getUserID() {
            return userID;
        }
        public String getCMCityName() {
            return cMCityName;
        }
        public Double getTotalBalance() {
            return totalBalance;
        }
        public String getUserName() {
            return userName;
        }
        public String getUserNameType() {
            return userNameType;
        }
        /**
         * Returns the raw "YouWillGet" string, so any sum over it means parsing the text first,
         * which fails on null or non-numeric text.
         */
        public String getYouWillGet() {
            return YouWillGet;
        }
        public String getYouWillGive() {
            return YouWillGive;
        }
    }
}
