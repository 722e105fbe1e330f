package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class BookingListResponse {
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    /**
     * The explicit null matches the default. getData returns null, not an empty list, when nothing
     * was set.
     */
    @m6.a_2
    @m6.c_2("data")
    private List<BookingItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class BookingItem {
        /**
         * Numeric fields are boxed, so an absent value reads as null, not 0. Unboxing getAmount or
         * the total getters into a primitive throws NullPointerException.
         */
        @m6.a_2
        @m6.c_2("Amount")
        private Double amount;
        @m6.a_2
        @m6.c_2("BookingType")
        private String bookingType;
        /**
         * bookingTypeID, busNo, fromCity, the journey fields, remarks, seatNo, totalSeat and
         * userName have no getters and cannot be read outside this class.
         */
        @m6.a_2
        @m6.c_2("BookingTypeID")
        private Integer bookingTypeID;
        @m6.a_2
        @m6.c_2("BookingTypeName")
        private String bookingTypeName;
        @m6.a_2
        @m6.c_2("BusNo")
        private String busNo;
        @m6.a_2
        @m6.c_2("CustomerName")
        private String customerName;
        /**
         * EmptySeat and EmptySleeper are held as strings, while TotalEmptySeat and
         * TotalEmptySleeper are Integers. Nothing here keeps each pair consistent.
         */
        @m6.a_2
        @m6.c_2("EmptySeat")
        private String emptySeat;
        @m6.a_2
        @m6.c_2("EmptySleeper")
        private String emptySleeper;
        @m6.a_2
        @m6.c_2("FromCity")
        private String fromCity;
        @m6.a_2
        @m6.c_2("FromCitySeat")
        private String fromCitySeat;
        @m6.a_2
        @m6.c_2("JourneyCityTime")
        private String journeyCityTime;
        @m6.a_2
        @m6.c_2("JourneyDate")
        private String journeyDate;
        @m6.a_2
        @m6.c_2("JourneyStartTime")
        private String journeyStartTime;
        /**
         * PNRNO is an Integer here but a String in PnrStatusResponse.PnrStatusItem, so values
         * cannot be compared directly.
         */
        @m6.a_2
        @m6.c_2("PNRNO")
        private Integer pNRNO;
        @m6.a_2
        @m6.c_2("Phone")
        private String phone;
        @m6.a_2
        @m6.c_2("PickUpName")
        private String pickUpName;
        @m6.a_2
        @m6.c_2("RemarkDetail")
        private String remarkDetail;
        @m6.a_2
        @m6.c_2("Remarks")
        private String remarks;
        @m6.a_2
        @m6.c_2("RouteName")
        private String routeName;
        @m6.a_2
        @m6.c_2("SeatNo")
        private String seatNo;
        @m6.a_2
        @m6.c_2("TicketNo")
        private String ticketNo;
        @m6.a_2
        @m6.c_2("TotalEmptySeat")
        private Integer totalEmptySeat;
        @m6.a_2
        @m6.c_2("TotalEmptySleeper")
        private Integer totalEmptySleeper;
        @m6.a_2
        @m6.c_2("TotalSeat")
        private Integer totalSeat;
        @m6.a_2
        @m6.c_2("UserName")
        private String userName;
        public BookingItem() {
        }
        
        public Double getAmount() {
            return this.amount;
        }
        
        public String getBookingType() {
            return this.bookingType;
        }
        
        public String getBookingTypeName() {
            return this.bookingTypeName;
        }
        
        public String getCustomerName() {
            return this.customerName;
        }
        
        public String getEmptySeat() {
            return this.emptySeat;
        }
        
        public String getEmptySleeper() {
            return this.emptySleeper;
        }
        
        public String getFromCitySeat() {
            return this.fromCitySeat;
        }
        
        public Integer getPNRNO() {
            return this.pNRNO;
        }
        
        public String getPhone() {
            return this.phone;
        }
        
        public String getPickUpName() {
            return this.pickUpName;
        }
        
        public String getRemarkDetail() {
            return this.remarkDetail;
        }
        
        public String getRouteName() {
            return this.routeName;
        }
        
        public String getTicketNo() {
            return this.ticketNo;
        }
        
        public Integer getTotalEmptySeat() {
            return this.totalEmptySeat;
        }
        
        public Integer getTotalEmptySleeper() {
            return this.totalEmptySleeper;
        }
    }
    
    public List<BookingItem> getData() {
        return this.data;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
