/*
 * Parses a hub and route reply: data carries a list of hubs, each with an integer id and a name,
 * alongside a list of route records whose element type is taken from ScheduleResponse.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubRouteResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private HubRouteData data;

    public HubRouteData getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class HubRouteData {

        /**
         * Null if the reply has no HubList key, and empty for an empty array.
         */
        @Expose
        @SerializedName("HubList")
        private List<HubItem> HubList;

        public List<ScheduleResponse.RouteDetail> getRouteList() {
            return routeList;
        }

        /**
         * These elements use ScheduleResponse.RouteDetail's mapping. A change there changes how
         * this list parses.
         */
        @Expose
        @SerializedName("RouteList")
        private List<ScheduleResponse.RouteDetail> routeList;

        public List<HubItem> getHubList() {
            return HubList;
        }
    }

    public class HubItem {

        @Expose
        @SerializedName("HubName")
        private String HubName;

        /**
         * HubID is Integer, so a hub without an id yields null, and unboxing it to int throws.
         */
        public Integer getHubID() {
            return HubID;
        }

        @Expose
        @SerializedName("HubID")
        private Integer HubID;

        public String getHubName() {
            return HubName;
        }

    }
}
