/*
 * Maps a baggage-insurance reply. Gson reads a message, an Integer status and a list of
 * BaggageInsuranceItem rows, each carrying a passenger's journey details with a rate and three
 * tax-named amounts. Fields have getters only, so their values come only from parsing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaggageInsuranceResponse {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Starts null and stays null when the reply omits data, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    private List<BaggageInsuranceItem> data = null;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<BaggageInsuranceItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class BaggageInsuranceItem {

        /**
         * The rate and the three tax amounts are boxed Doubles that are null when absent, so
         * adding them needs a null check first.
         */
        @Expose
        @SerializedName("BaggageInsuranceRate")
        private Double baggageInsuranceRate;

        @Expose
        @SerializedName("BaggageInsuranceIGST")
        private Double baggageInsuranceIGST;

        @Expose
        @SerializedName("FilterType")
        private Integer filterType;

        @Expose
        @SerializedName("PassengerName")
        private String passengerName;

        @Expose
        @SerializedName("BaggageInsuranceSCGST")
        private Double baggageInsuranceSCGST;

        @Expose
        @SerializedName("BusNo")
        private String busNo;

        @Expose
        @SerializedName("ToCity")
        private String toCity;

        /**
         * Date and time stay as raw strings in whatever format the server sends; nothing here
         * parses them.
         */
        @Expose
        @SerializedName("JourneyDate")
        private String journeyDate;

        @Expose
        @SerializedName("BaggageInsuranceCGST")
        private Double baggageInsuranceCGST;

        /**
         * Read as Integer, so a PNRNO outside the int range or with a fraction is not accepted by
         * the parser.
         */
        @Expose
        @SerializedName("PNRNO")
        private Integer pNRNO;

        @Expose
        @SerializedName("JourneyTime")
        private String journeyTime;

        @Expose
        @SerializedName("FromCity")
        private String fromCity;

        @Expose
        @SerializedName("PassengerPhoneNo")
        private String passengerPhoneNo;

        public Double getBaggageInsuranceCGST() {
            return baggageInsuranceCGST;
        }

        public Double getBaggageInsuranceIGST() {
            return baggageInsuranceIGST;
        }

        public Double getBaggageInsuranceRate() {
            return baggageInsuranceRate;
        }

        public Double getBaggageInsuranceSCGST() {
            return baggageInsuranceSCGST;
        }

        public String getBusNo() {
            return busNo;
        }

        public Integer getFilterType() {
            return filterType;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getJourneyDate() {
            return journeyDate;
        }

        public String getJourneyTime() {
            return journeyTime;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPassengerPhoneNo() {
            return passengerPhoneNo;
        }

        public Integer getPNRNO() {
            return pNRNO;
        }

        public String getToCity() {
            return toCity;
        }

    }
}
