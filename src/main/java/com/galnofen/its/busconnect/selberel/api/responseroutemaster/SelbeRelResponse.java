/*
 * Holds the parsed form of a route detail reply: a status and message pair plus a data object with
 * eleven arrays describing a route and its schedule. Gson fills the fields by reflection from the
 * keys named in @SerializedName. Every scalar is a String, so times, dates, kilometres, allowances
 * and flags arrive unparsed and callers convert them. Five of the arrays are typed List<Object>,
 * so their entries come back as Gson's generic values (maps for objects, Double for numbers,
 * String, Boolean) rather than as typed records.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope has the same status, message and data keys as the lookup reply, but its data type
 * differs; a missing key leaves the field null.
 */
public class SelbeRelResponse {
	
	@Expose
	@SerializedName("data")
	private RouteData data;
	
	@Expose
	@SerializedName("message")
	private String message;
	
	@Expose
	@SerializedName("status")
	private String status;
	
	public RouteData getData() {
		return data;
	}
	public String getMessage() {
		return message;
	}
	public String getStatus() {
		return status;
	}
	
	/**
	 * An absent array key leaves its list null while an empty JSON array gives an empty list, so
	 * callers should tell these apart before iterating.
	 */
	public class RouteData {
		@Expose
		@SerializedName("ExtraRouteDate")
		private List<ExtraRouteDate> extraRouteDate;
		
		/**
		 * Unlike the typed Amenity list in the lookup reply, these amenities are untyped, so
		 * object entries arrive as maps keyed by the raw JSON names.
		 */
		@Expose
		@SerializedName("Amenities")
		private List<Object> amenities;
		
		@Expose
		@SerializedName("DaywiseRoute")
		private List<DaywiseRoute> daywiseRoute;
		
		@Expose
		@SerializedName("OneDayRouteTime")
		private List<OneDayRouteTime> oneDayRouteTime;
		
		/**
		 * The matrix and commission arrays share this untyped form; numbers inside them become
		 * Double, so an integer id such as 12 reads back as 12.0.
		 */
		@Expose
		@SerializedName("OneDayRouteTimeMatrix")
		private List<Object> oneDayRouteTimeMatrix;
		
		@Expose
		@SerializedName("RouteCommission")
		private List<Object> routeCommission;
		
		@Expose
		@SerializedName("RouteDetails")
		private List<RouteDetails> routeDetails;
		
		@Expose
		@SerializedName("RouteMatrix")
		private List<Object> routeMatrix;
		
		@Expose
		@SerializedName("RouteMiddleCity")
		private List<RouteMiddleCity> routeMiddleCity;
		
		@Expose
		@SerializedName("RouteTimeDetails")
		private List<RouteTimeDetails> routeTimeDetails;
		
		@Expose
		@SerializedName("RouteTimeMatrix")
		private List<Object> routeTimeMatrix;
		public List<ExtraRouteDate> getExtraRouteDate() {
			return extraRouteDate;
		}
		public List<DaywiseRoute> getDaywiseRoute() {
			return daywiseRoute;
		}
		public List<OneDayRouteTime> getOneDayRouteTime() {
			return oneDayRouteTime;
		}
		public List<Object> getOneDayRouteTimeMatrix() {
			return oneDayRouteTimeMatrix;
		}
		public List<Object> getRouteCommission() {
			return routeCommission;
		}
		public List<RouteDetails> getRouteDetails() {
			return routeDetails;
		}
		public List<Object> getRouteTimeMatrix() {
			return routeTimeMatrix;
		}
		public List<RouteTimeDetails> getRouteTimeDetails() {
			return routeTimeDetails;
		}
		public List<RouteMiddleCity> getRouteMiddleCity() {
			return routeMiddleCity;
		}
	}
	
	/**
	 * One row per route time, keyed by RT_RouteTimeID; RM_RouteID and RCB_ID use the same keys
	 * found on route details and control branch records, which lets rows be matched to them by
	 * equal strings.
	 */
	public class RouteTimeDetails{
		@Expose
		@SerializedName("RT_BusCategoryID")
		private String busCategoryId;
		
