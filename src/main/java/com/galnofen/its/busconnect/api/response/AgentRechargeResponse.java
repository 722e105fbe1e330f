/*
 * Maps the agent recharge list reply: a status, a message and a list of recharge request entries
 * under data. Each entry exposes the amount, request date, id, remarks, company agent id and agent
 * name through getters whose names differ from the JSON keys.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentRechargeResponse {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The explicit null is the same as the default. When data is missing from the JSON, getData
     * returns null, so callers must check before they iterate.
     */
    @Expose
    @SerializedName("data")
    private List<AgentRechargeItem> data = null;

    public List<AgentRechargeItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class AgentRechargeItem {

        @Expose
        @SerializedName("CM_CompanyID")
        private Integer cMCompanyID;

        @Expose
        @SerializedName("ARR_CreatedDate")
        private String aRRCreatedDate;

        @Expose
        @SerializedName("CAM_SetAgentName")
        private String cAMSetAgentName;

        @Expose
        @SerializedName("CM_CityID")
        private Integer cMCityID;

        @Expose
        @SerializedName("CAM_CompanyAgentID")
        private String cAMCompanyAgentID;

        @Expose
        @SerializedName("ARR_Remarks")
        private String aRRRemarks;

        @Expose
        @SerializedName("Decline")
        private Integer decline;

        @Expose
        @SerializedName("ARR_ID")
        private Integer aRRID;

        /**
         * The amount arrives as a string, so any numeric use needs parsing.
         */
        @Expose
        @SerializedName("ARR_Amount")
        private String aRRAmount;

        @Expose
        @SerializedName("AM_AgentID")
        private Integer aMAgentID;

        @Expose
        @SerializedName("CM_CityName")
        private String cMCityName;

        @Expose
        @SerializedName("Approve")
        private Integer approve;

        public String getArrAmount() {
            return aRRAmount;
        }

        /**
         * Returns the ARR_CreatedDate value as the raw string the server sent.
         */
        public String getRequestDate() {
            return aRRCreatedDate;
        }

        public Integer getArrId() {
            return aRRID;
        }

        public String getArrRemarks() {
            return aRRRemarks;
        }

        public String getCamCompanyAgentId() {
            return cAMCompanyAgentID;
        }

        /**
         * Returns the CAM_SetAgentName value.
         */
        public String getAgentName() {
            return cAMSetAgentName;
        }
    }
}
