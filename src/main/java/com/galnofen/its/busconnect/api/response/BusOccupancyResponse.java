/*
 * Parses a bus-occupancy reply whose data object holds one list of per-bus rows under the
 * OccupancyCumulative key. Each row pairs daily and cumulative seat counts (total, sold and empty)
 * with a daily and a cumulative ratio, plus bus, route and time labels. Callers read getData, then
 * getOccupancyCumulative, then the row getters, and any step in that chain can return null when
 * the reply omits its key.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusOccupancyResponse {
    public class BusOccupancy {


        @Expose
        @SerializedName("BusNo")
        private String busNo;
        /**
         * The count fields are primitive int, so a key missing from the reply leaves 0, which
         * cannot be told apart from a real zero count.
         */
        @Expose
        @SerializedName("CUMEmpty")
        private int cUMEmpty;
        @Expose
        @SerializedName("CUMSeatsSold")
        private int cUMSeatsSold;
        @Expose
        @SerializedName("CUMTotalSeat")
        private int cUMTotalSeat;
        @Expose
        @SerializedName("DailyEmpty")
        private int dailyEmpty;
        @Expose
        @SerializedName("DailySeatsSold")
        private int dailySeatsSold;
        @Expose
        @SerializedName("DailyTotalSeat")
        private int dailyTotalSeat;
        /**
         * This field has no getter, like routeCode and routeControlBranch below, so it is set by
         * parsing but not read through this class.
         */
        @Expose
        @SerializedName("JM_JourneyDate")
        private String jMJourneyDate;
        /**
         * The two ratios are boxed Double, unlike the int counts, so they read back as null when
         * the reply omits them.
         */
        @Expose
        @SerializedName("ORCUM")
        private Double oRCUM;
        @Expose
        @SerializedName("ORDaily")
        private Double oRDaily;
        @Expose
        @SerializedName("RT_RouteName")
        private String rTRouteName;
        @Expose
        @SerializedName("RT_Time")
        private String rTTime;
        @Expose
        @SerializedName("RouteCode")
        private String routeCode;
        @Expose
        @SerializedName("RouteControlBranch")
        private String routeControlBranch;

        public String getBusNo() {
            return busNo;
        }

        public int getCUMEmpty() {
            return cUMEmpty;
        }

        public int getCUMSeatsSold() {
            return cUMSeatsSold;
        }

        public int getCUMTotalSeat() {
            return cUMTotalSeat;
        }

        public int getDailyEmpty() {
            return dailyEmpty;
        }

        public int getDailySeatsSold() {
            return dailySeatsSold;
        }

        public int getDailyTotalSeat() {
            return dailyTotalSeat;
        }

        public Double getORCUM() {
            return oRCUM;
        }

        public Double getORDaily() {
            return oRDaily;
        }

        public String getRTRouteName() {
            return rTRouteName;
        }

        public String getRTTime() {
            return rTTime;
        }
    }
    public class OccupancyData {

        @Expose
        @SerializedName("OccupancyCumulative")
        private List<BusOccupancy> occupancyCumulative;

        public List<BusOccupancy> getOccupancyCumulative() {
            return occupancyCumulative;
        }

    }

    @Expose
    @SerializedName("data")
    private OccupancyData data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public OccupancyData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

}
