/*
 * Holds the reply of a PNR lookup after Gson decoding: a status, a message and a list of
 * BookingDetail rows with passenger, route, seat and contact fields. Values pass straight from
 * JSON keys to fields and out through the getters with no conversion.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PnrSearchResponse {
    /**
     * Null when "data" is absent and an empty list when it is an empty array; callers have to
     * handle both.
     */
    @Expose
    @SerializedName(value = "data")
    private List<BookingDetail> data = null;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Typed String here while the other replies use Integer, so a status check must compare text
     * rather than a number; Gson reads a JSON number into this field as its text.
     */
    @Expose
    @SerializedName(value = "status")
    private String status;

    public List<BookingDetail> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Every field is a String, IDs and dates included, so sorting or date arithmetic needs
     * explicit parsing.
     */
    public class BookingDetail {
        @Expose
        @SerializedName(value = "BL_Status")
        private String bLStatus;
        @Expose
        @SerializedName(value = "BTM_BookingTypeID")
        private String bTMBookingTypeID;
        @Expose
        @SerializedName(value = "BookedBy")
        private String bookedBy;
        @Expose
        @SerializedName(value = "BookingDate")
        private String bookingDate;
        /**
         * "Bording" is the payload's key spelling and must stay as written for decoding.
         */
        @Expose
        @SerializedName(value = "Bording")
        private String bording;
        @Expose
        @SerializedName(value = "CityTime")
        private String cityTime;
        @Expose
        @SerializedName(value = "Dropping")
        private String dropping;
        @Expose
        @SerializedName(value = "Email")
        private String email;
        @Expose
        @SerializedName(value = "FromCityName")
        private String fromCityName;
        @Expose
        @SerializedName(value = "JM_PhoneOnHold")
        private String jMPhoneOnHold;
        @Expose
        @SerializedName(value = "JourneyDate")
        private String journeyDate;
        @Expose
        @SerializedName(value = "PassengerName")
        private String passengerName;
        @Expose
        @SerializedName(value = "PhoneNo")
        private String phoneNo;
        /**
         * The key is all caps "PNRNO"; Gson matches keys case-sensitively, so "PnrNo" would not
         * fill this field.
         */
        @Expose
        @SerializedName(value = "PNRNO")
        private String pnrno;
        @Expose
        @SerializedName(value = "RT_ScheduleCode")
        private String rTScheduleCode;
        @Expose
        @SerializedName(value = "RouteNameDisplay")
        private String routeNameDisplay;
        @Expose
        @SerializedName(value = "RouteStartTime")
        private String routeStartTime;
        @Expose
        @SerializedName(value = "SeatNo")
        private String seatNo;
        @Expose
        @SerializedName(value = "ToCityName")
        private String toCityName;


        public String getBLStatus() {
            return this.bLStatus;
        }

        public String getBookedBy() {
            return this.bookedBy;
        }

        public String getJourneyDate() {
            return this.journeyDate;
        }

        public String getPassengerName() {
            return this.passengerName;
        }

        /**
         * The getter spelling differs from the key; renaming it does not affect decoding.
         */
        public String getPnrNo() {
            return this.pnrno;
        }

        public String getRTScheduleCode() {
            return this.rTScheduleCode;
        }

        public String getRouteNameDisplay() {
            return this.routeNameDisplay;
        }
    }

}
