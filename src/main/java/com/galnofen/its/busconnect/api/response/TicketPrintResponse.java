/*
 * Decodes a ticket print reply: a list of items, each carrying a URL string, a status and a
 * message, beside the reply's own status.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketPrintResponse {

    @Expose
    @SerializedName("data")
    private List<TicketPrintItem> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public List<TicketPrintItem> getData() {
        return data;
    }



    public Integer getStatus() {
        return status;
    }



    public class TicketPrintItem {

        /**
         * The capitalised field name is irrelevant to Gson, which reads the "TicketPrintURL" key
         * from the annotation; the value is kept as an unchecked String.
         */
        @Expose
        @SerializedName("TicketPrintURL")
        private String TicketPrintURL;
        @Expose
        @SerializedName("Status")
        private Integer status;
        @Expose
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }



        public Integer getStatus() {
            return status;
        }



        /**
         * Null when the item had no "TicketPrintURL" key.
         */
        public String getTicketPrintURL() {
            return TicketPrintURL;
        }


    }

}
