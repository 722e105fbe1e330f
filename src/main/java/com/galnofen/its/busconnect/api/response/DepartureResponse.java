/*
 * Maps a Gson-parsed reply with status and message at the top and a data object that wraps one
 * list of OntimeBusRecord rows under the key "GetOntimeDepartureArrivalBusDetails". A caller walks
 * getData(), then getOntimeDepartureArrivalBusDetails(), then each record's BM_BusNo, BLD_Time and
 * ActualPickupDatetime, all of them unparsed Strings. Each step can return null when the JSON
 * leaves that level out.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartureResponse {
    @Expose
    @SerializedName("status")
    private Integer status;

    public DepartureArrivalData getData() {
        return data;
    }

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private DepartureArrivalData data;


    public class DepartureArrivalData{
        /**
         * The getter drops the leading "Get" of the JSON key, while the field keeps it to match
         * the key name.
         */
        public List<OntimeBusRecord> getOntimeDepartureArrivalBusDetails() {
            return GetOntimeDepartureArrivalBusDetails;
        }

        @Expose
        @SerializedName("GetOntimeDepartureArrivalBusDetails")
        private List<OntimeBusRecord> GetOntimeDepartureArrivalBusDetails;
    }



    public class OntimeBusRecord {
        public String getActualPickupDatetime() {
            return ActualPickupDatetime;
        }

        public String getBLDTime() {
            return BLD_Time;
        }

        public String getBMBusNo() {
            return BM_BusNo;
        }

        @Expose
        @SerializedName("BM_BusNo")
        private String BM_BusNo;
        @Expose
        @SerializedName("BLD_Time")
        private String BLD_Time;
        @Expose
        @SerializedName("ActualPickupDatetime")
        private String ActualPickupDatetime;
        @Expose
        @SerializedName("mint")
        private Integer mint;
        @Expose
        @SerializedName("BS_ScheduleID")
        private Integer BS_ScheduleID;
        @Expose
        @SerializedName("RT_RouteTimeID")
        private Integer RT_RouteTimeID;
        @Expose
        @SerializedName("ISGPS")
        private Integer ISGPS;

    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

}
