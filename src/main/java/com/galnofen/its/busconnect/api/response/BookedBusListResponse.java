package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class BookedBusListResponse {
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    /**
     * data starts null, so getData returns null rather than an empty list until it is set.
     */
    @m6.a_2
    @m6.c_2("data")
    private List<BookedBusItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class BookedBusItem {
        @m6.a_2
        @m6.c_2("BookeBy")
        private String bookeBy;
        @m6.a_2
        @m6.c_2("BusNo")
        private String busNo;
        @m6.a_2
        @m6.c_2("RouteName")
        private String routeName;
        /**
         * title and totalSeat have no getters and cannot be read outside this class.
         */
        @m6.a_2
        @m6.c_2("Title")
        private String title;
        /**
         * Seat counts are strings. Convert them before doing arithmetic, and expect null.
         */
        @m6.a_2
        @m6.c_2("TotalBookSeat")
        private String totalBookSeat;
        @m6.a_2
        @m6.c_2("TotalSeat")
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
