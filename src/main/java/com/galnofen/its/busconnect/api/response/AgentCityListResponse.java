/*
 * Gson target for a city-wise agent list reply: a string status and message at the top, a data
 * object, and inside it a list of agents, each with an id, a name and an online flag, all kept as
 * strings.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentCityListResponse {

    @Expose
    @SerializedName("data")
    private AgentCityWiseData data;

    public AgentCityWiseData getData() {
        return data;
    }

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Status is a String here while several sibling responses use Integer, so compare it as text.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class AgentCityWiseData {

        @Expose
        @SerializedName("AgentCityWiseList")
        private List<AgentInfo> agentCityWiseList;

        public List<AgentInfo> getAgentCityWiseList() {
            return agentCityWiseList;
        }
    }

    public class AgentInfo {

        @Expose
        @SerializedName("AgentID")
        private String agentID;

        @Expose
        @SerializedName("AgentName")
        private String agentName;

        public String getAgentID() {
            return agentID;
        }

        public String getAgentName() {
            return agentName;
        }

        /**
         * Kept as text rather than a boolean, so callers compare the string value.
         */
        @Expose
        @SerializedName("CAM_IsOnline")
        private String CAM_IsOnline;

        public String getCAM_IsOnline() {
            return CAM_IsOnline;
        }
    }
}
