/*
 * Holds a parsed reply that lists booked buses, alongside an integer status and a text message.
 * Gson turns each JSON object in "data" into a BookedBusItem. Callers check getStatus() or
 * getMessage() and then read the items one by one through getData().
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class BookedBusListResponse {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<BookedBusItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class BookedBusItem {
        /**
         * The JSON key is spelled "BookeBy" and must stay that way, because a different spelling
         * would leave this field null.
         */
        @Expose
        @SerializedName("BookeBy")
        private String bookeBy;
        @Expose
        @SerializedName("BusNo")
        private String busNo;
        @Expose
        @SerializedName("RouteName")
        private String routeName;
        @Expose
        @SerializedName("Title")
        private String title;
        /**
         * The seat counts arrive as text, not numbers, so a caller that wants to do arithmetic
         * must parse them and deal with empty or non-numeric values. TotalSeat is parsed but has
         * no getter.
         */
        @Expose
        @SerializedName("TotalBookSeat")
        private String totalBookSeat;
        @Expose
        @SerializedName("TotalSeat")
        private String totalSeat;
        public BookedBusItem() {
        }
        
        public String getBookeBy() {
            return this.bookeBy;
        }
        
        public String getBusNo() {
            return this.busNo;
        }
        
        public String getRouteName() {
            return this.routeName;
        }
        
        public String getTotalBookSeat() {
            return this.totalBookSeat;
        }
    }
    
    public List<BookedBusItem> getData() {
        return this.data;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
