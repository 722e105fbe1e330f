/*
 * Parses an occupancy-forecast reply into a status, a message and a list of per-route,
 * per-departure rows. Each row carries company, route, city and hub identifiers, pickup details,
 * seat totals and occupied seats, a booking amount and report labels, each filled from the key in
 * its annotation. None of these fields carry @Expose, so they parse only with a Gson instance that
 * does not require that annotation. Both classes override toString to print every field, including
 * those without getters, so the whole reply can be logged in one call.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OccupancyForecastResponse {

    public class OccupancyForecastItem {

        /**
         * Like companyName, dateRange, printBy and reportTitle, this has no getter and is visible
         * only through toString.
         */
        @SerializedName("ArrangementID")
        private int arrangementID;

        /**
         * Primitive numeric fields stay 0 when their key is missing or null, so a zero booking
         * amount or seat count may mean the reply had no value.
         */
        @SerializedName("BookingAmount")
        private double bookingAmount;

        @SerializedName("CM_CompanyID")
        private int cMCompanyID;

        @SerializedName("CompanyName")
        private String companyName;

        @SerializedName("dataOrder")
        private int dataOrder;

        @SerializedName("DateRange")
        private String dateRange;

        @SerializedName("FPickup")
        private String fPickup;

        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a number becomes a
         * Double, text a String, an object a map, and null stays null. Callers must check the type
         * before using it.
         */
        @SerializedName("Fare")
        private Object fare;

        @SerializedName("FromCityID")
        private int fromCityID;

        @SerializedName("IsStopBooking")
        private int isStopBooking;

        @SerializedName("OccupiedSeats")
        private int occupiedSeats;

        @SerializedName("PickupTime")
        private String pickupTime;

        @SerializedName("PrintBy")
        private String printBy;

        @SerializedName("RCB_HUB")
        private String rCBHUB;

        @SerializedName("RCB_ID")
        private int rCBID;

        @SerializedName("RM_RouteID")
        private int rMRouteID;

        @SerializedName("RT_RouteTime24")
        private String rTRouteTime24;

        @SerializedName("RT_RouteTimeID")
        private int rTRouteTimeID;

        @SerializedName("ReportTitle")
        private String reportTitle;

        @SerializedName("RequestDate")
        private String requestDate;

        @SerializedName("RouteCityName")
        private String routeCityName;

        @SerializedName("RouteName")
        private String routeName;

        @SerializedName("ToCityID")
        private int toCityID;

        @SerializedName("TotalSeats")
        private int totalSeats;

        public double getBookingAmount() {
            return bookingAmount;
        }

        public int getCMCompanyID() {
            return cMCompanyID;
        }

        public int getDataOrder() {
            return dataOrder;
        }

        public String getFPickup() {
            return fPickup;
        }

        public Object getFare() {
            return fare;
        }

        public int getFromCityID() {
            return fromCityID;
        }

        public int getIsStopBooking() {
            return isStopBooking;
        }

        public int getOccupiedSeats() {
            return occupiedSeats;
        }

        public String getPickupTime() {
            return pickupTime;
        }

        public String getRCBHUB() {
            return rCBHUB;
        }

        public int getRCBID() {
            return rCBID;
        }

        public int getRMRouteID() {
            return rMRouteID;
        }

        public String getRTRouteTime24() {
            return rTRouteTime24;
        }

        public int getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getRouteCityName() {
            return routeCityName;
        }

        public String getRouteName() {
            return routeName;
        }

        public int getToCityID() {
            return toCityID;
        }

        public int getTotalSeats() {
            return totalSeats;
        }

        @Override
        public String toString() {
            // Wraps every value in single quotes, so a null String prints as 'null' and a
            // primitive zero as '0'.
            return
                    "DataItem{" +
                            "arrangementID = '" + arrangementID + '\'' +
                            ",pickupTime = '" + pickupTime + '\'' +
                            ",rCB_HUB = '" + rCBHUB + '\'' +
                            ",cM_CompanyID = '" + cMCompanyID + '\'' +
                            ",toCityID = '" + toCityID + '\'' +
                            ",fPickup = '" + fPickup + '\'' +
                            ",fare = '" + fare + '\'' +
                            ",bookingAmount = '" + bookingAmount + '\'' +
                            ",rT_RouteTimeID = '" + rTRouteTimeID + '\'' +
                            ",dataOrder = '" + dataOrder + '\'' +
                            ",companyName = '" + companyName + '\'' +
                            ",dateRange = '" + dateRange + '\'' +
                            ",printBy = '" + printBy + '\'' +
                            ",requestDate = '" + requestDate + '\'' +
                            ",reportTitle = '" + reportTitle + '\'' +
                            ",rCB_ID = '" + rCBID + '\'' +
                            ",isStopBooking = '" + isStopBooking + '\'' +
                            ",routeCityName = '" + routeCityName + '\'' +
                            ",routeName = '" + routeName + '\'' +
                            ",occupiedSeats = '" + occupiedSeats + '\'' +
                            ",fromCityID = '" + fromCityID + '\'' +
                            ",rM_RouteID = '" + rMRouteID + '\'' +
                            ",totalSeats = '" + totalSeats + '\'' +
                            ",rT_RouteTime24 = '" + rTRouteTime24 + '\'' +
                            "}";
        }

    }

    @SerializedName("data")
    private ArrayList<OccupancyForecastItem> data;

    @SerializedName("message")
    private String message;

    /**
     * Primitive int, unlike the boxed Integer status in the other responses, so a missing status
     * reads as 0.
     */
    @SerializedName("status")
    private int status;

    public ArrayList<OccupancyForecastItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Embeds the list through its own toString, which in turn calls each row's toString, so
        // one call prints the full reply.
        return
                "GetOccupancyForcastResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

}
