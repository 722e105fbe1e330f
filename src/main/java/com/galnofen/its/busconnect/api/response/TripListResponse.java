/*
 * Maps a trip list reply into TripInfo rows, which give the journey date, stage id, total
 * passengers and trip name through getters. The company id, RetMsg and the row status are parsed
 * but not exposed.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripListResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Null when the data key is missing or null, so callers check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<TripInfo> data = null;

    public List<TripInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class TripInfo {
        @Expose
        @SerializedName("CM_CompanyID")
        private Integer cMCompanyID;
        @Expose
        @SerializedName("JourneyDate")
        private String journeyDate;
        @Expose
        @SerializedName("RetMsg")
        private String retMsg;
        @Expose
        @SerializedName("StageID")
        private String stageID;
        @Expose
        @SerializedName("Status")
        private Integer status;
        /**
         * TotalPax is a string, so adding passengers across trips means parsing each value first,
         * for example "12" and "8" to reach 20.
         */
        @Expose
        @SerializedName("TotalPax")
        private String totalPax;
        @Expose
        @SerializedName("TripName")
        private String tripName;

        public String getJourneyDate() {
            return journeyDate;
        }

        public String getStageID() {
            return stageID;
        }

        public String getTotalPax() {
            return totalPax;
        }

        public String getTripName() {
            return tripName;
        }
    }
}
