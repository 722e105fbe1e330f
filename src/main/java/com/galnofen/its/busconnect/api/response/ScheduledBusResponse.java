/*
 * Parses a scheduled bus reply. Data is one ScheduleData object whose BusScheduleDetail list holds
 * BusSchedule entries, each giving a bus id and number.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduledBusResponse {

    @Expose
    @SerializedName("data")
    private ScheduleData data;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Declared as a String, unlike the Integer status in the other responses. A numeric status
     * therefore arrives as text, so 1 becomes "1", and checks must compare strings.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public ScheduleData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class ScheduleData {
        @Expose
        @SerializedName("BusScheduleDetail")
        private List<BusSchedule> busScheduleDetail;

        public List<BusSchedule> getBusScheduleDetail() {
            return busScheduleDetail;
        }
    }

    public class BusSchedule {
        @Expose
        @SerializedName("BM_BusID")
        private Integer bMBusID;
        @Expose
        @SerializedName("BM_BusNo")
        private String bMBusNo;

        public Integer getBusId() {
            return bMBusID;
        }

        public String getBusNumber() {
            return bMBusNo;
        }
    }
}
