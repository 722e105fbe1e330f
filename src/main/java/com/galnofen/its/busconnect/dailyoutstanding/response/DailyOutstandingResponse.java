/*
 * Maps a JSON reply onto Java objects with Gson: a top-level status and message, plus a data
 * object whose "DailyLedgerEntry_Details" array becomes a list of ledger entries. Each entry keeps
 * dates and identifiers as strings and money amounts as Double, and callers read the values
 * through plain getters.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyOutstandingResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null if the reply has no "data" key, so callers must check it before reading entries.
     */
    @SerializedName("data")
    @Expose
    private DailyLedgerData data;

    public DailyLedgerData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public class DailyLedgerData {

        @SerializedName("DailyLedgerEntry_Details")
        @Expose
        private List<DailyLedgerEntry> dailyLedgerEntryDetails;

        /**
         * Returns the list Gson built for "DailyLedgerEntry_Details", or null when that key is
         * missing; an empty JSON array gives an empty list.
         */
        public List<DailyLedgerEntry> getItems() {
            return dailyLedgerEntryDetails;
        }
    }

    public class DailyLedgerEntry {

        /**
         * Date fields keep the raw strings from the reply; no format is parsed or checked here.
         */
        @SerializedName("CDate")
        @Expose
        private String cDate;

        @SerializedName("BDate")
        @Expose
        private String bDate;

        @SerializedName("BookedBy")
        @Expose
        private String bookedBy;

        @SerializedName("ABType")
        @Expose
        private String aBType;

        @SerializedName("Grp")
        @Expose
        private String grp;

        @SerializedName("JM_Phone1")
        @Expose
        private String jMPhone1;

        @SerializedName("JM_PassengerName")
        @Expose
        private String jMPassengerName;

        @SerializedName("ServiceName")
        @Expose
        private String serviceName;

        @SerializedName("BM_BusNo")
        @Expose
        private String bMBusNo;

        @SerializedName("JM_Seats")
        @Expose
        private String jMSeats;

        @SerializedName("JDate")
        @Expose
        private String jDate;

        /**
         * Amounts are boxed Double, so a missing or null JSON value stays null rather than 0, and
         * unboxing it in arithmetic throws NullPointerException.
         */
        @SerializedName("NetAmt")
        @Expose
        private Double netAmt;

        @SerializedName("GST")
        @Expose
        private Double gST;

        @SerializedName("Comm")
        @Expose
        private Double comm;

        @SerializedName("CanChgs")
        @Expose
        private Double canChgs;

        @SerializedName("AFare")
        @Expose
        private Double aFare;

        @SerializedName("JM_PNRNO")
        @Expose
        private String jMPNRNO;

        @SerializedName("Branch")
        @Expose
        private String branch;

        @SerializedName("BFare")
        @Expose
        private Double bFare;

        @SerializedName("DateTypeId")
        @Expose
        private String dateTypeId;

        @SerializedName("AmountType")
        @Expose
        private String amountType;

        public Double getAFare() {
            return aFare;
        }

        public String getCDate() {
            return cDate;
        }

        public String getBDate() {
            return bDate;
        }

        public Double getBFare() {
            return bFare;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getJMPassengerName() {
            return jMPassengerName;
        }

        public String getJDate() {
            return jDate;
        }

        public String getJMPNRNO() {
            return jMPNRNO;
        }

        public Double getNetAmt() {
            return netAmt;
        }

        public String getBMBusNo() {
            return bMBusNo;
        }

        public Double getCanChgs() {
            return canChgs;
        }

        public Double getComm() {
            return comm;
        }
    }
}
