package com.galnofen.its.busconnect.more;

/**
 * One seat of a booking picked on the PNR screen. Two holders of the same seat name are equal, so a
 * list of them holds each seat once.
 */
public class BookedSeat {

    public String seatName;

    @Override
    public boolean equals(Object other) {
        return other instanceof BookedSeat && seatName != null && seatName.equals(((BookedSeat) other).seatName);
    }

    @Override
    public int hashCode() {
        return seatName == null ? 0 : seatName.hashCode();
    }
}
