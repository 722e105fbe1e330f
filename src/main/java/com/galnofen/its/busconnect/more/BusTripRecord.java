/*
 * Carries one bus trip's route, timing, seat and status data as a Serializable bean whose getters
 * and setters store and return each field unchanged, with no checks and no values computed from
 * other fields.
 */
package com.galnofen.its.busconnect.more;

import java.io.Serializable;

public class BusTripRecord implements Serializable
{

    /**
     * Departure and arrival times are kept as text, so callers must parse them before comparing or
     * working out durations; every String field starts as null.
     */
    private String  destination, departureTime, source, arrivalTime, busNumber, name, routeCode, operator;

    /**
     * The three seat counts are set independently and start at 0; no method keeps availableSeats
     * equal to totalSeats minus bookedSeats.
     */
    private int  availableSeats,totalSeats, bookedSeats ;

    /**
     * Defaults to 0.0 when never set; no unit is fixed by this class.
     */
    private double distance;
    /**
     * Free text that stays null until setStatus is called.
     */
    private String status;

    public String getDestination() {
        return destination;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public double getDistance() {
        return distance;
    }

    public String getSource() {
        return source;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public int getBookedSeats() {
        return bookedSeats;
    }


    public String getBusNumber() {
        return busNumber;
    }

    public String getName() {
        return name;
    }

    public int getTotalSeats() {
        return totalSeats;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public String getOperator() {
        return operator;
    }

    public String getStatus() {
        return status;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Accepts any int, including a negative value or one above totalSeats.
     */
    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setBookedSeats(int bookedSeats) {
        this.bookedSeats = bookedSeats;
    }


    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }


    public void setStatus(String status) {
        this.status = status;
    }
}
