/*
 * Maps a Gson-parsed reply whose "data" key holds a list of BusKmRecord rows, each carrying
 * BM_BusNo, BM_CurrentKM, LastKMModifyDateTime, LastUpdatedKMBy and RetStatus. Every value is kept
 * as a String, status included, and a numeric JSON status is stored as its text. getData() is the
 * only way to reach the rows.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusKmResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;


    public List<BusKmRecord> getData() {
        return data;
    }

    /**
     * Because the initial value is null, a reply with no "data" key leaves getData() returning
     * null, not an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<BusKmRecord> data = null;

    public class BusKmRecord {
        public String getBMBusNo() {
            return BM_BusNo;
        }

        public String getBMCurrentKM() {
            return BM_CurrentKM;
        }

        public String getLastKMModifyDateTime() {
            return LastKMModifyDateTime;
        }

        public String getLastUpdatedKMBy() {
            return LastUpdatedKMBy;
        }

        public String getRetStatus() {
            return RetStatus;
        }

        @Expose
        @SerializedName("BM_BusID")
        private String BM_BusID;
        @Expose
        @SerializedName("BM_BusNo")
        private String BM_BusNo;
        @Expose
        @SerializedName("CM_CompanyID")
        private String CM_CompanyID;
        /**
         * Kept as text, so a caller doing arithmetic has to parse it and deal with empty or
         * non-numeric values itself.
         */
        @Expose
        @SerializedName("BM_CurrentKM")
        private String BM_CurrentKM;
        @Expose
        @SerializedName("LastKMModifyDateTime")
        private String LastKMModifyDateTime;
        @Expose
        @SerializedName("LastUpdatedKMBy")
        private String LastUpdatedKMBy;
        @Expose
        @SerializedName("RetStatus")
        private String RetStatus;

    }
}
