/*
 * Decodes an on-time performance report with Gson: the top-level status and message wrap
 * OnTimeData, which holds one list of arrival statistics and one list of departure statistics.
 * Each statistics row pairs a count with an "Avg" companion for every punctuality bucket (early,
 * on time, fifteen to thirty, thirty to sixty, sixty plus) and for the NoArrival or Nodepature,
 * NoGPS, NoSchedule and NoActive buckets, alongside a TotalSchedule figure. Every value, counts
 * and averages alike, is a string exactly as sent, and the getters only hand them back.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OnTimeStatsResponse {
    /**
     * Null when "data" is missing; the two lists inside it may also be null, each independently of
     * the other.
     */
    @Expose
    @SerializedName(value = "data")
    private OnTimeData data;
    @Expose
    @SerializedName(value = "message")
    private String message;
    /**
     * Boxed, so an absent status is null rather than 0.
     */
    @Expose
    @SerializedName(value = "status")
    private Integer status;

    public OnTimeData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    public class ArrivalStats {
        /**
         * A count and its Avg partner are separate strings; nothing here checks that they agree or
         * derives one from the other, so any numeric use needs both parsed.
         */
        @Expose
        @SerializedName(value = "NoArrival")
        private String NoArrival;
        @Expose
        @SerializedName(value = "NoArrivalAvg")
        private String NoArrivalAvg;
        @Expose
        @SerializedName(value = "NoGPS")
        private String NoGPS;
        @Expose
        @SerializedName(value = "NoGPSAvg")
        private String NoGPSAvg;
        @Expose
        @SerializedName(value = "NoSchedule")
        private String NoSchedule;
        @Expose
        @SerializedName(value = "NoScheduleAvg")
        private String NoScheduleAvg;
        @Expose
        @SerializedName(value = "Earlyarrival")
        private String earlyarrival;
        @Expose
        @SerializedName(value = "EarlyarrivalAvg")
        private String earlyarrivalAvg;
        /**
         * The bucket keys "fifteentothirtyarrival", "sixtyplusarrival" and "thirtytosixtyarrival"
         * begin in lower case while the others begin in upper case; Gson matches keys
         * case-sensitively, so each must be kept exactly.
         */
        @Expose
        @SerializedName(value = "fifteentothirtyarrival")
        private String fifteentothirtyarrival;
        @Expose
        @SerializedName(value = "fifteentothirtyarrivalAvg")
        private String fifteentothirtyarrivalAvg;
        @Expose
        @SerializedName(value = "NoActive")
        private String noActive;
        @Expose
        @SerializedName(value = "NoActiveAvg")
        private String noActiveAvg;
        @Expose
        @SerializedName(value = "Ontimearrival")
        private String ontimearrival;
        @Expose
        @SerializedName(value = "OntimearrivalAvg")
        private String ontimearrivalAvg;
        @Expose
        @SerializedName(value = "sixtyplusarrival")
        private String sixtyplusarrival;
        @Expose
        @SerializedName(value = "sixtyplusarrivalAvg")
        private String sixtyplusarrivalAvg;
        @Expose
        @SerializedName(value = "thirtytosixtyarrival")
        private String thirtytosixtyarrival;
        @Expose
        @SerializedName(value = "thirtytosixtyarrivalAvg")
        private String thirtytosixtyarrivalAvg;
        /**
         * TotalSchedule is the one figure in this row without an Avg companion.
         */
        @Expose
        @SerializedName(value = "TotalSchedule")
        private String totalSchedule;

        /**
         * The getter names use camel case that differs from the keys; renaming a getter has no
         * effect on decoding.
         */
        public String getEarlyArrival() {
            return this.earlyarrival;
        }

        public String getEarlyArrivalAvg() {
            return this.earlyarrivalAvg;
        }

        public String getFifteenToThirtyArrival() {
            return this.fifteentothirtyarrival;
        }

        public String getFifteenToThirtyArrivalAvg() {
            return this.fifteentothirtyarrivalAvg;
        }

        public String getNoActive() {
            return this.noActive;
        }

        public String getNoActiveAvg() {
            return this.noActiveAvg;
        }

        public String getNoArrival() {
            return this.NoArrival;
        }

        public String getNoArrivalAvg() {
            return this.NoArrivalAvg;
        }

        public String getNoGPS() {
            return this.NoGPS;
        }

        public String getNoGPSAvg() {
            return this.NoGPSAvg;
        }

        public String getNoSchedule() {
            return this.NoSchedule;
        }

        public String getNoScheduleAvg() {
            return this.NoScheduleAvg;
        }

        public String getOntimeArrival() {
            return this.ontimearrival;
        }

        public String getOntimeArrivalAvg() {
            return this.ontimearrivalAvg;
        }

        public String getSixtyPlusArrival() {
            return this.sixtyplusarrival;
        }

        public String getSixtyPlusArrivalAvg() {
            return this.sixtyplusarrivalAvg;
        }

        public String getThirtyToSixtyArrival() {
            return this.thirtytosixtyarrival;
        }

        public String getThirtyToSixtyArrivalAvg() {
            return this.thirtytosixtyarrivalAvg;
        }

        public String getTotalSchedule() {
            return this.totalSchedule;
        }
    }

    /**
     * Mirrors ArrivalStats for departures and adds a StopBooking count with its Avg. Several keys
     * share names with ArrivalStats (NoGPS, NoSchedule, NoActive, TotalSchedule), but they are
     * decoded from separate arrays into separate classes, so their values never mix.
     */
    public class DepartureStats {
        @Expose
        @SerializedName(value = "NoGPS")
        private String NoGPS;
        @Expose
        @SerializedName(value = "NoGPSAvg")
        private String NoGPSAvg;
        @Expose
        @SerializedName(value = "NoSchedule")
        private String NoSchedule;
        @Expose
        @SerializedName(value = "NoScheduleAvg")
        private String NoScheduleAvg;
        /**
         * The key "Nodepature" must stay as written for decoding; getNoDeparture exposes it under
         * a different spelling.
         */
        @Expose
        @SerializedName(value = "Nodepature")
        private String Nodepature;
        @Expose
        @SerializedName(value = "NodepatureAvg")
        private String NodepatureAvg;
        @Expose
        @SerializedName(value = "StopBooking")
        private String StopBooking;
        @Expose
        @SerializedName(value = "StopBookingAvg")
        private String StopBookingAvg;
        /**
         * The "Departue" spelling runs through every departure bucket key and field, while the
         * getters spell it "Departure", so searching for a key by its getter name will not find
         * the JSON string.
         */
        @Expose
        @SerializedName(value = "EarlyDepartue")
        private String earlyDepartue;
        @Expose
        @SerializedName(value = "EarlyDepartueAvg")
        private String earlyDepartueAvg;
        @Expose
        @SerializedName(value = "fifteentothirtyDepartue")
        private String fifteentothirtyDepartue;
        @Expose
        @SerializedName(value = "fifteentothirtyDepartueAvg")
        private String fifteentothirtyDepartueAvg;
        @Expose
        @SerializedName(value = "NoActive")
        private String noActive;
        @Expose
        @SerializedName(value = "NoActiveAvg")
        private String noActiveAvg;
        @Expose
        @SerializedName(value = "OntimeDepartue")
        private String ontimeDepartue;
        @Expose
        @SerializedName(value = "OntimeDepartueAvg")
        private String ontimeDepartueAvg;
        /**
         * Here the key is "sixtyPlusDepartue" with a capital P, unlike "sixtyplusarrival" in
         * ArrivalStats; copying a key between the two classes must keep each one's own casing.
         */
        @Expose
        @SerializedName(value = "sixtyPlusDepartue")
        private String sixtyPlusDepartue;
        @Expose
        @SerializedName(value = "sixtyPlusDepartueAvg")
        private String sixtyPlusDepartueAvg;
        @Expose
        @SerializedName(value = "thirtytosixtyDepartue")
        private String thirtytosixtyDepartue;
        @Expose
        @SerializedName(value = "thirtytosixtyDepartueAvg")
        private String thirtytosixtyDepartueAvg;
        @Expose
        @SerializedName(value = "TotalSchedule")
        private String totalSchedule;

        public String getEarlyDeparture() {
            return this.earlyDepartue;
        }

        public String getEarlyDepartureAvg() {
            return this.earlyDepartueAvg;
        }

        public String getFifteenToThirtyDeparture() {
            return this.fifteentothirtyDepartue;
        }

        public String getFifteenToThirtyDepartureAvg() {
            return this.fifteentothirtyDepartueAvg;
        }

        public String getNoActive() {
            return this.noActive;
        }

        public String getNoActiveAvg() {
            return this.noActiveAvg;
        }

        public String getNoGPS() {
            return this.NoGPS;
        }

        public String getNoGPSAvg() {
            return this.NoGPSAvg;
        }

        public String getNoSchedule() {
            return this.NoSchedule;
        }

        public String getNoScheduleAvg() {
            return this.NoScheduleAvg;
        }

        public String getNoDeparture() {
            return this.Nodepature;
        }

        public String getNoDepartureAvg() {
            return this.NodepatureAvg;
        }

        public String getOntimeDeparture() {
            return this.ontimeDepartue;
        }

        public String getOntimeDepartureAvg() {
            return this.ontimeDepartueAvg;
        }

        public String getSixtyPlusDeparture() {
            return this.sixtyPlusDepartue;
        }

        public String getSixtyPlusDepartureAvg() {
            return this.sixtyPlusDepartueAvg;
        }

        /**
         * StopBooking exists only for departures; ArrivalStats has no counterpart.
         */
        public String getStopBooking() {
            return this.StopBooking;
        }

        public String getStopBookingAvg() {
            return this.StopBookingAvg;
        }

        public String getThirtyToSixtyDeparture() {
            return this.thirtytosixtyDepartue;
        }

        public String getThirtyToSixtyDepartureAvg() {
            return this.thirtytosixtyDepartueAvg;
        }

        public String getTotalSchedule() {
            return this.totalSchedule;
        }
    }

    /**
     * The two arrays are decoded independently, so their lengths and element order need not match;
     * pairing an arrival row with a departure row by index relies on the payload, not on this
     * class.
     */
    public class OnTimeData {
        @Expose
        @SerializedName(value = "GetOntimeArrival")
        private List<ArrivalStats> getOntimeArrival;
        @Expose
        @SerializedName(value = "GetOntimeDeparture")
        private List<DepartureStats> getOntimeDeparture;

        /**
         * Returns the list Gson built, or null if the key was absent.
         */
        public List<ArrivalStats> getOntimeArrival() {
            return this.getOntimeArrival;
        }

        public List<DepartureStats> getOntimeDeparture() {
            return this.getOntimeDeparture;
        }
    }
}
