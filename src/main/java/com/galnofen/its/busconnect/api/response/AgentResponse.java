/*
 * Maps an agents reply: a status, a message and a list of AgentInfo entries, each giving an agent
 * name and balance read from JSON by Gson.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentResponse {

    @SerializedName("data")
    @Expose
    private List<AgentInfo> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<AgentInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class AgentInfo {

        @SerializedName("CAM_SetAgentName")
        @Expose
        private String cAMSetAgentName;
        @SerializedName("CARM_Balance")
        @Expose
        private String cARMBalance;

        public String getAgentName() {
            return cAMSetAgentName;
        }

        /**
         * Returns the balance as the raw string from the reply. Any arithmetic requires parsing it
         * first.
         */
        public String getBalance() {
            return cARMBalance;
        }
    }

}
