/*
 * Maps a seat status report reply through Gson: a status, a message and one BusInfo entry per bus
 * row. Each row carries route, company, date and time fields, seat counts by category, percentages
 * and a fare. Only a few of these are reachable through getters, and every field is a boxed type,
 * so a missing key yields null rather than a default.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatStatusReportResponse {

    @SerializedName("data")
    @Expose
    private List<BusInfo> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<BusInfo> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Of the many fields mapped here, only seven have getters: BS, BookedPer, ES, TS, the route
     * display name, RT_Time and the bus number.
     */
    public class BusInfo {

        @SerializedName("BS")
        @Expose
        private Integer bS;
        /**
         * BookedPer arrives as a String, while EmptyPer below is a Double. Code that uses both
         * percentages has to parse one and not the other.
         */
        @SerializedName("BookedPer")
        @Expose
        private String bookedPer;
        @SerializedName("BusNo")
        @Expose
        private String busNo;
        @SerializedName("CM_CompanyID")
        @Expose
        private Integer cMCompanyID;
        @SerializedName("CityName")
        @Expose
        private String cityName;
        @SerializedName("CompanyName")
        @Expose
        private String companyName;
        @SerializedName("DATE")
        @Expose
        private String dATE;
        @SerializedName("ES")
        @Expose
        private Integer eS;
        @SerializedName("EmptyPer")
        @Expose
        private Double emptyPer;
        @SerializedName("JDate")
        @Expose
        private String jDate;
        @SerializedName("JM_JourneyStartDate")
        @Expose
        private String jMJourneyStartDate;
        @SerializedName("OrderBy")
        @Expose
        private Integer orderBy;
        @SerializedName("PSI_departTime")
        @Expose
        private String pSIDepartTime;
        @SerializedName("RM_RouteID")
        @Expose
        private Integer rMRouteID;
        @SerializedName("RM_RouteNameDisplay")
        @Expose
        private String rMRouteNameDisplay;
        /**
         * These six RTM_ seat counts, split by AC or non-AC and seat, sleeper or the Slmb
         * category, are read from JSON but have no getters.
         */
        @SerializedName("RTM_AcSeat")
        @Expose
        private Integer rTMAcSeat;
        @SerializedName("RTM_AcSlmb")
        @Expose
        private Integer rTMAcSlmb;
        @SerializedName("RTM_AcSlp")
        @Expose
        private Integer rTMAcSlp;
        @SerializedName("RTM_NonAcSeat")
        @Expose
        private Integer rTMNonAcSeat;
        @SerializedName("RTM_NonAcSlmb")
        @Expose
        private Integer rTMNonAcSlmb;
        @SerializedName("RTM_NonAcSlp")
        @Expose
        private Integer rTMNonAcSlp;
        @SerializedName("RT_RouteTimeID")
        @Expose
        private Integer rTRouteTimeID;
        @SerializedName("RT_Time")
        @Expose
        private String rTTime;
        /**
         * The route fare is kept as the raw string from the reply.
         */
        @SerializedName("RouteFare")
        @Expose
        private String routeFare;
        @SerializedName("TS")
        @Expose
        private Integer tS;
        /**
         * time12 and RT_Time are both kept as strings. The getter returns RT_Time, not time12.
         */
        @SerializedName("time12")
        @Expose
        private String time12;
        @SerializedName("TodayDate")
        @Expose
        private String todayDate;

        public Integer getBS() {
            return bS;
        }

        public String getBookedPer() {
            return bookedPer;
        }

        public Integer getES() {
            return eS;
        }

        public Integer getTS() {
            return tS;
        }

        public String getRMRouteNameDisplay() {
            return rMRouteNameDisplay;
        }

        public String getRTTime() {
            return rTTime;
        }

        public String getBusNo() {
            return busNo;
        }
    }
}
