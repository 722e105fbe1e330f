/*
 * Decodes a passenger booking listing: a list of booking rows plus the reply's status and message.
 * Each row mixes journey details, seat and fare figures, crew and contact fields, and company
 * details, most kept as Strings. Fares and tax are primitive doubles and the passenger count and
 * PNR are primitive ints, so absent keys read as 0 rather than null. Gson fills the fields by
 * reflection from the annotated keys, and the classes offer getters but no setters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassengerBookingResponse {

	@SerializedName("data")
	private List<PassengerBooking> data;
	@SerializedName("status")
	private int status;
	@SerializedName("message")
	private String message;

	public List<PassengerBooking> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public class PassengerBooking {

		/**
		 * Typed as Object, so Gson picks the Java type from the JSON value: a string stays a
		 * String, a number becomes a Double (1234 arrives as 1234.0), an object becomes a Map and
		 * null stays null. Callers must check the type before using it.
		 */
		@SerializedName("BusNo")
		private Object busNo;
		@SerializedName("BookingType")
		private String bookingType;
		@SerializedName("PickUpName")
		private String pickUpName;
		@SerializedName("DropName")
		private String dropName;
		@SerializedName("AgentQuota")
		private String agentQuota;
		@SerializedName("PickupManName")
		private String pickupManName;
		@SerializedName("RouteTime")
		private String routeTime;
		@SerializedName("SeatNo")
		private String seatNo;
		/**
		 * BKGFARE, STAX and Fare are separate keys with separate getters; nothing here adds them
		 * together, so any total is worked out by the caller.
		 */
		@SerializedName("BKGFARE")
		private double bKGFARE;
		@SerializedName("STAX")
		private double sTAX;
		@SerializedName("BUM_UserName")
		private String bUMUserName;
		@SerializedName("ToCity")
		private String toCity;
		@SerializedName("FromCity")
		private String fromCity;
		@SerializedName("EmptySeat")
		private String emptySeat;
		@SerializedName("EmptySleeper")
		private String emptySleeper;
		@SerializedName("DM_PhoneNo2")
		private String dMPhoneNo2;
		@SerializedName("DM_Driver1")
		private String dMDriver1;
		@SerializedName("DM_PhoneNo")
		private String dMPhoneNo;
		@SerializedName("DM_Driver2")
		private String dMDriver2;
		@SerializedName("DM_PhoneNo1")
		private String dMPhoneNo1;
		@SerializedName("DM_Conductor1")
		private String dMConductor1;
		@SerializedName("DM_DriverName")
		private String dMDriverName;
		@SerializedName("DM_ConductorPhone")
		private String dMConductorPhone;
		@SerializedName("PM_PhoneNo")
		private String pMPhoneNo;
		@SerializedName("DM_DriverName1")
		private String dMDriverName1;
		@SerializedName("JM_Phone1")
		private String jMPhone1;
		@SerializedName("JM_TotalPassengers")
		private int jMTotalPassengers;
		@SerializedName("CM_CompanyAddress")
		private String cMCompanyAddress;
		/**
		 * An int here, whereas AgentReportResponse keeps JM_PNRNO as a String; a PNR that is not
		 * numeric or does not fit in an int fails the whole parse.
		 */
		@SerializedName("JM_PNRNO")
		private int jMPNRNO;
		@SerializedName("JourneyDate")
		private String journeyDate;
		@SerializedName("JM_TicketNo")
		private String jMTicketNo;
		@SerializedName("JM_PassengerName")
		private String jMPassengerName;
		@SerializedName("CM_CompanyName")
		private String cMCompanyName;
		@SerializedName("Fare")
		private double fare;
		@SerializedName("RouteName")
		private String routeName;
		@SerializedName("ReportUserName")
		private String reportUserName;
		@SerializedName("GroupBy")
		private String groupBy;
		@SerializedName("Remarks")
		private String remarks;

		public String getAgentQuota() {
			return agentQuota;
		}

		public double getBKGFARE() {
			return bKGFARE;
		}

		public String getBUMUserName() {
			return bUMUserName;
		}

		public String getBookingType() {
			return bookingType;
		}

		/**
		 * Returns whatever Object Gson built for BusNo, so the caller must check its runtime type
		 * first.
		 */
		public Object getBusNo() {
			return busNo;
		}

		public String getCMCompanyName() {
			return cMCompanyName;
		}

		public String getDMConductor1() {
			return dMConductor1;
		}

		public String getDMDriverName1() {
			return dMDriverName1;
		}

		public String getDMPhoneNo() {
			return dMPhoneNo;
		}

		public String getDropName() {
			return dropName;
		}

		public double getFare() {
			return fare;
		}

		public String getFromCity() {
			return fromCity;
		}

		public String getGroupBy() {
			return groupBy;
		}

		public int getJMPNRNO() {
			return jMPNRNO;
		}

		public String getJMPassengerName() {
			return jMPassengerName;
		}

		public String getJMPhone1() {
			return jMPhone1;
		}

		public String getJMTicketNo() {
			return jMTicketNo;
		}

		public int getJMTotalPassengers() {
			return jMTotalPassengers;
		}

		public String getPickUpName() {
			return pickUpName;
		}

		public String getPickupManName() {
			return pickupManName;
		}

		public String getRemarks() {
			return remarks;
		}

		public double getSTAX() {
			return sTAX;
		}

		public String getSeatNo() {
			return seatNo;
		}

		public String getToCity() {
			return toCity;
		}

	}

}
