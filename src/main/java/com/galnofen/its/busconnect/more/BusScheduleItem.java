package com.galnofen.its.busconnect.more;

/**
 * One schedule of the searched city pair, as the seat chart keeps it to step between the
 * schedules of the day. Built from the schedules stored by the route list.
 */
public class BusScheduleItem {

    private String routeTimeId, routeId, routeTime, routeName, busNo, startTime, mainTime;
    private Integer routeSelectPosition;
    private int routeCompanyId, isStopBooking, autoDeletePhoneBookMinutes, cdhAutoDeletePhoneTime, isSameDay,
            fromCityId, toCityId;
    private String busId, currentKM, scheduleCode, fromCity, toCity;

    public BusScheduleItem(String routeTimeId, String routeId, String routeTime, String routeName, String busNo,
                           String startTime, String mainTime, Integer routeSelectPosition, int routeCompanyId,
                           int isStopBooking, int autoDeletePhoneBookMinutes, int cdhAutoDeletePhoneTime,
                           int isSameDay, int fromCityId, int toCityId, String busId, String currentKM,
                           String scheduleCode, String fromCity, String toCity) {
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
        this.currentKM = currentKM;
        this.scheduleCode = scheduleCode;
        this.fromCity = fromCity;
        this.toCity = toCity;
    }

    public String getRouteTimeId() {
        return routeTimeId;
    }

    public String getRouteId() {
        return routeId;
    }

    public int getRouteCompanyId() {
        return routeCompanyId;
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
