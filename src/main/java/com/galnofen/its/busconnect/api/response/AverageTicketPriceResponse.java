/*
 * Holds the parsed reply of an average-ticket-price call. Gson fills a message, a status code and
 * a list of AverageTicketPriceItem rows from the JSON keys named in the annotations. Both classes
 * expose getters only and compare by value, so two replies with the same rows in the same order
 * are equal and hash alike. The mask constructors null one argument per set bit, and the
 * no-argument constructors pass a mask with every bit set, so every field starts as null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson can build it through the public no-argument constructor, so a key missing from the JSON
 * leaves its field null rather than failing.
 */
public final class AverageTicketPriceResponse {

    /**
     * Null when the reply has no data key, while an empty JSON array gives an empty list; equals
     * tells these two cases apart.
     */
    @SerializedName("data")
    private final ArrayList<AverageTicketPriceItem> data;

    @SerializedName("message")
    private final String message;

    /**
     * Boxed, so an absent status stays null instead of reading as 0.
     */
    @SerializedName("status")
    private final Integer status;

    public AverageTicketPriceResponse() {
        // Mask 7 is binary 111, so bits 1, 2 and 4 are all set and all three fields become null.
        this(null, null, null, 7, null);
    }

    /**
     * Stores the list reference as given without copying it, so later changes to the caller's list
     * show through getData.
     */
    public AverageTicketPriceResponse(ArrayList<AverageTicketPriceItem> data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public AverageTicketPriceResponse(ArrayList data, String message, Integer status, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
    }

    public final ArrayList<AverageTicketPriceItem> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to itself is equal at once; null or another type fails the instanceof test
        // and returns false.
        if (this != obj) {
            if (obj instanceof AverageTicketPriceResponse) {
                AverageTicketPriceResponse averageTicketPriceResponse = (AverageTicketPriceResponse) obj;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the
                // lists are compared item by item, in order, through
                // AverageTicketPriceItem.equals.
                if (!Intrinsics.areEqual(this.data, averageTicketPriceResponse.data) || !Intrinsics.areEqual(this.message, averageTicketPriceResponse.message) || !Intrinsics.areEqual(this.status, averageTicketPriceResponse.status)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<AverageTicketPriceItem> data = this.data;
        // Folds the three fields with multiplier 31, with a null field adding 0; for example, data
        // and message null with status 1 gives (0 + 0) * 31 + 1 = 1.
        int result = (data != null ? data.hashCode() : 0) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        Integer status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the word null and prints the list through each
        // item's toString.
        return "GetAverageTicketPriceResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }


    /**
     * One row of the data array; being static, it can be created without an enclosing reply
     * object.
     */
    public static final class AverageTicketPriceItem {

        @SerializedName("Agent")
        private final String agent;

        @SerializedName("BusType")
        private String busType;

        @SerializedName("CityName")
        private String cityName;

        /**
         * A boxed Double, so an absent average stays null and a fractional JSON number is kept as
         * sent.
         */
        @SerializedName("FareAverage")
        private Double fareAverage;

        @SerializedName("StateName")
        private String stateName;

        @SerializedName("TotalFare")
        private final Double totalFare;

        @SerializedName("TotalSeat")
        private final Integer totalSeat;

        public AverageTicketPriceItem() {
            // 127 is binary 1111111, which sets all seven mask bits, so every field starts null.
            this(null, null, null, null, null, null, null, 127, null);
        }

        /**
         * The parameter order differs from the field declaration order, and mask bits follow this
         * parameter order: bit 1 is agent and bit 64 is fareAverage.
         */
        public AverageTicketPriceItem(String agent, Double totalFare, Integer totalSeat, String busType, String cityName, String stateName, Double fareAverage) {
            this.agent = agent;
            this.totalFare = totalFare;
            this.totalSeat = totalSeat;
            this.busType = busType;
            this.cityName = cityName;
            this.stateName = stateName;
            this.fareAverage = fareAverage;
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with null
        public AverageTicketPriceItem(String agent, Double totalFare, Integer totalSeat, String busType, String cityName, String stateName, Double fareAverage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : agent, (mask & 2) != 0 ? null : totalFare, (mask & 4) != 0 ? null : totalSeat, (mask & 8) != 0 ? null : busType, (mask & 16) != 0 ? null : cityName, (mask & 32) != 0 ? null : stateName, (mask & 64) != 0 ? null : fareAverage);
        }

        public final String getAgent() {
            return this.agent;
        }

        public final String getBusType() {
            return this.busType;
        }

        public final String getCityName() {
            return this.cityName;
        }

        public final Double getFareAverage() {
            return this.fareAverage;
        }

        public final String getStateName() {
            return this.stateName;
        }

        @Override
        public boolean equals(Object obj) {
            // Past the same-reference check, all seven fields must match; Doubles compare through
            // Double.equals, so 0.0 and -0.0 count as different.
            if (this != obj) {
                if (obj instanceof AverageTicketPriceItem) {
                    AverageTicketPriceItem dataItem = (AverageTicketPriceItem) obj;
                    if (!Intrinsics.areEqual(this.agent, dataItem.agent) || !Intrinsics.areEqual(this.totalFare, dataItem.totalFare) ||
                            !Intrinsics.areEqual(this.totalSeat, dataItem.totalSeat) || !Intrinsics.areEqual(this.busType, dataItem.busType) ||
                            !Intrinsics.areEqual(this.cityName, dataItem.cityName) || !Intrinsics.areEqual(this.stateName, dataItem.stateName) ||
                            !Intrinsics.areEqual(this.fareAverage, dataItem.fareAverage)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String agent = this.agent;
            // Starts at 0 so that a null fareAverage adds nothing to the final sum.
            int fareAverageHash = 0;
            // Each field's hash, or 0 for null, is added and the total is multiplied by 31 before
            // the next field; all seven null gives 0.
            int result = (agent != null ? agent.hashCode() : 0) * 31;
            Double totalFare = this.totalFare;
            result = (result + (totalFare != null ? totalFare.hashCode() : 0)) * 31;
            Integer totalSeat = this.totalSeat;
            result = (result + (totalSeat != null ? totalSeat.hashCode() : 0)) * 31;
            String busType = this.busType;
            result = (result + (busType != null ? busType.hashCode() : 0)) * 31;
            String cityName = this.cityName;
            result = (result + (cityName != null ? cityName.hashCode() : 0)) * 31;
            String stateName = this.stateName;
            result = (result + (stateName != null ? stateName.hashCode() : 0)) * 31;
            Double fareAverage = this.fareAverage;
            if (fareAverage != null) {
                fareAverageHash = fareAverage.hashCode();
            }
            return result + fareAverageHash;
        }

        @Override
        public String toString() {
            // Fields print in constructor-parameter order, with null shown as null.
            return "DataItem(agent=" + this.agent + ", totalFare=" + this.totalFare + ", totalSeat=" + this.totalSeat + ", busType=" + this.busType + ", cityName=" + this.cityName + ", stateName=" + this.stateName + ", fareAverage=" + this.fareAverage + ")";
        }

    }
}
