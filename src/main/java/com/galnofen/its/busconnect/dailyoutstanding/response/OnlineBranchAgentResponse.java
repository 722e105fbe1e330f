/*
 * Holds Gson's parsed form of a JSON reply listing online branch agents. The outer object has
 * message and status text and a data object whose "AllOnlineBranchAgent" key fills the list. Each
 * entry maps an agent id, agent name, company id and active flag, all as text. Callers read
 * getData().getItems(), and either step returns null when its key is absent.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineBranchAgentResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private OnlineBranchAgentData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public OnlineBranchAgentData getData() {
        return data;
    }

    public class OnlineBranchAgentData {

        /**
         * Key must match "AllOnlineBranchAgent" by exact case; the getter returns this same list.
         */
        @Expose
        @SerializedName(value = "AllOnlineBranchAgent")
        private List<OnlineBranchAgent> allOnlineBranchAgent;
        public List<OnlineBranchAgent> getItems() {
            return allOnlineBranchAgent;
        }
    }

    public class OnlineBranchAgent {

        @Expose
        @SerializedName(value = "AM_AgentID")
        private String aMAgentID;

        @Expose
        @SerializedName(value = "AM_AgentName")
        private String aMAgentName;

        @Expose
        @SerializedName(value = "CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName(value = "PBAM_IsActive")
        private String pBAMIsActive;

        /**
         * Returns the agent id as the raw string from "AM_AgentID", with no parsing.
         */
        public String getAMAgentID() {
            return aMAgentID;
        }

        public String getAMAgentName() {
            return aMAgentName;
        }
    }
}
