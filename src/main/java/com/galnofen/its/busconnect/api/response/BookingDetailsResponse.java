/*
 * Holds the parsed result of a booking-details call. Gson fills an envelope of status, message and
 * a list of per-booking rows from JSON, and callers read it back only through getters, since no
 * setters exist. Each field is bound to its JSON key by @SerializedName, so renaming a Java field
 * leaves parsing unchanged, but editing an annotation string breaks that key's mapping. @Expose
 * matters only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation; in that
 * case a new field added without it would be skipped silently. Keys absent from the JSON leave
 * wrapper and String fields null, so every getter here may return null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDetailsResponse {

    /**
     * Wrapper Integer rather than int, so a reply without a status key leaves null here, and an
     * unboxing check such as getStatus() == 1 would then throw NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Gson replaces this only when the JSON carries a data array, so a reply with no data key or
     * with data set to null leaves getData() returning null rather than an empty list; check for
     * null before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<BookingItem> data = null;
    /**
     * No-argument constructor that Gson can call, so the field initialisers run before the JSON
     * values are written in by reflection.
     */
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
     * One booking row. It is a non-static inner class, so any instance built in Java code needs an
     * enclosing response, as in outer.new BookingItem(); none of its getters use that outer
     * instance.
     */
    public class BookingItem {

        /**
         * The field name keeps the JSON key's capital letter; Gson matches keys case-sensitively,
         * so NotReachable and notReachable would be different keys.
         */
        @Expose
        @SerializedName("NotReachable")
        private String NotReachable;
        @Expose
        @SerializedName("PickUpName")
        private String pickUpName;
        /**
         * Double, so a JSON number fills it, while a non-numeric string under this key makes Gson
         * reject the whole response.
         */
        @Expose
        @SerializedName("AgentCmsn")
        private Double agentCmsn;
        /**
         * The amount is kept as text, unlike the Double commissions around it, so callers that add
         * or compare amounts must parse it first; a JSON number sent here still arrives as its
         * string form.
         */
        @Expose
        @SerializedName("Amt")
        private String amt;
        @Expose
        @SerializedName("BranchCmsn")
        private Double branchCmsn;
        @Expose
        @SerializedName("BookingType")
        private String bookingType;
        @Expose
        @SerializedName("BusNo")
        private String busNo;
        @Expose
        @SerializedName("CustomerName")
        private String customerName;
        /**
         * Both booking timestamps stay raw strings; no date parsing happens here, so their format
         * is whatever the server sends.
         */
        @Expose
        @SerializedName("BookingDatetime")
        private String bookingDatetime;
        @Expose
        @SerializedName("BookingDatetime24")
        private String bookingDatetime24;
        @Expose
        @SerializedName("DM_DriverName1")
        private String dMDriverName1;
        @Expose
        @SerializedName("BookingTypeID")
        private String bookingTypeID;
        @Expose
        @SerializedName("DM_DriverName2")
        private String dMDriverName2;
        @Expose
        @SerializedName("Driver1Ph")
        private String driver1Ph;
        @Expose
        @SerializedName("Driver2Ph")
        private String driver2Ph;
        /**
         * Unlike amt, the fare is numeric, so getFare() returns a Double, and null when the key is
         * missing.
         */
        @Expose
        @SerializedName("Fare")
        private Double fare;
        @Expose
        @SerializedName("FromToCity")
        private String fromToCity;
        @Expose
        @SerializedName("FromCity")
        private String fromCity;

        @Expose
        @SerializedName("Phone")
        private String phone;
        @Expose
        @SerializedName("GST")
        private Double GST;

        @Expose
        @SerializedName("IsPhoneBooking")
        private String IsPhoneBooking;
        @Expose
        @SerializedName("IsPhoneBookingColor")
        private String IsPhoneBookingColor;

        /**
         * Seat counts and seat lists arrive as strings, not numbers; each *List field holds its
         * seats as one string, and each count field must be parsed before arithmetic.
         */
        @Expose
        @SerializedName("EmptySeat")
        private String EmptySeat;

        @Expose
        @SerializedName("EmptySleeper")
        private String EmptySleeper;

        @Expose
        @SerializedName("PendingSeat")
        private String PendingSeat;
        @Expose
        @SerializedName("PendingSeatList")
        private String PendingSeatList;

        @Expose
        @SerializedName("BookedByCompanyID")
        private String BookedByCompanyID;

        @Expose
        @SerializedName("CompanyID")
        private String CompanyID;

        @Expose
        @SerializedName("NonReportedSeat")
        private String NonReportedSeat;

        @Expose
        @SerializedName("NonReportedSeatList")
        private String NonReportedSeatList;

        @Expose
        @SerializedName("ReportedSeat")
        private String ReportedSeat;


        @Expose
        @SerializedName("ReportedSeatList")
        private String ReportedSeatList;

        @Expose
        @SerializedName("JM_PNRNo")
        private String JM_PNRNo;

        /**
         * TotalSeat here and TotalSeats below are separate JSON keys bound to separate fields with
         * separate getters; reading the wrong one yields null when the server sends only the
         * other.
         */
        @Expose
        @SerializedName("TotalSeat")
        private String TotalSeat;

        @Expose
        @SerializedName("TotalSeats")
        private String totalSeats;

        @Expose
        @SerializedName("PNRTicketNo")
        private String pNRTicketNo;

        /**
         * A numeric flag, unlike IsPhoneBooking, which is a String, so the two need different
         * checks; it is null when the key is absent.
         */
        @Expose
        @SerializedName("IsPickupVan")
        private Integer IsPickupVan;

        @Expose
        @SerializedName("RouteTime")
        private String routeTime;

        @Expose
        @SerializedName("SeatStatus")
        private String SeatStatus;
        @Expose
        @SerializedName("SeatStatusMsg")
        private String SeatStatusMsg;

        @Expose
        @SerializedName("ReportedNonReportedMsg")
        private String ReportedNonReportedMsg;

        @Expose
        @SerializedName("SubRouteSeatCount")
        private String SubRouteSeatCount;

        /**
         * The lower-case o prefix matches the JSON key; the matching getters are getOPickupTime
         * and getOPickup.
         */
        @Expose
        @SerializedName("oPickupTime")
        private String oPickupTime;

        @Expose
        @SerializedName("oPickup")
        private String oPickup;

        @Expose
        @SerializedName("oPickupDate")
        private String oPickupDate;


        @Expose
        @SerializedName("MassMessage")
        private String MassMessage;

        @Expose
        @SerializedName("TicketBookedByUser")
        private String ticketBookedByUser;

        @Expose
        @SerializedName("ServiceName")
        private String serviceName;

        @Expose
        @SerializedName("ServiceNo")
        private String ServiceNo;

        @Expose
        @SerializedName("LocationMessage")
        private String LocationMessage;

        @Expose
        @SerializedName("PickupManPhone")
        private String pickupManPhone;

        @Expose
        @SerializedName("PickupManName")
        private String pickupManName;

        @Expose
        @SerializedName("RouteName")
        private String routeName;

        @Expose
        @SerializedName("Remarks")
        private String remarks;
        @Expose
        @SerializedName("SeatNo")
        private String seatNo;

        @Expose
        @SerializedName("PickupAreaName")
        private String PickupAreaName;

        @Expose
        @SerializedName("NoShowMessage")
        private String NoShowMessage;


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