		/**
		 * RT_AMPM, RT_Hour and RT_Min are three separate strings, so building a clock time takes
		 * all three, each parsed by the caller.
		 */
		@Expose
		@SerializedName("RT_AMPM")
		private String ampm;
		
		@Expose
		@SerializedName("BusCategoryName")
		private String busCategoryName;
		
		@Expose
		@SerializedName("RT_B2C")
		private String b2c;
		
		/**
		 * RT_RouteType, RT_Category and RT_Cat are distinct keys bound to distinct fields;
		 * renaming one SerializedName moves only that value.
		 */
		@Expose
		@SerializedName("RT_RouteType")
		private String routeType;
		
		
		@Expose
		@SerializedName("RT_ScheduleCode")
		private String scheduleCode;
		
		@Expose
		@SerializedName("ArrangementName")
		private String arrangementName;
		
		@Expose
		@SerializedName("RT_BusType")
		private String busType;
		
		@Expose
		@SerializedName("FromTime")
		private String fromTime;
		
		@Expose
		@SerializedName("RT_Time")
		private String time;
		
		@Expose
		@SerializedName("BTM_BusType")
		private String btmBusType;
		
		@Expose
		@SerializedName("ControlBranchName")
		private String controlBranchName;
		
		@Expose
		@SerializedName("RT_AgentLogin")
		private String agentLogin;
		
		@Expose
		@SerializedName("TFM_TimeFormatID")
		private String timeFormatId;
		
		@Expose
		@SerializedName("RCB_ID")
		private String rcbId;
		
		/**
		 * KRT_KM is a distance kept as text; parsing a blank value with Integer.parseInt or
		 * Double.parseDouble throws NumberFormatException, so callers must guard it.
		 */
		@Expose
		@SerializedName("KRT_KM")
		private String km;
		
		@Expose
		@SerializedName("CUM_UserID")
		private String userId;
		
		/**
		 * Each row carries three date ranges, RT_FromDate/RT_ToDate,
		 * RT_DayWiseFromDate/RT_DayWiseToDate and RT_AltFromDate/RT_AltToDate, all raw strings
		 * with no format enforced here.
		 */
		@Expose
		@SerializedName("RT_FromDate")
		private String fromDate;
		
		@Expose
		@SerializedName("EndTimeDay")
		private String endTimeDay;
		
		@Expose
		@SerializedName("RT_ToDate")
		private String toDate;
		
		@Expose
		@SerializedName("RT_RouteNameAPIB2C")
		private String routeNameApib2c;
		
		@Expose
		@SerializedName("RT_Mean")
		private String mean;
		
		@Expose
		@SerializedName("RT_Category")
		private String category;
		
		@Expose
		@SerializedName("RT_Hour")
		private String hour;
		
		@Expose
		@SerializedName("RT_CleanerAllowance")
		private String cleanerAllowance;
		
		@Expose
		@SerializedName("RT_Min")
		private String min;
		
		@Expose
		@SerializedName("SubCompanyName")
		private String subCompanyName;
		
		@Expose
		@SerializedName("RT_Surcharges")
		private String surcharges;
		
		@Expose
		@SerializedName("RT_DayWiseFromDate")
		private String dayWiseFromDate;
		
		@Expose
		@SerializedName("RT_PriceZoneCityID")
		private String priceZoneCityId;
		
		/**
		 * RT_IsActive and the other RT_Is flags are strings, so tests against them compare text,
		 * not booleans.
		 */
		@Expose
		@SerializedName("RT_IsActive")
		private String isActive;
		
		@Expose
		@SerializedName("RT_AltToDate")
		private String altToDate;
		
		@Expose
		@SerializedName("RT_UseSameDate")
		private String useSameDate;
		
