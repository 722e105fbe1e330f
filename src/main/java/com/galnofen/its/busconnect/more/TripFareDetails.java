/*
 * Holds the passenger counts, fares and booking details for one trip as a Serializable bean.
 * Setters store values exactly as given and getters return them; nothing here checks ranges or
 * computes a total from other fields.
 */
package com.galnofen.its.busconnect.more;

import java.io.Serializable;

public class TripFareDetails implements Serializable
{


    /**
     * Every count defaults to 0 and none is range-checked; nothing ties adultCount, childCount or
     * infantCount to maxSeats.
     */
    private int adultCount, childCount, infantCount, minAge, maxSeats, stopCount, luggageCount;

    /**
     * The explicit = 0 applies only to taxAmount and matches the default anyway; baseFare and
     * ticketPrice also start at 0.0. ticketPrice is stored on its own, not derived from baseFare
     * plus taxAmount.
     */
    private double baseFare, ticketPrice, taxAmount = 0;

    /**
     * seatNumbers is a single String, so several seats are kept in whatever joined form the caller
     * sets; travelDate is likewise unparsed text, and all of these start as null.
     */
    private String seatNumbers, boardingPoint, droppingPoint, pnr, passengerName, travelDate;

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public String getDroppingPoint() {
        return droppingPoint;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getMaxSeats() {
        return maxSeats;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getStopCount() {
        return stopCount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public void setDroppingPoint(String droppingPoint) {
        this.droppingPoint = droppingPoint;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setSeatNumbers(String seatNumbers) {
        this.seatNumbers = seatNumbers;
    }

    public void setBoardingPoint(String boardingPoint) {
        this.boardingPoint = boardingPoint;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    /**
     * Stored as given; changing baseFare or taxAmount afterwards does not update it.
     */
    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setLuggageCount(int luggageCount) {
        this.luggageCount = luggageCount;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setStopCount(int stopCount) {
        this.stopCount = stopCount;
    }
}
