/*
 * Holds Gson's parsed form of a JSON reply that lists agents' outstanding balances. The outer
 * object keeps the reply's message and status text and a data object; that data object wraps the
 * list, and each AgentOutstanding entry carries one user's id, city name, total balance and name
 * fields. Callers go from getData() to getAllAgentOutStandingList(), and either step returns null
 * when its key is missing from the JSON.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentOutstandingResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    /**
     * Stays null when the reply has no "data" key, so check it before reading the list.
     */
    @Expose
    @SerializedName(value = "data")
    private AgentOutstandingData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public AgentOutstandingData getData() {
        return data;
    }

    public class AgentOutstandingData {

        /**
         * Gson matches this key by exact case and spelling, and the getter hands back this same
         * list rather than a copy.
         */
        @Expose
        @SerializedName(value = "AllAgentOutStandingList")
        private List<AgentOutstanding> allAgentOutStandingList;
        public List<AgentOutstanding> getAllAgentOutStandingList() {
            return allAgentOutStandingList;
        }
    }


    public class AgentOutstanding {

        @Expose
        @SerializedName(value = "UserID")
        private String userID;
        @Expose
        @SerializedName(value = "CM_CityName")
        private String cMCityName;
        /**
         * Boxed, so a missing or null "TotalBalance" comes back as null, not 0.0, and unboxing it
         * unchecked throws.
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
    }
}
