/*
 * Maps a reply whose data object wraps a "Table" array of per-PNR rows, each with a message, a
 * string status and an integer PNR number.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private TableData data;

    public TableData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class TableData {

        @Expose
        @SerializedName("Table")
        private List<PnrMessageItem> table;

        public List<PnrMessageItem> getTable() {
            return table;
        }
    }

    /**
     * Row status is a String while the top-level status is Integer, so compare each with the
     * matching type.
     */
    public class PnrMessageItem {

        @Expose
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The PNR is parsed as Integer here and has no getter, so callers see only the message and
         * status of each row.
         */
        @Expose
        @SerializedName("PNRNO")
        private Integer pNRNO;

        @Expose
        @SerializedName("Status")
        private String status;
    }
}
