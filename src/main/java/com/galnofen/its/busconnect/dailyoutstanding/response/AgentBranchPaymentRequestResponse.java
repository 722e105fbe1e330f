/*
 * Gson model for the reply to an agent or branch payment request. It has status and message at the
 * top, and under data an AgentBranchPaymentRequest array whose items each hold only a ReturnMsg
 * string. Callers reach that text through getData().getList() and then getReturnMsg(), checking
 * each step for null.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentBranchPaymentRequestResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private AgentBranchPaymentRequestData data;

    // Getter methods
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentBranchPaymentRequestData getData() {
        return data;
    }

    public class AgentBranchPaymentRequestData {
        @SerializedName("AgentBranchPaymentRequest")
        @Expose
        private List<AgentBranchPaymentRequestItem> agentBranchPaymentRequest;

        public List<AgentBranchPaymentRequestItem> getList() {
            return agentBranchPaymentRequest;
        }
    }

    public class AgentBranchPaymentRequestItem {
        /**
         * This field is filled only when the JSON key is exactly ReturnMsg. Otherwise it stays
         * null.
         */
        @SerializedName("ReturnMsg")
        @Expose
        private String returnMsg;

        // Getter method
        public String getReturnMsg() {
            return returnMsg;
        }
    }
}
