/*
 * Holds one booking as a mutable bean: each field is private with a matching getter and setter,
 * and values pass in and out unchanged, with no checks or conversion.
 */
package com.galnofen.its.busconnect.more;

/**
 * A ticket booked from this device, one row of the BookingDetail table, listed by
 * Activity_RecentBooking.
 */
public class BookingEntity {

    /**
     * Stays 0 until setId is called, and every String field stays null until its setter runs.
     */
    private long id;
    private int passengerId;
    private String passengerName;
    private String passengerPhone;
    private String seatDetail;
    /**
     * Seat count and amount are kept as text, so a caller that sums or sorts them must parse them
     * first; as text, "10" sorts before "2".
     */
    private String totalSeat;
    private String totalAmount;
    private String pnr;
    /**
     * Held as text with no format enforced here, so whoever writes it and whoever reads it must
     * agree on the format.
     */
    private String journeyDate;
    private String routeName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getSeatDetail() {
        return seatDetail;
    }

    public void setSeatDetail(String seatDetail) {
        this.seatDetail = seatDetail;
    }

    public String getTotalSeat() {
        return totalSeat;
    }

    public void setTotalSeat(String totalSeat) {
        this.totalSeat = totalSeat;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}
