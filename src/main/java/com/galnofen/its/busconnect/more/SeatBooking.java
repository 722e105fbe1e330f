package com.galnofen.its.busconnect.more;

/**
 * One booked seat of the seat chart, one row of the BookingReportDetail table. The chart screens
 * fill the public fields directly.
 */
public class SeatBooking {

    public long id;
    public String bookingTypeId;
    public String bookingPnrNo;
    public String bookingSeatTotal;
    public String bookingName;
    public String bookingPhone;
    public String bookingSeatDetail;
    public String bookingType;
    public String bookingToCity;
    public String bookingPickupName;
    public String bookingDropupName;
    public String bookingFromCity;
    public String bookingRouteName;
    public String seatBookingType;
}