		@Expose
		@SerializedName("RT_SubCompanyPayment")
		private String subCompanyPayment;
		
		@Expose
		@SerializedName("RT_Count")
		private String count;
		
		@Expose
		@SerializedName("RT_DayWiseToDate")
		private String dayWiseToDate;
		
		@Expose
		@SerializedName("RT_General")
		private String general;
		
		@Expose
		@SerializedName("RT_Arrangement")
		private String arrangement;
		
		@Expose
		@SerializedName("RT_SubCompanyPaymentSeatWise")
		private String subCompanyPaymentSeatWise;
		
		@Expose
		@SerializedName("ToTime")
		private String toTime;
		
		@Expose
		@SerializedName("RT_IsNonStopSchedule")
		private String isNonStopSchedule;
		
		@Expose
		@SerializedName("RT_IsMainRouteFare")
		private String isMainRouteFare;
		
		@Expose
		@SerializedName("RM_RouteID")
		private String routeId;
		
		/**
		 * Driver and cleaner allowances are amounts as strings; joining RT_Driver1Allowance "100"
		 * and RT_Driver2Allowance "50" with + gives "10050", so parse them before adding.
		 */
		@Expose
		@SerializedName("RT_Driver1Allowance")
		private String driver1Allowance;
		
		@Expose
		@SerializedName("RT_RouteName")
		private String routeName;
		
		@Expose
		@SerializedName("RT_SubCompanyID")
		private String subCompanyId;
		
		@Expose
		@SerializedName("RT_Cat")
		private String cat;
		
		@Expose
		@SerializedName("RT_API")
		private String api;
		
		@Expose
		@SerializedName("RT_IsServiceTax")
		private String isServiceTax;
		
		@Expose
		@SerializedName("RT_RouteTimeID")
		private String routeTimeId;
		
		@Expose
		@SerializedName("RT_AltFromDate")
		private String altFromDate;
		
		@Expose
		@SerializedName("RT_RouteTimeCode")
		private String routeTimeCode;
		
		@Expose
		@SerializedName("RT_Driver2Allowance")
		private String driver2Allowance;
		
		public String getBusCategoryId() {
			return busCategoryId;
		}

		public String getBusCategoryName() {
			return busCategoryName;
		}

		public String getB2c() {
			return b2c;
		}

		public String getScheduleCode() {
			return scheduleCode;
		}

		public String getArrangementName() {
			return arrangementName;
		}

		public String getBusType() {
			return busType;
		}

		public String getBtmBusType() {
			return btmBusType;
		}

		public String getControlBranchName() {
			return controlBranchName;
		}

		public String getAgentLogin() {
			return agentLogin;
		}

		public String getRcbId() {
			return rcbId;
		}

		public String getKm() {
			return km;
		}

		public String getFromDate() {
			return fromDate;
		}

		public String getEndTimeDay() {
			return endTimeDay;
		}

		public String getToDate() {
			return toDate;
		}

		public String getCategory() {
			return category;
		}

		public String getHour() {
			return hour;
		}

		public String getCleanerAllowance() {
			return cleanerAllowance;
		}

		public String getMin() {
			return min;
		}

		public String getSubCompanyName() {
			return subCompanyName;
		}

		public String getSurcharges() {
			return surcharges;
		}

		public String getDayWiseFromDate() {
			return dayWiseFromDate;
		}

		public String getAltToDate() {
			return altToDate;
		}

		public String getSubCompanyPayment() {
			return subCompanyPayment;
		}

		public String getDayWiseToDate() {
			return dayWiseToDate;
		}

		public String getGeneral() {
			return general;
		}

		public String getArrangement() {
			return arrangement;
		}

		public String getSubCompanyPaymentSeatWise() {
			return subCompanyPaymentSeatWise;
		}

		public String getToTime() {
			return toTime;
		}

		public String getIsNonStopSchedule() {
			return isNonStopSchedule;
		}

		public String getIsMainRouteFare() {
			return isMainRouteFare;
		}

