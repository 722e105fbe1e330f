/*
 * Models the reply that carries occupancy, market-share and revenue figures: a status, a message
 * and one data object holding three lists of rows. Each class here is immutable once built.
 * All-null no-arg constructors let Gson create an instance and then write the final fields by
 * reflection from the JSON keys. Equality and hashing cover every field and compare nullable
 * values with Kotlin's Intrinsics.areEqual, so two decoded replies with the same content compare
 * equal. All figures stay Strings and are not parsed here.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use it for
 * OCCUPANCY DATA FOR
 * MARKET SHARE DATA
 * REVENUE DATA
 */
public final class OccupancyRevenueResponse {

    @SerializedName("data")
    private final OccupancyRevenueData data;

    @SerializedName("message")
    private final String message;

    @SerializedName("status")
    private final Integer status;

    public OccupancyRevenueResponse(OccupancyRevenueData data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    /**
     * Sets every field to null; Gson can start from this and overwrite only the keys present, so
     * any absent key stays null.
     */
    public OccupancyRevenueResponse() {
        this(null, null, null);
    }

    public final OccupancyRevenueData getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Labels the output GetOccRevenueDataResponse rather than the class name, so logs show
        // that label.
        return "GetOccRevenueDataResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        // Folds data, message and status in that order with a multiplier of 31, counting null as
        // 0. For example, null data, message "a" and null status give 0, then 97, then 97*31 =
        // 3007.
        int result = data == null ? 0 : data.hashCode();
        result = result * 31 + (message == null ? 0 : message.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        return result;
    }

    /**
     * Compares the same three fields that hashCode folds, each with null-safe equality, so two
     * nulls match and equal objects share a hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OccupancyRevenueResponse)) {
            return false;
        }
        OccupancyRevenueResponse that = (OccupancyRevenueResponse) other;
        if (!Intrinsics.areEqual(data, that.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        return true;
    }

    /**
     * Groups the three row lists; any list may be null when its key is missing. List equality
     * relies on each item class's own equals.
     */
    public static final class OccupancyRevenueData {

        @SerializedName("TravelsMarketShare")
        private final List<MarketShareItem> travelsMarketShare;

        @SerializedName("TravelsOccupancyBuses")
        private final List<OccupancyBusItem> travelsOccupancyBuses;

        @SerializedName("TravelsOccupancy")
        private final List<OccupancyItem> travelsOccupancy;

        public OccupancyRevenueData(List<MarketShareItem> travelsMarketShare, List<OccupancyBusItem> travelsOccupancyBuses, List<OccupancyItem> travelsOccupancy) {
            this.travelsMarketShare = travelsMarketShare;
            this.travelsOccupancyBuses = travelsOccupancyBuses;
            this.travelsOccupancy = travelsOccupancy;
        }

        /**
         * Starting point for Gson: all three lists null until their keys are decoded.
         */
        public OccupancyRevenueData() {
            this(null, null, null);
        }

        public final List<MarketShareItem> getTravelsMarketShare() {
            return travelsMarketShare;
        }

        public final List<OccupancyItem> getTravelsOccupancy() {
            return travelsOccupancy;
        }

        public final List<OccupancyBusItem> getTravelsOccupancyBuses() {
            return travelsOccupancyBuses;
        }

        @Override
        public String toString() {
            return "Data(travelsMarketShare=" + this.travelsMarketShare + ", travelsOccupancyBuses=" + this.travelsOccupancyBuses + ", travelsOccupancy=" + this.travelsOccupancy + ")";
        }

        @Override
        public int hashCode() {
            // Same fold as the outer hashCode, over the three lists. List.hashCode already
            // combines its elements, so each item's hashCode feeds into this value.
            int result = travelsMarketShare == null ? 0 : travelsMarketShare.hashCode();
            result = result * 31 + (travelsOccupancyBuses == null ? 0 : travelsOccupancyBuses.hashCode());
            result = result * 31 + (travelsOccupancy == null ? 0 : travelsOccupancy.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OccupancyRevenueData)) {
                return false;
            }
            OccupancyRevenueData that = (OccupancyRevenueData) other;
            if (!Intrinsics.areEqual(travelsMarketShare, that.travelsMarketShare)) {
                return false;
            }
            if (!Intrinsics.areEqual(travelsOccupancyBuses, that.travelsOccupancyBuses)) {
                return false;
            }
            if (!Intrinsics.areEqual(travelsOccupancy, that.travelsOccupancy)) {
                return false;
            }
            return true;
        }

        /**
         * One occupancy-per-bus row holding a booking figure as text; toString reports it as
         * TravelsOccupancyBusesItem.
         */
        public static final class OccupancyBusItem {

            @SerializedName("BookingPer")
            private final String bookingPer;

            public OccupancyBusItem(String bookingPer) {
                this.bookingPer = bookingPer;
            }

            public OccupancyBusItem() {
                this(null);
            }

            public final String getBookingPer() {
                return bookingPer;
            }

            @Override
            public String toString() {
                return "TravelsOccupancyBusesItem(bookingPer=" + this.bookingPer + ")";
            }

            @Override
            public int hashCode() {
                return bookingPer == null ? 0 : bookingPer.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OccupancyBusItem)) {
                    return false;
                }
                OccupancyBusItem that = (OccupancyBusItem) other;
                if (!Intrinsics.areEqual(bookingPer, that.bookingPer)) {
                    return false;
                }
                return true;
            }
        }

        /**
         * One market-share row of head, share and total, each kept as the raw String from the
         * JSON.
         */
        public static final class MarketShareItem {

            @SerializedName("Head")
            private final String head;

            @SerializedName("Share")
            private final String share;

            @SerializedName("Total")
            private final String total;

            /**
             * Argument order is head, total, share, unlike the field declaration order; positional
             * callers must pass total before share, and toString, hashCode and equals use the same
             * order.
             */
            public MarketShareItem(String head, String total, String share) {
                this.head = head;
                this.total = total;
                this.share = share;
            }

            public MarketShareItem() {
                this(null, null, null);
            }

            public final String getHead() {
                return head;
            }

            public final String getShare() {
                return share;
            }

            public final String getTotal() {
                return total;
            }

            @Override
            public String toString() {
                return "TravelsMarketShareItem(head=" + this.head + ", total=" + this.total + ", share=" + this.share + ")";
            }

            @Override
            public int hashCode() {
                // Folds head, total, share in turn. For example, head "a" with total and share
                // null gives 97, then 97*31 = 3007, then 3007*31 = 93217.
                int result = head == null ? 0 : head.hashCode();
                result = result * 31 + (total == null ? 0 : total.hashCode());
                result = result * 31 + (share == null ? 0 : share.hashCode());
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof MarketShareItem)) {
                    return false;
                }
                MarketShareItem that = (MarketShareItem) other;
                if (!Intrinsics.areEqual(head, that.head)) {
                    return false;
                }
                if (!Intrinsics.areEqual(total, that.total)) {
                    return false;
                }
                if (!Intrinsics.areEqual(share, that.share)) {
                    return false;
                }
                return true;
            }
        }

        /**
         * A single-value occupancy row with its total kept as text; its hash is the total's hash,
         * or 0 when the total is null.
         */
        public static final class OccupancyItem {

            @SerializedName("Total")
            private final String total;

            public OccupancyItem(String total) {
                this.total = total;
            }

            public OccupancyItem() {
                this(null);
            }

            public final String getTotal() {
                return total;
            }

            @Override
            public String toString() {
                return "TravelsOccupancyItem(total=" + this.total + ")";
            }

            @Override
            public int hashCode() {
                return total == null ? 0 : total.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OccupancyItem)) {
                    return false;
                }
                OccupancyItem that = (OccupancyItem) other;
                if (!Intrinsics.areEqual(total, that.total)) {
                    return false;
                }
                return true;
            }
        }
    }
}
