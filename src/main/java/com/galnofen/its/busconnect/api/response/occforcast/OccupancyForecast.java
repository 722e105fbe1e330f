/*
 * Holds one route time's occupancy forecast row, built through its constructor rather than by Gson
 * annotations. The row has route, hub, city and seat fields plus an ordered map of DailyOccupancy
 * values keyed by string. It extends the data-binding BaseObservable, but no shown member raises
 * change notifications. The fields are package-private, so code in the same package can read or
 * change them without going through the getters.
 */
package com.galnofen.its.busconnect.api.response.occforcast;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class OccupancyForecast extends BaseObservable {

    Integer CM_CompanyID;
    Integer RM_RouteID;
    Integer RT_RouteTimeID;
    String RouteName;
    String RCB_HUB;
    Integer RCB_ID;
    String RouteCityName;
    Integer dataOrder;
    Integer FromCityID;
    Integer ToCityID;
    String RequestDate;
    Integer TotalSeats;
    Integer OccupiedSeats;
    Integer IsStopBooking;
    Integer Fare;
    String RT_RouteTime24;
    Double BookingAmount;
    String FPickup;

    /**
     * Returns the very map passed to the constructor. Changes made to it by any holder show up
     * here.
     */
    public LinkedHashMap<String, DailyOccupancy> getDailyDataLinkedHashMap() {
        return dailyDataLinkedHashMap;
    }

    public String getFPickup() {
        return FPickup;
    }

    public Integer getRM_RouteID() {
        return RM_RouteID;
    }

    /**
     * The constructor does not set this list.
     */
    ArrayList<DailyOccupancy> dailyDataArrayList;

    /**
     * Because this is a LinkedHashMap, iteration follows the order in which the caller inserted
     * the entries.
     */
    LinkedHashMap<String,DailyOccupancy> dailyDataLinkedHashMap;

    /**
     * Stores every argument as given, with no null checks or copies. The map argument is kept by
     * reference.
     */
    public OccupancyForecast(Integer CM_CompanyID, Integer RM_RouteID, Integer RT_RouteTimeID, String routeName, String RCB_HUB, Integer RCB_ID, String routeCityName, Integer dataOrder, Integer fromCityID, Integer toCityID, String requestDate, Integer totalSeats, Integer occupiedSeats, Integer isStopBooking, Integer fare, String RT_RouteTime24, Double bookingAmount, String FPickup, LinkedHashMap<String,DailyOccupancy> dailyDataLinkedHashMap) {
        this.CM_CompanyID = CM_CompanyID;
        this.RM_RouteID = RM_RouteID;
        this.RT_RouteTimeID = RT_RouteTimeID;
        RouteName = routeName;
        this.RCB_HUB = RCB_HUB;
        this.RCB_ID = RCB_ID;
        RouteCityName = routeCityName;
        this.dataOrder = dataOrder;
        FromCityID = fromCityID;
        ToCityID = toCityID;
        RequestDate = requestDate;
        TotalSeats = totalSeats;
        OccupiedSeats = occupiedSeats;
        IsStopBooking = isStopBooking;
        Fare = fare;
        this.RT_RouteTime24 = RT_RouteTime24;
        BookingAmount = bookingAmount;
        this.FPickup = FPickup;
        this.dailyDataLinkedHashMap = dailyDataLinkedHashMap;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public String getRouteCityName() {
        return RouteCityName;
    }

    public String getRouteName() {
        return RouteName;
    }

    /**
     * This nested class is static, so DailyOccupancy values can be created before any
     * OccupancyForecast exists and then placed into its map.
     */
    public static class DailyOccupancy {


        Integer RMRouteID;
        Integer RTRouteTimeID;
        String RequestDate;
        Integer TotalSeats;
        Integer OccupiedSeats;
        Integer IsStopBooking;
        Integer Fare;
        String RT_RouteTime24;
        Double BookingAmount;
        String FPickup;

        /**
         * The RM_RouteID parameter goes into the RMRouteID field, which getRMRouteID reads back.
         */
        public DailyOccupancy(Integer RM_RouteID, Integer RTRouteTimeID, String requestDate, Integer totalSeats, Integer occupiedSeats, Integer isStopBooking, Integer fare, String RT_RouteTime24, Double bookingAmount, String FPickup) {
            this.RMRouteID = RM_RouteID;
            this.RTRouteTimeID = RTRouteTimeID;
            RequestDate = requestDate;
            TotalSeats = totalSeats;
            OccupiedSeats = occupiedSeats;
            IsStopBooking = isStopBooking;
            Fare = fare;
            this.RT_RouteTime24 = RT_RouteTime24;
            BookingAmount = bookingAmount;
            this.FPickup = FPickup;
        }

        /**
         * Like getTotalSeats, this returns a boxed Integer that may be null, so callers must check
         * before unboxing or dividing.
         */
        public Integer getOccupiedSeats() {
            return OccupiedSeats;
        }

        public Integer getRMRouteID() {
            return RMRouteID;
        }

        public Integer getTotalSeats() {
            return TotalSeats;
        }
    }
}