		public String getDriver1Allowance() {
			return driver1Allowance;
		}

		public String getSubCompanyId() {
			return subCompanyId;
		}

		public String getApi() {
			return api;
		}

		public String getIsServiceTax() {
			return isServiceTax;
		}

		public String getAltFromDate() {
			return altFromDate;
		}

		public String getDriver2Allowance() {
			return driver2Allowance;
		}

		/**
		 * Declared after the getters, yet Gson still binds RouteMinutes, because it matches fields
		 * by their annotated names, not by position in the class.
		 */
		@Expose
		@SerializedName("RouteMinutes")
		private String routeMinutes;

		public String getRouteMinutes() {
			return routeMinutes;
		}

		public String getAmpm() {
			return ampm;
		}
	}
	/**
	 * Stop records along a route; RMC_SrNo keeps the stop's sequence as a string, so sorting by it
	 * needs a numeric parse, since as text "10" sorts before "2".
	 */
	public class RouteMiddleCity{
		@Expose
		@SerializedName("RMC_CityID")
		private String cityId;
		
		@Expose
		@SerializedName("CM_CityName")
		private String cityName;
		
		@Expose
		@SerializedName("RM_RouteID")
		private String routeId;
		
		@Expose
		@SerializedName("RMC_SrNo")
		private String srNo;
		
		@Expose
		@SerializedName("StateCityName")
		private String stateCityName;
		
		@Expose
		@SerializedName("RMC_IsActive")
		private String isActive;

		public String getCityId() {
			return cityId;
		}

		public String getCityName() {
			return cityName;
		}
	}
	
	/**
	 * Route header; CM_CompanyID, BCM_BusCategoryID, BTM_BusTypeID and SC_ID use the same keys as
	 * the lookup reply's Route, BusCategory, BusType and SubCompany records, so their display
	 * names can be found by matching those strings.
	 */
	public class RouteDetails{
		@Expose
		@SerializedName("CM_CompanyID")
		private String cmCompanyId;
		
		@Expose
		@SerializedName("BCM_BusCategoryID")
		private String bcmBusCategoryId;
		
		@Expose
		@SerializedName("BTM_BusTypeID")
		private String btmBusTypeId;
		
		@Expose
		@SerializedName("CSAM_CompanyArrangementID")
		private String csamCompanyArrangementId;
		
		@Expose
		@SerializedName("RM_IsActive")
		private String isActive;
		
		@Expose
		@SerializedName("SC_ID")
		private String scId;
		
		@Expose
		@SerializedName("MR_MainRouteID")
		private String mainRouteId;
		
		@Expose
		@SerializedName("RM_FromCityID")
		private String fromCityId;
		
		@Expose
		@SerializedName("RM_AllowPhoneBooking")
		private String allowPhoneBooking;
		
		/**
		 * RM_AdvanceBookingMaxDay is a day count kept as text; a caller adding it to a date must
		 * parse it first, so "30" becomes 30.
		 */
		@Expose
		@SerializedName("RM_AdvanceBookingMaxDay")
		private String advanceBookingMaxDay;
		
		@Expose
		@SerializedName("RM_RouteCategory")
		private String routeCategory;
		
		@Expose
		@SerializedName("RM_ModifyDate")
		private String modifyDate;
		
		@Expose
		@SerializedName("RM_RouteID")
		private String routeId;
		
		@Expose
		@SerializedName("RM_ToCityID")
		private String toCityId;
		
		@Expose
		@SerializedName("RM_RouteCat")
		private String routeCat;
		
		@Expose
		@SerializedName("RM_CreatedDate")
		private String createdDate;
		
		@Expose
		@SerializedName("RM_RouteNameDisplay")
		private String routeNameDisplay;
		
		public String getAdvanceBookingMaxDay() {
			return advanceBookingMaxDay;
		}
		public String getFromCityId() {
			return fromCityId;
		}
		public String getToCityId() {
			return toCityId;
		}
		public String getAllowPhoneBooking() {
			return allowPhoneBooking;
		}
		
		
	}
	
