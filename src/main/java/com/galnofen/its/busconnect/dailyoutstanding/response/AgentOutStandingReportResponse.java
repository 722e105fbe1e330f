/*
 * Gson model for the agent outstanding report reply. It has status and message at the top, and
 * under data an AgentOutStandingReport array mapped to a list of items. Each item holds a
 * collection date, detail id, transaction type strings and three Double balance figures, all bound
 * by their @SerializedName keys. Callers walk getData().getItems() and read the item getters; any
 * missing JSON value or level comes back as null.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentOutStandingReportResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private AgentOutStandingReportData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AgentOutStandingReportData getData() {
        return data;
    }

    public class AgentOutStandingReportData {
        @SerializedName("AgentOutStandingReport")
        @Expose
        private List<AgentOutStandingReportItem> agentOutStandingReport;

        public List<AgentOutStandingReportItem> getItems() {
            return agentOutStandingReport;
        }
    }

    public class AgentOutStandingReportItem {
        @SerializedName("CollectionDate")
        @Expose
        private String collectionDate;

        @SerializedName("CM_CompanyID")
        @Expose
        private String cMCompanyID;

        @SerializedName("DateRange")
        @Expose
        private String dateRange;

        @SerializedName("DetailID")
        @Expose
        private String detailID;

        /**
         * The amount and the opening and closing balances are boxed Doubles. A JSON null or an
         * absent key leaves them null, and unboxing that throws NullPointerException.
         */
        @SerializedName("OSAL_Amount")
        @Expose
        private Double oSALAmount;

        @SerializedName("OSAL_ClosingBalance")
        @Expose
        private Double oSALClosingBalance;

        @SerializedName("OSAL_OpeningBalance")
        @Expose
        private Double oSALOpeningBalance;

        @SerializedName("OSAL_TransctionType")
        @Expose
        private String oSALTransctionType;

        @SerializedName("OSAL_UserID")
        @Expose
        private String oSALUserID;

        @SerializedName("TransctionType")
        @Expose
        private String transctionType;

        @SerializedName("UserID")
        @Expose
        private String userID;

        @SerializedName("UserType")
        @Expose
        private String userType;

        public String getCollectionDate() {
            return collectionDate;
        }

        /**
         * The getter is named getDetailId and returns the field bound to the DetailID key.
         */
        public String getDetailId() {
            return detailID;
        }

        public Double getOSALAmount() {
            return oSALAmount;
        }

        public Double getOSALClosingBalance() {
            return oSALClosingBalance;
        }

        public Double getOSALOpeningBalance() {
            return oSALOpeningBalance;
        }

        /**
         * getTransactionType reads the OSAL_TransctionType key, while getTransctionType below
         * reads the separate TransctionType key. The two names differ by one letter and return
         * different fields, so choose by the JSON key you need.
         */
        public String getTransactionType() {
            return oSALTransctionType;
        }

        public String getTransctionType() {
            return transctionType;
        }

        public String getUserType() {
            return userType;
        }
    }
}
