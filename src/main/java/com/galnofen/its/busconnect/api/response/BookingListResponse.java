/*
 * Holds a parsed reply that lists bookings, alongside an integer status and a text message. Each
 * JSON object under "data" becomes a BookingItem with a mix of numeric and text fields. Callers
 * check the status and then read the booking fields through getData(). Some fields, such as
 * BookingTypeID, BusNo, FromCity, the journey fields, Remarks, SeatNo, TotalSeat and UserName, are
 * parsed but have no getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class BookingListResponse {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<BookingItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class BookingItem {
        @Expose
        @SerializedName("Amount")
        private Double amount;
        @Expose
        @SerializedName("BookingType")
        private String bookingType;
        @Expose
        @SerializedName("BookingTypeID")
        private Integer bookingTypeID;
        @Expose
        @SerializedName("BookingTypeName")
        private String bookingTypeName;
        @Expose
        @SerializedName("BusNo")
        private String busNo;
        @Expose
        @SerializedName("CustomerName")
        private String customerName;
        /**
         * EmptySeat and EmptySleeper are text, while TotalEmptySeat and TotalEmptySleeper below
         * are boxed Integers. Callers therefore parse the first pair and null-check the second
         * pair.
         */
        @Expose
        @SerializedName("EmptySeat")
        private String emptySeat;
        @Expose
        @SerializedName("EmptySleeper")
        private String emptySleeper;
        @Expose
        @SerializedName("FromCity")
        private String fromCity;
        @Expose
        @SerializedName("FromCitySeat")
        private String fromCitySeat;
        @Expose
        @SerializedName("JourneyCityTime")
        private String journeyCityTime;
        @Expose
        @SerializedName("JourneyDate")
        private String journeyDate;
        @Expose
        @SerializedName("JourneyStartTime")
        private String journeyStartTime;
        /**
         * Unlike most identifiers here, the PNR number is a boxed Integer. Gson fails the parse if
         * the JSON holds a value that does not fit an int, or one written as non-numeric text.
         */
        @Expose
        @SerializedName("PNRNO")
        private Integer pNRNO;
        @Expose
        @SerializedName("Phone")
        private String phone;
        @Expose
        @SerializedName("PickUpName")
        private String pickUpName;
        @Expose
        @SerializedName("RemarkDetail")
        private String remarkDetail;
        @Expose
        @SerializedName("Remarks")
        private String remarks;
        @Expose
        @SerializedName("RouteName")
        private String routeName;
        @Expose
        @SerializedName("SeatNo")
        private String seatNo;
        /**
         * The ticket number is kept as text even though PNRNO is numeric, so the two cannot be
         * compared without a conversion.
         */
        @Expose
        @SerializedName("TicketNo")
        private String ticketNo;
        /**
         * These counts are boxed Integers: null means the key was absent or null, which is not the
         * same as zero.
         */
        @Expose
        @SerializedName("TotalEmptySeat")
        private Integer totalEmptySeat;
        @Expose
        @SerializedName("TotalEmptySleeper")
        private Integer totalEmptySleeper;
        @Expose
        @SerializedName("TotalSeat")
        private Integer totalSeat;
        @Expose
        @SerializedName("UserName")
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
