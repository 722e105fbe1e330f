package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Response for booking details: a status code, a message and a list of BookingItem rows. Fields
 * have getters and no setters, so once filled the object is read-only to the rest of the code.
 */
public class BookingDetailsResponse {

    /**
     * status is an Integer, not an int, so it can be null. Check for null before unboxing it or
     * comparing it with an int.
     */
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    /**
     * data can be null as well as empty, so callers must handle both before iterating.
     */
    @m6.a_2
    @m6.c_2("data")
    private List<BookingItem> data = null;
    public BookingDetailsResponse() {
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookingItem> getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so every BookingItem holds a reference to its enclosing
     * response and can only be created through an instance of it.
     */
    public class BookingItem {

        @m6.a_2
        @m6.c_2("NotReachable")
        private String NotReachable;
        @m6.a_2
        @m6.c_2("PickUpName")
        private String pickUpName;
        /**
         * Commission, fare and GST are Double, while amt is a String. Parse amt before any
         * arithmetic, and null-check each Double before unboxing it.
         */
        @m6.a_2
        @m6.c_2("AgentCmsn")
        private Double agentCmsn;
        @m6.a_2
        @m6.c_2("Amt")
        private String amt;
        @m6.a_2
        @m6.c_2("BranchCmsn")
        private Double branchCmsn;
        @m6.a_2
        @m6.c_2("BookingType")
        private String bookingType;
        @m6.a_2
        @m6.c_2("BusNo")
        private String busNo;
        @m6.a_2
        @m6.c_2("CustomerName")
        private String customerName;
        /**
         * The booking time is kept in two separate strings. Neither is parsed here, so any date
         * logic must parse the text itself.
         */
        @m6.a_2
        @m6.c_2("BookingDatetime")
        private String bookingDatetime;
        @m6.a_2
        @m6.c_2("BookingDatetime24")
        private String bookingDatetime24;
        @m6.a_2
        @m6.c_2("DM_DriverName1")
        private String dMDriverName1;
        @m6.a_2
        @m6.c_2("BookingTypeID")
        private String bookingTypeID;
        @m6.a_2
        @m6.c_2("DM_DriverName2")
        private String dMDriverName2;
        @m6.a_2
        @m6.c_2("Driver1Ph")
        private String driver1Ph;
        @m6.a_2
        @m6.c_2("Driver2Ph")
        private String driver2Ph;
        @m6.a_2
        @m6.c_2("Fare")
        private Double fare;
        @m6.a_2
        @m6.c_2("FromToCity")
        private String fromToCity;
        @m6.a_2
        @m6.c_2("FromCity")
        private String fromCity;

        @m6.a_2
        @m6.c_2("Phone")
        private String phone;
        @m6.a_2
        @m6.c_2("GST")
        private Double GST;

        /**
         * IsPhoneBooking and its colour are strings, whereas IsPickupVan is an Integer, so test
         * each flag with its own type.
         */
        @m6.a_2
        @m6.c_2("IsPhoneBooking")
        private String IsPhoneBooking;
        @m6.a_2
        @m6.c_2("IsPhoneBookingColor")
        private String IsPhoneBookingColor;

        /**
         * Seat counts and seat lists are text, so parse the counts before comparing or summing
         * them.
         */
        @m6.a_2
        @m6.c_2("EmptySeat")
        private String EmptySeat;

        @m6.a_2
        @m6.c_2("EmptySleeper")
        private String EmptySleeper;

        @m6.a_2
        @m6.c_2("PendingSeat")
        private String PendingSeat;
        @m6.a_2
        @m6.c_2("PendingSeatList")
        private String PendingSeatList;

        @m6.a_2
        @m6.c_2("BookedByCompanyID")
        private String BookedByCompanyID;

        @m6.a_2
        @m6.c_2("CompanyID")
        private String CompanyID;

        @m6.a_2
        @m6.c_2("NonReportedSeat")
        private String NonReportedSeat;

        @m6.a_2
        @m6.c_2("NonReportedSeatList")
        private String NonReportedSeatList;

        @m6.a_2
        @m6.c_2("ReportedSeat")
        private String ReportedSeat;


        @m6.a_2
        @m6.c_2("ReportedSeatList")
        private String ReportedSeatList;

        @m6.a_2
        @m6.c_2("JM_PNRNo")
        private String JM_PNRNo;

        /**
         * TotalSeat and TotalSeats are separate keys with separate getters. They are not aliases,
         * and either one may be set without the other.
         */
        @m6.a_2
        @m6.c_2("TotalSeat")
        private String TotalSeat;

        @m6.a_2
        @m6.c_2("TotalSeats")
        private String totalSeats;

        @m6.a_2
        @m6.c_2("PNRTicketNo")
        private String pNRTicketNo;

        @m6.a_2
        @m6.c_2("IsPickupVan")
        private Integer IsPickupVan;

        @m6.a_2
        @m6.c_2("RouteTime")
        private String routeTime;

        @m6.a_2
        @m6.c_2("SeatStatus")
        private String SeatStatus;
        @m6.a_2
        @m6.c_2("SeatStatusMsg")
        private String SeatStatusMsg;

        @m6.a_2
        @m6.c_2("ReportedNonReportedMsg")
        private String ReportedNonReportedMsg;

        @m6.a_2
        @m6.c_2("SubRouteSeatCount")
        private String SubRouteSeatCount;

        /**
         * The o-prefixed pickup fields are separate from PickUpName and PickupAreaName. They are
         * read through getOPickupTime and getOPickup.
         */
        @m6.a_2
        @m6.c_2("oPickupTime")
        private String oPickupTime;

        @m6.a_2
        @m6.c_2("oPickup")
        private String oPickup;

        @m6.a_2
        @m6.c_2("oPickupDate")
        private String oPickupDate;


        @m6.a_2
        @m6.c_2("MassMessage")
        private String MassMessage;

        @m6.a_2
        @m6.c_2("TicketBookedByUser")
        private String ticketBookedByUser;

        @m6.a_2
        @m6.c_2("ServiceName")
        private String serviceName;

        @m6.a_2
        @m6.c_2("ServiceNo")
        private String ServiceNo;

        @m6.a_2
        @m6.c_2("LocationMessage")
        private String LocationMessage;

        @m6.a_2
        @m6.c_2("PickupManPhone")
        private String pickupManPhone;

        @m6.a_2
        @m6.c_2("PickupManName")
        private String pickupManName;

        @m6.a_2
        @m6.c_2("RouteName")
        private String routeName;

        @m6.a_2
        @m6.c_2("Remarks")
        private String remarks;
        @m6.a_2
        @m6.c_2("SeatNo")
        private String seatNo;

        @m6.a_2
        @m6.c_2("PickupAreaName")
        private String PickupAreaName;

        @m6.a_2
        @m6.c_2("NoShowMessage")
        private String NoShowMessage;


        /**
         * Getter names keep the key's spelling, so JM_PNRNo is read with getJM_PNRNo.
         */
        public String getJM_PNRNo() {
            return JM_PNRNo;
        }


        public String getFromCity() {
            return fromCity;
        }


        public String getNoShowMessage() {
            return NoShowMessage;
        }


        public String getNonReportedSeat() {
            return NonReportedSeat;
        }

        public String getEmptySleeper() {
            return EmptySleeper;
        }

        public String getPendingSeat() {
            return PendingSeat;
        }

        public String getPendingSeatList() {
            return PendingSeatList;
        }

        public String getNonReportedSeatList() {
            return NonReportedSeatList;
        }

        public String getReportedNonReportedMsg() {
            return ReportedNonReportedMsg;
        }

        public String getReportedSeat() {
            return ReportedSeat;
        }

        public String getReportedSeatList() {
            return ReportedSeatList;
        }

        public String getMassMessage() {
            return MassMessage;
        }

        public String getTotalSeat() {
            return TotalSeat;
        }

        public String getServiceName() {
            return serviceName;
        }

        public Integer getIsPickupVan() {
            return IsPickupVan;
        }

        public String getSeatStatus() {
            return SeatStatus;
        }

        public String getSeatStatusMsg() {
            return SeatStatusMsg;
        }

        public String getTotalSeats() {
            return totalSeats;
        }

        public String getPNRTicketNo() {
            return pNRTicketNo;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getServiceNo() {
            return ServiceNo;
        }

        public String getNotReachable() {
            return NotReachable;
        }

        public String getPickUpName() {
            return pickUpName;
        }

        public String getOPickupTime() {
            return oPickupTime;
        }

        public String getOPickup() {
            return oPickup;
        }

        public String getSubRouteSeatCount() {
            return SubRouteSeatCount;
        }

        public String getAmt() {
            return amt;
        }

        public String getBookingType() {
            return bookingType;
        }

        public String getBusNo() {
            return busNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getBookingDatetime24() {
            return bookingDatetime24;
        }

        public String getBookingDatetime() {
            return bookingDatetime;
        }

        public String getDMDriverName1() {
            return dMDriverName1;
        }

        public String getBookingTypeID() {
            return bookingTypeID;
        }

        public String getDMDriverName2() {
            return dMDriverName2;
        }

        public String getDriver1Ph() {
            return driver1Ph;
        }

        public String getDriver2Ph() {
            return driver2Ph;
        }

        public String getFromToCity() {
            return fromToCity;
        }

        public Double getFare() {
            return fare;
        }

        public String getPhone() {
            return phone;
        }

        public String getIsPhoneBooking() {
            return IsPhoneBooking;
        }

        public String getIsPhoneBookingColor() {
            return IsPhoneBookingColor;
        }

        public String getEmptySeat() {
            return EmptySeat;
        }

        public String getBookedByCompanyID() {
            return BookedByCompanyID;
        }

        public String getCompanyID() {
            return CompanyID;
        }


        public String getRouteName() {
            return routeName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getLocationMessage() {
            return LocationMessage;
        }

        public String getPickupManPhone() {
            return pickupManPhone;
        }

        public String getPickupManName() {
            return pickupManName;
        }
    }
}
