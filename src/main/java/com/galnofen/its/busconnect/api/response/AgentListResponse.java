/*
 * Holds a Gson-parsed agent list reply whose data key is a plain JSON array of agent records,
 * unlike AgentCityListResponse, where the list sits under an inner object. Each record exposes an
 * id, a name, an online flag, a set name and a company agent id, all as strings.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * The explicit null matches the default: the list stays null when the key is missing and is
     * empty for an empty JSON array.
     */
    @Expose
    @SerializedName("data")
    private List<AgentItem> data = null;

    public List<AgentItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Getters sit above their fields here; Gson binds by the annotation, so this layout has no
     * effect on parsing.
     */
    public class AgentItem {

        public String getAgentID() {
            return AgentID;
        }

        @Expose
        @SerializedName("AgentID")
        private String AgentID;

        public String getAgentName() {
            return AgentName;
        }

        @Expose
        @SerializedName("AgentName")
        private String AgentName;

        public String getCAM_IsOnline() {
            return CAM_IsOnline;
        }

        @Expose
        @SerializedName("CAM_IsOnline")
        private String CAM_IsOnline;

        @Expose
        @SerializedName("CAM_SetAgentName")
        private String cAMSetAgentName;

        public String getCAMSetAgentName() {
            return cAMSetAgentName;
        }

        @Expose
        @SerializedName("CAM_CompanyAgentID")
        private String cAMCompanyAgentID;

        public String getCAMCompanyAgentID() {
            return cAMCompanyAgentID;
        }
    }
}
