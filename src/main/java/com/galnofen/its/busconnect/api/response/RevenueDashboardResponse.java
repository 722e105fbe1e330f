/*
 * Maps a revenue dashboard reply: a status, a message and a list of rows with state, city, journey
 * date, agent and figures for average, percentage, revenue and ASP. Keys that contain spaces or
 * symbols, such as "In %" and "Revenue in Rs", are bound through @SerializedName because they
 * cannot be Java field names.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RevenueDashboardResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<RevenueItem> data;

    @SerializedName("status")
    private int status;

    public List<RevenueItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public class RevenueItem {

        @SerializedName("SM_StateName")
        private String sMStateName;

        @SerializedName("Average")
        private double average;

        @SerializedName("In %")
        private double In;

        @SerializedName("Revenue in Rs")
        private double revenueInRs;

        @SerializedName("CM_CityName")
        private String cMCityName;

        @SerializedName("JM_JourneyDate")
        private String jMJourneyDate;

        /**
         * ASP is a boxed Double and stays null when absent. Average, In and revenueInRs are
         * primitive doubles and default to 0.0 when absent.
         */
        @SerializedName("ASP")
        private Double ASP;

        @SerializedName("Agent")
        private String agent;

        public Double getASP() {
            return ASP;
        }

        public String getAgent() {
            return agent;
        }

        public double getAverage() {
            return average;
        }

        public double getIn() {
            return In;
        }

        public double getRevenueInRs() {
            return revenueInRs;
        }

        public String getSMStateName() {
            return sMStateName;
        }
    }
}
