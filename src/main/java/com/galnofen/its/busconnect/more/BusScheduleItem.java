/*
 * Carries one schedule as fixed values: the constructor sets every field once and there are no
 * setters, so an instance does not change after it is built. Gson fills the same fields from JSON
 * using the names in the annotations, and only some of the fields have getters.
 */
package com.galnofen.its.busconnect.more;

import com.google.gson.annotations.SerializedName;

/**
 * One bus schedule of the current search. SeatArrangementActivity builds it from the stored
 * schedule rows; SessionPrefs.getScheduleList reads it back from the schedule list's JSON, whose
 * keys the annotations name.
 */
public class BusScheduleItem {

    /**
     * The annotation value, not the Java field name, must match the JSON key exactly, case
     * included; renaming the field leaves the key unchanged.
     */
    @SerializedName("RouteTimeID")
    private String routeTimeId;
    @SerializedName("RouteID")
    private String routeId;
    @SerializedName("RouteTime")
    private String routeTime;
    @SerializedName("RouteName")
    private String routeName;
    @SerializedName("BusNo")
    private String busNo;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("MainTime")
    private String mainTime;
    /**
     * An Integer rather than an int, so it can hold null, while the int fields below always hold a
     * number.
     */
    @SerializedName("RouteSelectPosition")
    private Integer routeSelectPosition;
    /**
     * Gson fills each int field only from a JSON number or numeric text; a value such as "abc"
     * makes parsing fail.
     */
    @SerializedName("RouteCompanyID")
    private int routeCompanyId;
    @SerializedName("IsStopBooking")
    private int isStopBooking;
    @SerializedName("AutoDeletePhoneBookMinutes")
    private int autoDeletePhoneBookMinutes;
    @SerializedName("CDH_AutoDeletePhoneTime")
    private int cdhAutoDeletePhoneTime;
    @SerializedName("IsSameDay")
    private int isSameDay;
    @SerializedName("FromCityID")
    private int fromCityId;
    @SerializedName("ToCityID")
    private int toCityId;
    /**
     * Bus and route ids are text here while the city and company ids are ints, so a caller
     * comparing ids across these types must convert one side.
     */
    @SerializedName("BusID")
    private String busId;
    @SerializedName("CurrentKM")
    private String currentKm;
    @SerializedName("RT_ScheduleCode")
    private String rtScheduleCode;
    @SerializedName("FromCity")
    private String fromCity;
    @SerializedName("ToCity")
    private String toCity;

    /**
     * Arguments are positional and many share a type, so swapping two of them, such as routeId and
     * routeTime, still compiles but stores each value in the other's field.
     */
    public BusScheduleItem(String routeTimeId, String routeId, String routeTime, String routeName, String busNo,
                           String startTime, String mainTime, Integer routeSelectPosition, int routeCompanyId,
                           int isStopBooking, int autoDeletePhoneBookMinutes, int cdhAutoDeletePhoneTime,
                           int isSameDay, int fromCityId, int toCityId, String busId, String currentKm,
                           String rtScheduleCode, String fromCity, String toCity) {
        this.routeTimeId = routeTimeId;
        this.routeId = routeId;
        this.routeTime = routeTime;
        this.routeName = routeName;
        this.busNo = busNo;
        this.startTime = startTime;
        this.mainTime = mainTime;
        this.routeSelectPosition = routeSelectPosition;
        this.routeCompanyId = routeCompanyId;
        this.isStopBooking = isStopBooking;
        this.autoDeletePhoneBookMinutes = autoDeletePhoneBookMinutes;
        this.cdhAutoDeletePhoneTime = cdhAutoDeletePhoneTime;
        this.isSameDay = isSameDay;
        this.fromCityId = fromCityId;
        this.toCityId = toCityId;
        this.busId = busId;
        this.currentKm = currentKm;
        this.rtScheduleCode = rtScheduleCode;
        this.fromCity = fromCity;
        this.toCity = toCity;
    }

    public String getRouteTimeId() {
        return routeTimeId;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteTime() {
        return routeTime;
    }

    public int getRouteCompanyId() {
        return routeCompanyId;
    }

    public String getBusId() {
        return busId;
    }

    public int getAutoDeletePhoneBookMinutes() {
        return autoDeletePhoneBookMinutes;
    }

    public int getCdhAutoDeletePhoneTime() {
        return cdhAutoDeletePhoneTime;
    }

    public int getFromCityId() {
        return fromCityId;
    }

    public int getToCityId() {
        return toCityId;
    }

    public int getIsSameDay() {
        return isSameDay;
    }
}
