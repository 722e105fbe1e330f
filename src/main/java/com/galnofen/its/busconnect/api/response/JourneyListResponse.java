/*
 * Maps a journey list reply whose data is a JSON array of booking rows. Getters expose the PNR
 * number, seat list, phone, passenger name and route name. Several further columns are parsed into
 * private fields that only this class can read. Values stay as the server sends them, and the seat
 * list arrives as one string rather than an array.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private List<JourneyItem> data = null;

    public List<JourneyItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class JourneyItem {

        public String getJMPNRNO() {
            return jMPNRNO;
        }

        /**
         * The PNR is kept as a string here, while TableResponse parses its PNR as an Integer.
         */
        @Expose
        @SerializedName("JM_PNRNO")
        private String jMPNRNO;

        /**
         * The seat list is a single string, not an array; splitting it into seats is left to the
         * caller, and this class fixes no separator.
         */
        public String getJMSeatList() {
            return jMSeatList;
        }

        @Expose
        @SerializedName("JM_SeatList")
        private String jMSeatList;

        public String getJMPhone1() {
            return jMPhone1;
        }

        @Expose
        @SerializedName("JM_Phone1")
        private String jMPhone1;

        @Expose
        @SerializedName("JM_PhoneTime")
        private String jMPhoneTime;

        /**
         * Integer, so null when absent, and it is not checked against the seats in the seat list.
         */
        @Expose
        @SerializedName("JM_TotalPassengers")
        private Integer jMTotalPassengers;

        public String getJMPassengerName() {
            return jMPassengerName;
        }

        @Expose
        @SerializedName("JM_PassengerName")
        private String jMPassengerName;

        @Expose
        @SerializedName("AM_AgentName")
        private String aMAgentName;

        @Expose
        @SerializedName("AgentType")
        private String agentType;

        @Expose
        @SerializedName("BranchUser")
        private String branchUser;

        @Expose
        @SerializedName("JM_Remarks")
        private String jMRemarks;

        @Expose
        @SerializedName("RouteName")
        private String routeName;

        public String getRouteName() {
            return routeName;
        }

        /**
         * The only snake_case key in this record, and the Java name differs, so match on the
         * annotation string when the server schema changes.
         */
        @Expose
        @SerializedName("default_name")
        private String defaultName;


    }
}
