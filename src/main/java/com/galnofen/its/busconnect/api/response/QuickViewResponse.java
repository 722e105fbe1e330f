/*
 * Parses the quick-view reply, whose data object groups three lists. Agent rows carry city, seats
 * and amount. Branch rows carry seats and amount. Journey-date rows carry route, bus, time, and
 * net, parcel and commission amounts. Gson fills each field from the key in its annotation, and
 * callers walk getData and then one of the three list getters. Money and seat values arrive as
 * strings, so totals or comparisons must parse them first. Route and route-time IDs are boxed
 * Integers that read back as null when missing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickViewResponse {
    public class AgentDetail {

        /**
         * Every field here is a String, including Amount and Seat, so values keep the server's
         * formatting.
         */
        @Expose
        @SerializedName("AM_AgentName")
        private String aMAgentName;
        @Expose
        @SerializedName("Amount")
        private String amount;
        @Expose
        @SerializedName("CM_CityName")
        private String cMCityName;
        @Expose
        @SerializedName("Seat")
        private String seat;

        public String getAMAgentName() {
            return aMAgentName;
        }

        public String getAmount() {
            return amount;
        }

        public String getCMCityName() {
            return cMCityName;
        }

        public String getSeat() {
            return seat;
        }

    }

    public class BranchReport {

        /**
         * The key is Seats here but Seat in AgentDetail, so each class reads only its own
         * spelling.
         */
        @Expose
        @SerializedName("Amount")
        private String amount;
        @Expose
        @SerializedName("BranchName")
        private String branchName;
        @Expose
        @SerializedName("Seats")
        private String seats;

        public String getAmount() {
            return amount;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getSeats() {
            return seats;
        }

    }

    public class JourneyDateReport {

        @Expose
        @SerializedName("AgentComission")
        private String agentComission;
        @Expose
        @SerializedName("BusNo")
        private String busNo;
        @Expose
        @SerializedName("FinalNetAmount")
        private String finalNetAmount;
        @Expose
        @SerializedName("NetAmount")
        private String netAmount;
        /**
         * The field keeps the key's underscore spelling, but its getter is getPSIIsSameDay, and
         * the value is a string, not a boolean.
         */
        @Expose
        @SerializedName("PSI_IsSameDay")
        private String PSI_IsSameDay;
        @Expose
        @SerializedName("ParcelComission")
        private String parcelComission;
        @Expose
        @SerializedName("ParcelNetAmount")
        private String parcelNetAmount;
        /**
         * Boxed Integer, so unboxing a missing ID into an int throws NullPointerException.
         */
        @Expose
        @SerializedName("RM_RouteID")
        private Integer rMRouteID;
        @Expose
        @SerializedName("RT_RouteTimeID")
        private Integer rTRouteTimeID;
        /**
         * rTTime has no getter; the route time is read through getRouteTime, which comes from the
         * separate RouteTime key.
         */
        @Expose
        @SerializedName("RT_Time")
        private String rTTime;
        @Expose
        @SerializedName("RouteName")
        private String routeName;
        @Expose
        @SerializedName("RouteTime")
        private String routeTime;
        @Expose
        @SerializedName("TotalComission")
        private String totalComission;

        public String getAgentComission() {
            return agentComission;
        }

        public String getBusNo() {
            return busNo;
        }

        public String getFinalNetAmount() {
            return finalNetAmount;
        }

        public String getNetAmount() {
            return netAmount;
        }

        public String getPSIIsSameDay() {
            return PSI_IsSameDay;
        }

        public String getParcelComission() {
            return parcelComission;
        }

        public String getParcelNetAmount() {
            return parcelNetAmount;
        }

        public Integer getRMRouteID() {
            return rMRouteID;
        }

        public Integer getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getRouteTime() {
            return routeTime;
        }

        public String getTotalComission() {
            return totalComission;
        }

    }


    public class QuickViewData {

        /**
         * Each list is null, not empty, when its key is absent, and each can be null independently
         * of the others.
         */
        @Expose
        @SerializedName("QuickViewAgentDetail")
        private List<AgentDetail> quickViewAgentDetail;
        @Expose
        @SerializedName("QuickViewBranchDetail")
        private List<BranchReport> quickViewBranchDetail;
        @Expose
        @SerializedName("QuickViewJDateReport")
        private List<JourneyDateReport> quickViewJDateReport;

        public List<AgentDetail> getQuickViewAgentDetail() {
            return quickViewAgentDetail;
        }

        public List<BranchReport> getQuickViewBranchDetail() {
            return quickViewBranchDetail;
        }

        public List<JourneyDateReport> getQuickViewJDateReport() {
            return quickViewJDateReport;
        }

    }

    @Expose
    @SerializedName("data")
    private QuickViewData data;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;


    public QuickViewData getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }


    public Integer getStatus() {
        return status;
    }

}