	/**
	 * Carries the same RT_ keys as RouteTimeDetails plus JM_JourneyStartDate, but has no
	 * RouteMinutes field, so Gson skips a RouteMinutes key found in this array.
	 */
	public class OneDayRouteTime{
		
		@Expose
		@SerializedName("RT_BusCategoryID")
		private String busCategoryId;
		
		@Expose
		@SerializedName("RT_AMPM")
		private String ampm;
		
		@Expose
		@SerializedName("BusCategoryName")
		private String busCategoryName;
		
		@Expose
		@SerializedName("RT_B2C")
		private String b2c;
		
		@Expose
		@SerializedName("RT_RouteType")
		private String routeType;
		
		
		@Expose
		@SerializedName("RT_ScheduleCode")
		private String scheduleCode;
		
		@Expose
		@SerializedName("ArrangementName")
		private String arrangementName;
		
		@Expose
		@SerializedName("RT_BusType")
		private String busType;
		
		@Expose
		@SerializedName("FromTime")
		private String fromTime;
		
		@Expose
		@SerializedName("RT_Time")
		private String time;
		
		@Expose
		@SerializedName("BTM_BusType")
		private String btmBusType;
		
		@Expose
		@SerializedName("ControlBranchName")
		private String controlBranchName;
		
		@Expose
		@SerializedName("RT_AgentLogin")
		private String agentLogin;
		
		@Expose
		@SerializedName("TFM_TimeFormatID")
		private String timeFormatId;
		
		@Expose
		@SerializedName("RCB_ID")
		private String rcbId;
		
		@Expose
		@SerializedName("KRT_KM")
		private String km;
		
		@Expose
		@SerializedName("CUM_UserID")
		private String userId;
		
		@Expose
		@SerializedName("RT_FromDate")
		private String fromDate;
		
		@Expose
		@SerializedName("EndTimeDay")
		private String endTimeDay;
		
		@Expose
		@SerializedName("RT_ToDate")
		private String toDate;
		
		@Expose
		@SerializedName("RT_RouteNameAPIB2C")
		private String routeNameApib2c;
		
		@Expose
		@SerializedName("RT_Mean")
		private String mean;
		
		@Expose
		@SerializedName("RT_Category")
		private String category;
		
		@Expose
		@SerializedName("RT_Hour")
		private String hour;
		
		@Expose
		@SerializedName("RT_CleanerAllowance")
		private String cleanerAllowance;
		
		@Expose
		@SerializedName("RT_Min")
		private String min;
		
		@Expose
		@SerializedName("SubCompanyName")
		private String subCompanyName;
		
		@Expose
		@SerializedName("RT_Surcharges")
		private String surcharges;
		
		@Expose
		@SerializedName("RT_DayWiseFromDate")
		private String dayWiseFromDate;
		
		@Expose
		@SerializedName("RT_PriceZoneCityID")
		private String priceZoneCityId;
		
		@Expose
		@SerializedName("RT_IsActive")
		private String isActive;
		
		@Expose
		@SerializedName("RT_AltToDate")
		private String altToDate;
		
		@Expose
		@SerializedName("RT_UseSameDate")
		private String useSameDate;
		
		@Expose
		@SerializedName("RT_SubCompanyPayment")
		private String subCompanyPayment;
		
		@Expose
		@SerializedName("RT_Count")
		private String count;
		
		@Expose
		@SerializedName("RT_DayWiseToDate")
		private String dayWiseToDate;
		
		@Expose
		@SerializedName("RT_General")
		private String general;
		
		@Expose
		@SerializedName("RT_Arrangement")
		private String arrangement;
		
		@Expose
		@SerializedName("RT_SubCompanyPaymentSeatWise")
		private String subCompanyPaymentSeatWise;
		
		@Expose
		@SerializedName("ToTime")
		private String toTime;
		
