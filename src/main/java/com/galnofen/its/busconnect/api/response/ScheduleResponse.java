/*
 * Describes a schedule-list reply as decoded by Gson: status, message and a list of RouteDetail
 * rows, each giving a bus's route, cities, times, fare text and booking values. Unlike the other
 * row classes, RouteDetail is a static nested class with a setter for every field, so callers can
 * create and change rows themselves. Three of its fields lack @Expose: id carries only a key name,
 * while RouteSelectPosition and spinner_adpt have no annotations at all.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScheduleResponse {
    /**
     * Null when "data" is missing; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<RouteDetail> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public List<RouteDetail> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * Static, so rows can be created with new RouteDetail() outside any ScheduleResponse.
     */
    public static class RouteDetail {

		@SerializedName("id")
		private long id;

		/**
		 * Primitive int, so an absent key leaves 0, which cannot be told apart from an explicit
		 * zero; the Integer fields further down read null instead.
		 */
		@Expose
		@SerializedName("AutoDeletePhoneBookMinutes")
		private int AutoDeletePhoneBookMinutes;

		public int getAutoDeletePhoneBookMinutes() {

			return AutoDeletePhoneBookMinutes;
		}

		public void setAutoDeletePhoneBookMinutes(int autoDeletePhoneBookMinutes) {
			AutoDeletePhoneBookMinutes = autoDeletePhoneBookMinutes;
		}


		@Expose
		@SerializedName("Availability")
		private String Availability;
		public String getAvailability() {
			return Availability;
		}
		public void setAvailability(String availability) {
			Availability = availability;
		}



		@Expose
		@SerializedName("BusID")
		private String busID;
		public String getBusID() {
			return busID;
		}
		public void setBusID(String busID) {
			this.busID = busID;
		}


		@Expose
		@SerializedName("BusNo")
		private String busNo;
		public String getBusNo() {
			return busNo;
		}
		public void setBusNo(String busNo) {
			this.busNo = busNo;
		}


		@Expose
		@SerializedName("CDH_AutoDeletePhoneTime")
		private int CDH_AutoDeletePhoneTime;
		public int getCDHAutoDeletePhoneTime() {
			return CDH_AutoDeletePhoneTime;
		}
		public void setCDHAutoDeletePhoneTime(int cdhAutoDeletePhoneTime) {
			CDH_AutoDeletePhoneTime = cdhAutoDeletePhoneTime;
		}


		@Expose
		@SerializedName("CurrentKM")
		private String currentKM;
		public String getCurrentKM() {
			return currentKM;
		}
		public void setCurrentKM(String currentKM) {
			this.currentKM = currentKM;
		}


		/**
		 * The fare arrives as preformatted text; no numeric fare is kept in this row.
		 */
		@Expose
		@SerializedName("FareString")
		private String FareString;
		public String getFareString() {
			return FareString;
		}
		public void setFareString(String fareString) {
			FareString = fareString;
		}


		@Expose
		@SerializedName("FromCity")
		private String FromCity;
		public String getFromCity() {
			return FromCity;
		}
		public void setFromCity(String fromCity) {
			FromCity = fromCity;
		}


		/**
		 * The city and hub IDs are int and default to 0 when missing, while routeID and
		 * routeTimeID are Integer and default to null; code that tests for absence must use the
		 * matching check.
		 */
		@Expose
		@SerializedName("FromCityID")
		private int FromCityID;
		public int getFromCityID() {
			return FromCityID;
		}
		public void setFromCityID(int fromCityID) {
			FromCityID = fromCityID;
		}


		@Expose
		@SerializedName("FromCityToCity")
		private String FromCityToCity;
		public String getFromCityToCity() {
			return FromCityToCity;
		}
		public void setFromCityToCity(String fromCityToCity) {
			FromCityToCity = fromCityToCity;
		}


		@Expose
		@SerializedName("HubID")
		private int HubID;
		public int getHubID() {
			return HubID;
		}
		public void setHubID(int hubID) {
			HubID = hubID;
		}



		public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}


		/**
		 * An int, whereas IsStopBooking below is a String, so comparisons on the two need
		 * different types.
		 */
		@Expose
		@SerializedName("IsSameDay")
		private int IsSameDay;
		public int getIsSameDay() {
			return IsSameDay;
		}
		public void setIsSameDay(int isSameDay) {
			IsSameDay = isSameDay;
		}


		@Expose
		@SerializedName("IsStopBooking")
		private String isStopBooking;
		public String getIsStopBooking() {
			return isStopBooking;
		}
		public void setIsStopBooking(String isStopBooking) {
			this.isStopBooking = isStopBooking;
		}


		/**
		 * MainTime, RouteTime and StartTime are separate raw strings; nothing here parses them or
		 * relates one to another.
		 */
		@Expose
		@SerializedName("MainTime")
		private String MainTime;
		public String getMainTime() {
			return MainTime;
		}
		public void setMainTime(String mainTime) {
			MainTime = mainTime;
		}



		@Expose
		@SerializedName("OrderBy")
		private String orderBy;

		public String getOrderBy() {
			return orderBy;
		}

		public void setOrderBy(String orderBy) {
			this.orderBy = orderBy;
		}

		@Expose
		@SerializedName("RM_RouteNameDisplay")
		private String RM_RouteNameDisplay;
		public String getRMRouteNameDisplay() {
			return RM_RouteNameDisplay;
		}
		public void setRMRouteNameDisplay(String rmRouteNameDisplay) {
			RM_RouteNameDisplay = rmRouteNameDisplay;
		}



		@Expose
		@SerializedName("RT_ScheduleCode")
		private String rTScheduleCode;

		public String getRTScheduleCode() {
			return rTScheduleCode;
		}

		public void setRTScheduleCode(String rTScheduleCode) {
			this.rTScheduleCode = rTScheduleCode;
		}



		@Expose
		@SerializedName("RouteCompanyID")
		private String routeCompanyID;

		public String getRouteCompanyID() {
			return routeCompanyID;
		}

		public void setRouteCompanyID(String routeCompanyID) {
			this.routeCompanyID = routeCompanyID;
		}


		@Expose
		@SerializedName("RouteID")
		private Integer routeID;

		public Integer getRouteID() {
			return routeID;
		}

		public void setRouteID(Integer routeID) {
			this.routeID = routeID;
		}

		@Expose
		@SerializedName("RouteName")
		private String routeName;

		public String getRouteName() {
			return routeName;
		}

		public void setRouteName(String routeName) {
			this.routeName = routeName;
		}

		/**
		 * No annotations: a default Gson maps it from a key named "RouteSelectPosition", while an
		 * expose-only Gson never fills it, and its value then comes only from
		 * setRouteSelectPosition, null until that is called.
		 */
		private Integer RouteSelectPosition;
		public Integer getRouteSelectPosition() {
			return RouteSelectPosition;
		}
		public void setRouteSelectPosition(Integer routeSelectPosition) {
			RouteSelectPosition = routeSelectPosition;
		}


		@Expose
		@SerializedName("RouteTime")
		private String routeTime;

		public String getRouteTime() {
			return routeTime;
		}

		public void setRouteTime(String routeTime) {
			this.routeTime = routeTime;
		}

		@Expose
		@SerializedName("RouteTimeID")
		private Integer routeTimeID;

		public Integer getRouteTimeID() {
			return routeTimeID;
		}

		public void setRouteTimeID(Integer routeTimeID) {
			this.routeTimeID = routeTimeID;
		}

		@Expose
		@SerializedName("StartTime")
		private String startTime;

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}


		@Expose
		@SerializedName("ToCity")
		private String ToCity;
		public String getToCity() {
			return ToCity;
		}
		public void setToCity(String toCity) {
			ToCity = toCity;
		}


		@Expose
		@SerializedName("ToCityID")
		private int ToCityID;

		public int getToCityID() {
			return ToCityID;
		}
		public void setToCityID(int toCityID) {
			ToCityID = toCityID;
		}

		/**
		 * Unannotated like RouteSelectPosition: under expose-only exclusion it holds only what
		 * setSpinnerAdpt stores and is null otherwise, while a default Gson would read a
		 * "spinner_adpt" key.
		 */
		private String spinner_adpt;

		public String getSpinnerAdpt() {
			return spinner_adpt;
		}

		public void setSpinnerAdpt(String spinnerAdpt) {
			spinner_adpt = spinnerAdpt;
		}


	}

}
