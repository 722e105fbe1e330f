/*
 * Holds the Gson-decoded reply of a bus-checking query: a status code and message around a data
 * object that carries two lists, one of per-day checking counts and one of per-seat-type fare
 * rows. Decoding flows from the top-level object into CheckingData and from there into the two
 * element classes. Nothing is computed here; every getter returns its field exactly as Gson left
 * it, so any key the payload omits surfaces as null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BusCheckingResponse {
    /**
     * Null when the reply has no "data" key or sends JSON null, so callers must check it before
     * calling getBusCheckingDetail or getBusSeatTypeDetails.
     */
    @Expose
    @SerializedName(value = "data")
    private CheckingData data;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Boxed Integer rather than int, so a missing status reads as null instead of 0.
     */
    @Expose
    @SerializedName(value = "status")
    private Integer status;

    public CheckingData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * One element of the GetBusCheckingDetail array; the three bus counts are kept as the text the
     * payload sends, so comparing or summing them needs parsing first.
     */
    public class BusCheckingDetail {
        @Expose
        @SerializedName(value = "CheckedBus")
        private String checkedBus;
        @Expose
        @SerializedName(value = "Dayid")
        private Integer dayid;
        @Expose
        @SerializedName(value = "Daytext")
        private String daytext;
        @Expose
        @SerializedName(value = "JourneyDate")
        private String journeyDate;
        @Expose
        @SerializedName(value = "NotCheckedBus")
        private String notCheckedBus;
        @Expose
        @SerializedName(value = "TotalBus")
        private String totalBus;

        public String getCheckedBus() {
            return this.checkedBus;
        }

        public String getDayText() {
            return this.daytext;
        }

        public String getNotCheckedBus() {
            return this.notCheckedBus;
        }

        public String getTotalBus() {
            return this.totalBus;
        }
    }

    public class CheckingData {
        /**
         * Both lists stay null when their key is absent, while an empty JSON array gives an empty
         * list, so callers have to handle both cases.
         */
        @Expose
        @SerializedName(value = "GetBusCheckingDetail")
        private List<BusCheckingDetail> getBusCheckingDetail;
        @Expose
        @SerializedName(value = "GetBusSeatTypeDetails")
        private List<SeatTypeDetail> getBusSeatTypeDetails;

        public List<BusCheckingDetail> getBusCheckingDetail() {
            return this.getBusCheckingDetail;
        }

        public List<SeatTypeDetail> getBusSeatTypeDetails() {
            return this.getBusSeatTypeDetails;
        }
    }

    /**
     * One fare row per seat type; fares are strings like the counts above, while DayID, SeatTypeID
     * and TotalSeat decode as Integer.
     */
    public class SeatTypeDetail {
        /**
         * "AvaerageFare" must match the payload key letter for letter. Only the getter name
         * getDalbeTia is free to change.
         */
        @Expose
        @SerializedName(value = "AvaerageFare")
        private String avaerageFare;
        @Expose
        @SerializedName(value = "BusSeatType")
        private String busSeatType;
        @Expose
        @SerializedName(value = "BusSeatTypeColor")
        private String busSeatTypeColor;
        @Expose
        @SerializedName(value = "DateText")
        private String dateText;
        @Expose
        @SerializedName(value = "DayID")
        private Integer dayID;
        @Expose
        @SerializedName(value = "DayText")
        private String dayText;
        @Expose
        @SerializedName(value = "JourneyDate")
        private String journeyDate;
        @Expose
        @SerializedName(value = "SeatTypeID")
        private Integer seatTypeID;
        @Expose
        @SerializedName(value = "TotalFare")
        private String totalFare;
        @Expose
        @SerializedName(value = "TotalSeat")
        private Integer totalSeat;
        @Expose
        @SerializedName(value = "TypeMessage")
        private String typeMessage;

        /**
         * Returns the average-fare text read from the "AvaerageFare" key.
         */
        public String getDalbeTia() {
            return this.avaerageFare;
        }

        public String getBusSeatType() {
            return this.busSeatType;
        }

        public String getBusSeatTypeColor() {
            return this.busSeatTypeColor;
        }

        public String getDateText() {
            return this.dateText;
        }

        public String getDayText() {
            return this.dayText;
        }

        public String getTotalFare() {
            return this.totalFare;
        }
    }

}
