package com.galnofen.its.busconnect.more;

/**
 * The booked seat picked up by a long press on the seat chart, carried through the drag to the
 * reported, non-reported, change-pickup and cancel targets and their dialogs.
 */
public class SeatSelection {

    public int companyId, branchId, branchUserId, routeId, timeId, fromCityId, toCityId, pickupId;
    public int busSchedulePosition, boardingPointPosition, passengerAge, seatLocked;
    /** Journey from and journey to of the booking, sent with a seat move. */
    public int firstValue, secondValue;
    public double totalAmount;
    public String journeyDate, busNo, routeName, selectedRouteName, routeTime, fromCityName, toCityName;
    public String companyName, branchName, branchCode, seatNameList;
    /** seatDetail: every seat of the same PNR, comma-joined; boardingPoints: "seat @ point" entries joined by "#". */
    public String pnrNo, seatNo, seatDetail, paxName, paxMobileNo, pickupName, pickupTime, dropName, boardingPoints;
    public String bookingTypeId, bookingTypeName, bookedBy, seatStatus;
}
