package com.galnofen.its.busconnect.activity;

import android.view.View;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.TripFareDetails;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds two sets of parallel per-seat arrays, a default set and an alternate set; isDefaultFilter
 * decides which set addSeat reads.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    LinkedList<BookingResponse.BookingRecord> availableSeatItems;
    LinkedList<BookingResponse.BookingRecord> altSeatInfos;

    List<TripFareDetails> passengerList2;

    private String[] bookingTypeNames;
    private String[] seatLabels;

    private double[] fares;
    private int[] seatColumns;
    private int[] columnNumbers;
    private String[] boardingPoints;
    private String[] boardingTimes;
    private String[] passengerNames2;
    private int[] passengerAges;
    private int[] reservedBookingTimes;

    private Integer[] hideFlagsC;

    private int[] reservedPhoneFlags;
    private int[] deckIndices;
    private int[] deckFlags;

    private double[] seatFares;
    private int[] altSeatColumns;
    private String[] altSeatIds;
    private String[] altSeatLabels;
    private int[] altSeatStatusCodes;
    private String[] altStatuses;
    private String[] altGenders;
    private String[] altPassengerNames;
    private int[] altPassengerAges;
    private Integer[] altSeatTypes;
    private int[] altDeckIndices;
    private int[] altReservedFlags;
    /**
     * Starts true, so addSeat reads the default arrays until this flag is cleared.
     */
    private boolean isDefaultFilter = true;

    // Builds an entry for the seat at the given position from the default or the alternate seat arrays and adds it to the list.
    void addSeat(int position, String clickedSeatPosition) {
        TripFareDetails tripFareDetails = new TripFareDetails();
        // Every array in the chosen branch, and its seat list, is read at the same position. They
        // must line up seat for seat and hold at least position + 1 entries, or the read throws an
        // index exception.
        if (isDefaultFilter) {
            tripFareDetails.setTravelDate(seatLabels[position]);
            tripFareDetails.setLuggageCount(reservedPhoneFlags[position]);
            tripFareDetails.setMinAge(reservedBookingTimes[position]);
            tripFareDetails.setChildCount(hideFlagsC[position]);
            tripFareDetails.setPassengerName(passengerNames2[position]);
            tripFareDetails.setSeatNumbers(boardingPoints[position]);
            tripFareDetails.setBoardingPoint(boardingTimes[position]);
            tripFareDetails.setAdultCount(passengerAges[position]);
            // The clicked position is passed through unchanged in both branches.
            tripFareDetails.setDroppingPoint(clickedSeatPosition);
            tripFareDetails.setStopCount(deckFlags[position]);
            tripFareDetails.setMaxSeats(deckIndices[position]);
            tripFareDetails.setInfantCount(columnNumbers[position]);
            tripFareDetails.setAdultCount(passengerAges[position]);
            tripFareDetails.setMinAge(reservedBookingTimes[position]);
            tripFareDetails.setTicketPrice(fares[position]);
            // The base fare comes from the seat record at the same index, so availableSeatItems
            // must keep the same order as the default arrays.
            tripFareDetails.setBaseFare(availableSeatItems.get(position).getBaseFare());
            tripFareDetails.setPnr(bookingTypeNames[position]);
        } else {
            tripFareDetails.setTravelDate(altSeatLabels[position]);
            tripFareDetails.setLuggageCount(seatColumns[position]);
            tripFareDetails.setMinAge(altSeatColumns[position]);
            tripFareDetails.setChildCount(altSeatTypes[position]);
            tripFareDetails.setPassengerName(altStatuses[position]);
            tripFareDetails.setSeatNumbers(altGenders[position]);
            tripFareDetails.setBoardingPoint(altPassengerNames[position]);
            tripFareDetails.setAdultCount(altPassengerAges[position]);
            tripFareDetails.setDroppingPoint(clickedSeatPosition);
            tripFareDetails.setStopCount(altSeatStatusCodes[position]);
            tripFareDetails.setMaxSeats(altDeckIndices[position]);
            tripFareDetails.setInfantCount(altReservedFlags[position]);
            tripFareDetails.setAdultCount(altPassengerAges[position]);
            tripFareDetails.setMinAge(altSeatColumns[position]);
            tripFareDetails.setTicketPrice(seatFares[position]);
            tripFareDetails.setBaseFare(altSeatInfos.get(position).getBaseFare());
            tripFareDetails.setPnr(altSeatIds[position]);
        }

        // Appends on every call without checking for an existing entry, so adding the same seat
        // twice yields two entries.
        passengerList2.add(tripFareDetails);
    }
}
