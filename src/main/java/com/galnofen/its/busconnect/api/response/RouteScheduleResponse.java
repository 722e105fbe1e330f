/*
 * Decodes a list of route schedules, each giving a schedule code with the route and time IDs it
 * belongs to, along with the reply's status and message.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteScheduleResponse {

    @Expose
    @SerializedName("data")
    private List<RouteSchedule> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public List<RouteSchedule> getData() {
        return data;
    }



    public String getMessage() {
        return message;
    }



    public Integer getStatus() {
        return status;
    }



    public class RouteSchedule {

        @Expose
        @SerializedName("ScheduleCode")
        private String scheduleCode;
        @Expose
        @SerializedName("TimeID")
        private String timeID;
        /**
         * Unlike the int IDs in JourneyDateBusScheduleResponse, these IDs are Strings, so a
         * numeric JSON value arrives as its text, e.g. 42 becomes "42", and callers parse it
         * themselves.
         */
        @Expose
        @SerializedName("RouteID")
        private String routeID;

        public String getRouteID() {
            return routeID;
        }

        public String getScheduleCode() {
            return scheduleCode;
        }

        public String getTimeID() {
            return timeID;
        }


    }

}
