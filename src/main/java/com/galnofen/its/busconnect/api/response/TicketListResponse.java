/*
 * Holds the decoded reply of a ticket request: a top-level status and message, plus rows that each
 * carry their own message, status, PNR number and a ticket print URL. The row-level status and
 * message are separate fields from the top-level ones, so each row can report its own outcome
 * apart from the reply as a whole.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketListResponse {

    @Expose
    @SerializedName("data")
    private List<TicketItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<TicketItem> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * A non-static inner class; creating one in code needs an enclosing TicketListResponse.
     */
    public class TicketItem {
        @Expose
        @SerializedName("Message")
        private String message;

        @Expose
        @SerializedName("PNRNO")
        private String pNRNO;

        @Expose
        @SerializedName("Status")
        private Integer status;

        /**
         * The field name starts with a capital letter, unlike its siblings, but Gson maps it by
         * the SerializedName key, so renaming the field leaves decoding unchanged.
         */
        @Expose
        @SerializedName("TicketPrintURL")
        private String TicketPrintURL;

        public TicketItem() {
        }

        public String getMessage() {
            return this.message;
        }

        public String getPNRNO() {
            return this.pNRNO;
        }

        public Integer getStatus() {
            return this.status;
        }

        public String getTicketPrintURL() {
            return this.TicketPrintURL;
        }
    }
}