		@Expose
		@SerializedName("RT_IsNonStopSchedule")
		private String isNonStopSchedule;
		
		@Expose
		@SerializedName("RT_IsMainRouteFare")
		private String isMainRouteFare;
		
		@Expose
		@SerializedName("RM_RouteID")
		private String routeId;
		
		@Expose
		@SerializedName("RT_Driver1Allowance")
		private String driver1Allowance;
		
		@Expose
		@SerializedName("RT_RouteName")
		private String routeName;
		
		@Expose
		@SerializedName("RT_SubCompanyID")
		private String subCompanyId;
		
		@Expose
		@SerializedName("RT_Cat")
		private String cat;
		
		@Expose
		@SerializedName("RT_API")
		private String api;
		
		@Expose
		@SerializedName("RT_IsServiceTax")
		private String isServiceTax;
		
		@Expose
		@SerializedName("RT_RouteTimeID")
		private String routeTimeId;
		
		@Expose
		@SerializedName("RT_AltFromDate")
		private String altFromDate;
		
		@Expose
		@SerializedName("RT_RouteTimeCode")
		private String routeTimeCode;
		
		@Expose
		@SerializedName("RT_Driver2Allowance")
		private String driver2Allowance;
		
		/**
		 * The journey start date is kept as text in whatever format the reply sends it.
		 */
		@Expose
		@SerializedName("JM_JourneyStartDate")
		private String jmJourneyStartDate;

		public String getJmJourneyStartDate() {
			return jmJourneyStartDate;
		}
		
	}
	
	/**
	 * Seven per-weekday strings; each getter adds an Rtd prefix but returns the plain weekday
	 * field for that day, so getRtdMonday returns the RTD_Monday value.
	 */
	public class DaywiseRoute {
		@Expose
		@SerializedName("RTD_Monday")
		private String monday;
		
		@Expose
		@SerializedName("RTD_Tuesday")
		private String tuesday;
		
		@Expose
		@SerializedName("RTD_Wednesday")
		private String wednesday;
		
		@Expose
		@SerializedName("RTD_Thursday")
		private String thursday;
	
		@Expose
		@SerializedName("RTD_Friday")
		private String friday;
	
		@Expose
		@SerializedName("RTD_Saturday")
		private String saturday;
		
		@Expose
		@SerializedName("RTD_Sunday")
		private String sunday;

		public String getRtdFriday() {
			return friday;
		}
		public String getRtdMonday() {
			return monday;
		}
		public String getRtdSaturday() {
			return saturday;
		}
		public String getRtdSunday() {
			return sunday;
		}
		public String getRtdThursday() {
			return thursday;
		}
		public String getRtdTuesday() {
			return tuesday;
		}
		public String getRtdWednesday() {
			return wednesday;
		}
		
	}
	/**
	 * Extra dated entries for a route time; RT_RouteTimeID uses the same key as RouteTimeDetails,
	 * so each entry can be matched to its schedule row by that string.
	 */
	public class ExtraRouteDate{
		
		@Expose
		@SerializedName("RM_RouteID")
		private String routeId;
		
		@Expose
		@SerializedName("RTM_IsActive")
		private String isActive;
		
		/**
		 * RTM_Date1 and RTM_Date are separate keys bound to separate fields, as are RM_RouteID and
		 * RM_RouteID1, so each pair may hold different values.
		 */
		@Expose
		@SerializedName("RTM_Date1")
		private String date1;
		public String getRtmDate1() {
			return date1;
		}
		
		@Expose
		@SerializedName("RTM_Date")
		private String date;
		
		@Expose
		@SerializedName("RTD_RouteTimeDateID")
		private String routeTimeDateId;
		
		@Expose
		@SerializedName("RT_RouteTimeID")
		private String routeTimeId;
		
		@Expose
		@SerializedName("RTM_CreatedDate")
		private String createdDate;
		
		@Expose
		@SerializedName("RM_RouteID1")
		private String routeId1;
		
	}
}
