/*
 * Turns one service reply in JSON into Java objects through Gson: a status code, a message and a
 * data block that holds lists of payment modes, drivers, bus types, banks, charge records, ID
 * proofs, collections, wallets, branches, cities, buses, booking types and login settings. Gson
 * fills every field by reflection, matching the JSON key named in each @SerializedName, so parsing
 * needs no constructors or setters. A caller reads getStatus and getMessage, then getData, then
 * one list, then the getters of each record in it. A key missing from the JSON leaves a boxed
 * field or a list null and a primitive field at zero. The nested record classes share no state,
 * and each list entry is a separate object.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed reply; its three fields sit side by side, so a caller can read the status and
 * message even when the data block is absent.
 */
public class BusConnectResponse{

	@Expose
	@SerializedName("data")
	private ResponseData data;

	@Expose
	@SerializedName("message")
	private String message;

	/**
	 * Boxed, so it is null when the reply has no "status" key; unboxing it straight into an int
	 * would then throw a NullPointerException.
	 */
	@Expose
	@SerializedName("status")
	private Integer status;

	/**
	 * Returns null when the reply lacks "data" or sends it as JSON null, so a caller must check it
	 * before asking it for any list.
	 */
	public ResponseData getData(){
		return data;
	}
	public String getMessage(){
		return message;
	}
	public Integer getStatus(){
		return status;
	}
	/**
	 * One payment mode entry from the "PaymentMode" list, holding an id and a display name.
	 */
	public static class PaymentMode{

		/**
		 * Kept as a String. Gson's string reading also accepts a JSON number and stores its text,
		 * so an id sent as 5 or as "5" reads back as "5" in either case.
		 */
		@Expose
		@SerializedName("PTM_ID")
		private String ptm_ID;

		@Expose
		@SerializedName("PTM_Name")
		private String ptm_Name;


		public String getPtmID(){
			return ptm_ID;
		}
		public String getPtmName(){
			return ptm_Name;
		}
	}
	/**
	 * One driver or conductor entry from the "DriverList" list. Every value is held as text,
	 * including the numeric-looking ID and the expiry date.
	 */
	public static class DriverConductor{

		@Expose
		@SerializedName("DCM_ContactNo")
		private String dcm_ContactNo;

		@Expose
		@SerializedName("DCM_DriverConductorCode")
		private String dcm_DriverConductorCode;

		@Expose
		@SerializedName("DCM_DriverConductorID")
		private String dcm_DriverConductorID;

		@Expose
		@SerializedName("DCM_Name")
		private String dcm_Name;

		@Expose
		@SerializedName("DriverConductorCodeName")
		private String driverConductorCodeName;

		/**
		 * Raw text taken as sent. No date parsing happens here, so a caller that compares expiry
		 * dates must parse the string in the server's format itself.
		 */
		@Expose
		@SerializedName("LicenseExpiryDate1")
		private String licenseExpiryDate1;


		public String getDcmContactNo(){
			return dcm_ContactNo;
		}
		public String getDcmDriverConductorCode(){
			return dcm_DriverConductorCode;
		}
		public String getDcmDriverConductorID(){
			return dcm_DriverConductorID;
		}
		public String getDriverConductorCodeName(){
			return driverConductorCodeName;
		}
		public String getLicenseExpiryDate1(){
			return licenseExpiryDate1;
		}
	}
	/**
	 * Bus type entry from "BusTypeList". Its fields are public and it has no getters, so other
	 * code reads btm_BusType and btm_BusTypeID directly, and renaming a field breaks those readers
	 * even though the JSON keys stay the same.
	 */
	public static  class BusType{
		@Expose
		@SerializedName("BTM_BusType")
		public String btm_BusType;

		@Expose
		@SerializedName("BTM_BusTypeID")
		public String btm_BusTypeID;
	}
	/**
	 * Bank entry from "BankList". Its getter names drop the BM_ prefix, so getBankName reads the
	 * value sent under "BM_BankName" and getBankId reads the value sent under "BM_ID".
	 */
	public static class BankDetail{

		@Expose
		@SerializedName("BM_BankName")
		private String bm_BankName;

		@Expose
		@SerializedName("BM_ID")
		private String bm_ID;

		public String getBankName(){
			return bm_BankName;
		}
		public String getBankId(){
			return bm_ID;
		}
	}
	/**
	 * Charge master entry from "CRList", holding a tax-inclusive amount, a GST value, an id and a
	 * name.
	 */
	public static class GeneralCrMaster{
		/**
		 * Integer, so Gson accepts a whole number such as 150 or 150.0, or the text "150". A
		 * fractional value such as 150.5 makes Gson throw and fails the whole parse, whereas
		 * GCRM_GST below is a Double and takes fractions.
		 */
		@Expose
		@SerializedName("GCRM_AmountIncludeTax")
		private Integer GCRM_AmountIncludeTax;

		@Expose
		@SerializedName("GCRM_GST")
		private Double GCRM_GST;

		@Expose
		@SerializedName("GCRM_ID")
		private String GCRM_ID;

		@Expose
		@SerializedName("GCRM_Name")
		private String GCRM_Name;

		public Integer getGCRMAmountIncludeTax(){
			return GCRM_AmountIncludeTax;
		}
		public Double getGCRMGST(){
			return GCRM_GST;
		}

		public String getGCRMID(){
			return GCRM_ID;
		}

		public String getGCRMName(){
			return GCRM_Name;
		}
	}
	/**
	 * ID proof entry from "IDProof". Its id is an Integer, while most other record ids in this
	 * file are Strings, so matching it against those needs a conversion.
	 */
	public static class IdProof{
		@Expose
		@SerializedName("PM_ID")
		private Integer PM_ID;

		@Expose
		@SerializedName("PM_ProofName")
		private String PM_ProofName;

		public Integer getPMID(){
			return PM_ID;
		}

		public String getPMProofName(){
			return PM_ProofName;
		}
	}
	/**
	 * Collection menu entry from "DailyCollection". IsMainScreen and MID have getters; IsOpen and
	 * ItemName are filled by Gson but are read by nothing in this class.
	 */
	public static class DailyCollection{

		@Expose
		@SerializedName("IsMainScreen")
		private String IsMainScreen;

		@Expose
		@SerializedName("IsOpen")
		private String IsOpen;

		@Expose
		@SerializedName("ItemName")
		private String ItemName;

		@Expose
		@SerializedName("MID")
		private String MID;

		public String getIsMainScreen(){
			return IsMainScreen;
		}

		public String getMID(){
			return MID;
		}
	}
	/**
	 * Wallet entry from "WalletDetails". Every value, including the IsWalletOTP flag, is held as a
	 * String, so a caller tests the flag by comparing text rather than as a boolean.
	 */
	public static class WalletDetail{

		@Expose
		@SerializedName("ID")
		private String ID;

		@Expose
		@SerializedName("IsWalletOTP")
		private String IsWalletOTP;

		@Expose
		@SerializedName("WalletName")
		private String WalletName;

		@Expose
		@SerializedName("Walletkey")
		private String Walletkey;
		public String getID(){
			return ID;
		}
		public String getIsWalletOTP(){
			return IsWalletOTP;
		}
		public String getWalletName(){
			return WalletName;
		}
		public String getWalletkey(){
			return Walletkey;
		}
	}
	/**
	 * Branch entry from "BranchMaster". The field names differ from the JSON keys: BranchID is
	 * filled from "BM_BranchID" and BranchName from "BM_BranchName". Only the annotation strings
	 * decide the mapping, so those strings must not change when a field is renamed.
	 */
	public static class BranchMaster{
		@Expose
		@SerializedName("BM_IsPrepaid")
		private String BM_IsPrepaid;

		@Expose
		@SerializedName("BM_BranchID")
		private String BranchID;

		@Expose
		@SerializedName("BM_BranchName")
		private String BranchName;

		public String getBMIsPrepaid(){
			return BM_IsPrepaid;
		}

		public String getBranchID(){
			return BranchID;
		}
		public String getBranchName(){
			return BranchName;
		}
	}
	/**
	 * Destination city entry from "ToCityDetail". Unlike most records here it has setters, so
	 * other code can build or change instances after parsing.
	 */
	public static class ToCityDetail{

		@Expose
		@SerializedName("CM_CityID")
		private Integer cMCityID;

		@Expose
		@SerializedName("CM_CityName")
		private String cMCityName;

		@SerializedName("id")
		private long id;

		public Integer getCMCityID(){
			return cMCityID;
		}
		public String getCMCityName(){
			return cMCityName;
		}
		public long getId(){
			return id;
		}
		public void setCMCityID(Integer cMCityID){
			this.cMCityID = cMCityID;
		}
		public void setCMCityName(String cMCityName){
			this.cMCityName = cMCityName;
		}
		public void setId(long id){
			this.id = id;
		}
	}
	/**
	 * Bus entry from "BusNoDetail", holding the bus number and id, insurance and policy data,
	 * document expiry dates, vehicle type, mileage limits and crew contacts. Each field has both a
	 * getter and a setter.
	 */
	public static class BusNoDetail{

		@Expose
		@SerializedName("BM_BusID")
		private Integer bMBusID;

		@Expose
		@SerializedName("BM_BusNo")
		private String bMBusNo;

		/**
		 * These four fields keep the JSON key as their Java name, while the rest use camel case,
		 * but their getters and setters all follow the getBM/setBM pattern, so a caller never sees
		 * the difference.
		 */
		@Expose
		@SerializedName("BM_BusInsuranceExpireDate")
		private String BM_BusInsuranceExpireDate;

		@Expose
		@SerializedName("BM_BusInsurenceFromCompany")
		private String BM_BusInsurenceFromCompany;

		@Expose
		@SerializedName("BM_BusPolicyType")
		private String BM_BusPolicyType;

		@Expose
		@SerializedName("BM_PolicyNumber")
		private String BM_PolicyNumber;

		@Expose
		@SerializedName("BM_AuthorizationExpire")
		private String bmAuthorizationExpire;

		@Expose
		@SerializedName("BM_ChassisNumber")
		private String bmChassisNumber;

		@Expose
		@SerializedName("BM_EngineNumber")
		private String bmEngineNumber;

		@Expose
		@SerializedName("BM_EnvironmentTaxExpire")
		private String bmEnvironmentTaxExpire;

		@Expose
		@SerializedName("BM_FCValidTo")
		private String bmFCValidTo;

		@Expose
		@SerializedName("BM_FitnessExpire")
		private String bmFitnessExpire;

		/**
		 * The mileage limits are Strings, even if the server sends numbers, because Gson stores a
		 * number's text in a String field. They must be parsed before any arithmetic, and a
		 * malformed value fails at that point rather than during JSON parsing.
		 */
		@Expose
		@SerializedName("BM_MaxMileage")
		private String bmMaxMileage;

		@Expose
		@SerializedName("BM_MinMileage")
		private String bmMinMileage;

		@Expose
		@SerializedName("BM_ModelNumber")
		private String bmModelNumber;

		@Expose
		@SerializedName("BM_PUCExpire")
		private String bmPUCExpire;

		@Expose
		@SerializedName("BM_PermitExpire")
		private String bmPermitExpire;

		@Expose
		@SerializedName("BM_RCExpire")
		private String bmRCExpire;

		@Expose
		@SerializedName("BM_RegistrationDate")
		private String bmRegistrationDate;

		@Expose
		@SerializedName("BM_TaxExpire")
		private String bmTaxExpire;

		@Expose
		@SerializedName("BM_TaxExpire2")
		private String bmTaxExpire2;

		@Expose
		@SerializedName("BM_VehicleType")
		private String bmVehicleType;

		@Expose
		@SerializedName("BM_VehicleTypeID")
		private String bmVehicleTypeID;

		@Expose
		@SerializedName("ConductorName")
		private String conductorName;

		/**
		 * An Integer here, while DriverConductor holds DCM_DriverConductorID as a String. Matching
		 * a bus to a driver entry therefore needs a conversion between the two.
		 */
		@Expose
		@SerializedName("DriverConductorID")
		private Integer driverConductorID;

		@Expose
		@SerializedName("DriverContactNo")
		private String driverContactNo;

		@Expose
		@SerializedName("DriverContactNo1")
		private String driverContactNo1;

		@Expose
		@SerializedName("DriverName")
		private String driverName;

		@SerializedName("id")
		private long id;

		public String getDriverContactNo1(){
			return driverContactNo1;
		}
		public String getDriverName(){
			return driverName;
		}
		public long getId(){
			return id;
		}
		/**
		 * The setters and getters below are interleaved rather than grouped. Each one reads or
		 * writes only its own field and does no validation, so nulls and any text are stored as
		 * given.
		 */
		public void setBMBusID(Integer bMBusID){
			this.bMBusID = bMBusID;
		}
		public void setBMBusNo(String bMBusNo){
			this.bMBusNo = bMBusNo;
		}
		public void setBMBusInsuranceExpireDate(String bmBusInsuranceExpireDate){
			this.BM_BusInsuranceExpireDate = bmBusInsuranceExpireDate;
		}
		public void setBMBusInsurenceFromCompany(String bmBusInsurenceFromCompany){
			this.BM_BusInsurenceFromCompany = bmBusInsurenceFromCompany;
		}
		public void setBMBusPolicyType(String bmBusPolicyType){
			this.BM_BusPolicyType = bmBusPolicyType;
		}
		public void setBMPolicyNumber(String bmPolicyNumber){
			this.BM_PolicyNumber = bmPolicyNumber;
		}
		public void setBmAuthorizationExpire(String bmAuthorizationExpire){
			this.bmAuthorizationExpire = bmAuthorizationExpire;
		}
		public void setBmChassisNumber(String bmChassisNumber){
			this.bmChassisNumber = bmChassisNumber;
		}
		public void setBmEngineNumber(String bmEngineNumber){
			this.bmEngineNumber = bmEngineNumber;
		}
		public void setBmEnvironmentTaxExpire(String bmEnvironmentTaxExpire){
			this.bmEnvironmentTaxExpire = bmEnvironmentTaxExpire;
		}
		public void setBmFCValidTo(String bmFCValidTo){
			this.bmFCValidTo = bmFCValidTo;
		}
		public void setBmFitnessExpire(String bmFitnessExpire){
			this.bmFitnessExpire = bmFitnessExpire;
		}
		public void setBmMaxMileage(String bmMaxMileage){
			this.bmMaxMileage = bmMaxMileage;
		}
		public void setBmMinMileage(String bmMinMileage){
			this.bmMinMileage = bmMinMileage;
		}
		public void setBmModelNumber(String bmModelNumber){
			this.bmModelNumber = bmModelNumber;
		}
		public void setBmPUCExpire(String bmPUCExpire){
			this.bmPUCExpire = bmPUCExpire;
		}
		public void setBmPermitExpire(String bmPermitExpire){
			this.bmPermitExpire = bmPermitExpire;
		}
		public void setBmRCExpire(String bmRCExpire){
			this.bmRCExpire = bmRCExpire;
		}
		public void setBmRegistrationDate(String bmRegistrationDate){
			this.bmRegistrationDate = bmRegistrationDate;
		}
		public void setBmTaxExpire(String bmTaxExpire){
			this.bmTaxExpire = bmTaxExpire;
		}
		public void setBmTaxExpire2(String bmTaxExpire2){
			this.bmTaxExpire2 = bmTaxExpire2;
		}
		public void setBmVehicleType(String bmVehicleType){
			this.bmVehicleType = bmVehicleType;
		}
		public void setBmVehicleTypeID(String bmVehicleTypeID){
			this.bmVehicleTypeID = bmVehicleTypeID;
		}
		public Integer getBMBusID(){
			return bMBusID;
		}
		public void setConductorName(String conductorName){
			this.conductorName = conductorName;
		}
		public String getBMBusNo(){
			return bMBusNo;
		}
		public void setDriverConductorID(Integer driverConductorID){
			this.driverConductorID = driverConductorID;
		}
		public String getBMBusInsuranceExpireDate(){
			return BM_BusInsuranceExpireDate;
		}
		public void setDriverContactNo(String driverContactNo){
			this.driverContactNo = driverContactNo;
		}
		public String getBMBusInsurenceFromCompany(){
			return BM_BusInsurenceFromCompany;
		}
		public void setDriverContactNo1(String driverContactNo1){
			this.driverContactNo1 = driverContactNo1;
		}
		public String getBMBusPolicyType(){
			return BM_BusPolicyType;
		}
		public void setDriverName(String driverName){
			this.driverName = driverName;
		}
		public String getBMPolicyNumber(){
			return BM_PolicyNumber;
		}
		public void setId(long id){
			this.id = id;
		}
		public String getBmAuthorizationExpire(){
			return bmAuthorizationExpire;
		}
		public String getBmChassisNumber(){
			return bmChassisNumber;
		}
		public String getBmEngineNumber(){
			return bmEngineNumber;
		}
		public String getBmEnvironmentTaxExpire(){
			return bmEnvironmentTaxExpire;
		}
		public String getBmFCValidTo(){
			return bmFCValidTo;
		}
		public String getBmFitnessExpire(){
			return bmFitnessExpire;
		}
		public String getBmMaxMileage(){
			return bmMaxMileage;
		}
		public String getBmMinMileage(){
			return bmMinMileage;
		}
		public String getBmModelNumber(){
			return bmModelNumber;
		}
		public String getBmPUCExpire(){
			return bmPUCExpire;
		}
		public String getBmPermitExpire(){
			return bmPermitExpire;
		}
		public String getBmRCExpire(){
			return bmRCExpire;
		}
		public String getBmRegistrationDate(){
			return bmRegistrationDate;
		}
		public String getBmTaxExpire(){
			return bmTaxExpire;
		}
		public String getBmTaxExpire2(){
			return bmTaxExpire2;
		}
		public String getBmVehicleType(){
			return bmVehicleType;
		}
		public String getBmVehicleTypeID(){
			return bmVehicleTypeID;
		}
		public String getConductorName(){
			return conductorName;
		}
		public Integer getDriverConductorID(){
			return driverConductorID;
		}
		public String getDriverContactNo(){
			return driverContactNo;
		}
	}
	/**
	 * Settings for the logged-in branch user, from "BranchLoginDetails": permission flags, display
	 * colours, report switches, branch and company identity, and payment charge rates. The flags
	 * mix String, Integer, int and double types. String flags must be compared as text; Integer
	 * flags are null when absent; int and double ones read 0 when absent, so absent and zero look
	 * alike.
	 */
	public static class BranchLoginDetail{

		@Expose
		@SerializedName("AdvanceDateShow")
		private Integer advanceDateShow;

		@Expose
		@SerializedName("AgentAccessMaster")
		private String agentAccessMaster;

		@Expose
		@SerializedName("AgentRechargeRequest")
		private String agentRechargeRequest;

		@Expose
		@SerializedName("AllowSetSeatPermanentHold")
		private String allowSetSeatPermanentHold;

		@Expose
		@SerializedName("AllowToChangeFare")
		private String allowToChangeFare;

		@Expose
		@SerializedName("AllowToShowAllBusDocument")
		private String allowToShowAllBusDocument;

		@Expose
		@SerializedName("AllowUserToSetSeatWiseFare")
		private String allowUserToSetSeatWiseFare;

		@Expose
		@SerializedName("AllowBooking_Cancel_ReportByRouteTime")
		private String AllowBooking_Cancel_ReportByRouteTime;

		@Expose
		@SerializedName("AllowBranchUserWiseCollection")
		private String AllowBranchUserWiseCollection;

		/**
		 * A primitive int, unlike most flags in this class. Its getter returns an Integer by
		 * autoboxing, so that getter never returns null, and a reply without this key yields 0.
		 */
		@Expose
		@SerializedName("AllowBranchWiseInquiryReport")
		private int AllowBranchWiseInquiryReport;

		@Expose
		@SerializedName("AllowCityDropWiseChart")
		private String AllowCityDropWiseChart;

		@Expose
		@SerializedName("AllowCityPickUpWiseChart")
		private String AllowCityPickUpWiseChart;

		@Expose
		@SerializedName("AllowMainRouteWiseChart")
		private String AllowMainRouteWiseChart;

		@Expose
		@SerializedName("AllowRouteTimeBookingMemo")
		private String AllowRouteTimeBookingMemo;

		@Expose
		@SerializedName("AllowSeatNumberWiseChart")
		private String AllowSeatNumberWiseChart;

		/**
		 * Boxed Integer flags such as this one come back null when the key is absent, so unboxing
		 * them into an int or comparing them with == 1 without a null check throws a
		 * NullPointerException.
		 */
		@Expose
		@SerializedName("AskOTPInLogin")
		private Integer AskOTPInLogin;

		@Expose
		@SerializedName("AveragepriceReport")
		private Integer AveragepriceReport;

		@Expose
		@SerializedName("BM_SubCompanyID")
		private String BM_SubCompanyID;

		@Expose
		@SerializedName("BankCardType")
		private String BankCardType;

		@Expose
		@SerializedName("BusScheduleSubCity")
		private String BusScheduleSubCity;

		@Expose
		@SerializedName("CDH_DiscountIfDoubleSeatBooked")
		private Integer CDH_DiscountIfDoubleSeatBooked;

		@Expose
		@SerializedName("CDH_FemaleSeatHalfColor")
		private String CDH_FemaleSeatHalfColor;

		@Expose
		@SerializedName("CDH_IsPaxTemperatureInReported")
		private String CDH_IsPaxTemperatureInReported;

		@Expose
		@SerializedName("CDH_PaxTemperatureInLabel")
		private String CDH_PaxTemperatureInLabel;

		@Expose
		@SerializedName("ES_PhoneValidationNeed")
		private Integer ES_PhoneValidationNeed;

		@Expose
		@SerializedName("EventTypeList")
		private String EventTypeList;

		@Expose
		@SerializedName("ExpenseBalanceTransfer")
		private String ExpenseBalanceTransfer;

		@Expose
		@SerializedName("GA_AllowInsertAccidentEntry")
		private String GA_AllowInsertAccidentEntry;

		@Expose
		@SerializedName("GA_AllowInsertDriverBar")
		private String GA_AllowInsertDriverBar;

		@Expose
		@SerializedName("GA_AllowInsertDriverLossRecovery")
		private String GA_AllowInsertDriverLossRecovery;

		@Expose
		@SerializedName("GA_AllowInsertGeneralCR")
		private String GA_AllowInsertGeneralCR;

		@Expose
		@SerializedName("GA_AllowModifyGeneralCR")
		private String GA_AllowModifyGeneralCR;

		@Expose
		@SerializedName("GA_AllowNonReported")
		private String gAAllowNonReported;

		@Expose
		@SerializedName("GA_AllowPhoneOnHoldSeat")
		private String gAAllowPhoneOnHoldSeat;

		@Expose
		@SerializedName("GA_AllowPrepaidBranchBooking")
		private String GA_AllowPrepaidBranchBooking;

		@Expose
		@SerializedName("GA_AllowToChangePhoneNoOnResendSMS")
		private String GA_AllowToChangePhoneNoOnResendSMS;

		@Expose
		@SerializedName("GA_AllowToSetLessPhoneCancelTime")
		private String GA_AllowToSetLessPhoneCancelTime;

		@Expose
		@SerializedName("GA_AskCancelBranchUser")
		private Integer GA_AskCancelBranchUser;

		/**
		 * A primitive int flag; an absent key reads as 0, the same as an explicit 0 from the
		 * server.
		 */
		@Expose
		@SerializedName("GA_ChartSMS")
		private int GA_ChartSMS;

		@Expose
		@SerializedName("GA_ShowAllToolTip")
		private String GA_ShowAllToolTip;

		@Expose
		@SerializedName("GA_ShowOnlineAgent")
		private String GA_ShowOnlineAgent;

		@Expose
		@SerializedName("ISModifyMenu")
		private String ISModifyMenu;

		@Expose
		@SerializedName("ISPNR")
		private String ISPNR;

		@Expose
		@SerializedName("IsAPIBookingNotification")
		private String IsAPIBookingNotification;

		@Expose
		@SerializedName("IsAdminLogin")
		private String IsAdminLogin;

		@Expose
		@SerializedName("IsAgentCreditEntry")
		private String IsAgentCreditEntry;

		@Expose
		@SerializedName("IsAllowContactPermission")
		private Integer IsAllowContactPermission;

		@Expose
		@SerializedName("IsAllowFareChange")
		private Integer isAllowFareChange;

		@Expose
		@SerializedName("IsAllowStopBooking")
		private Integer isAllowStopBooking;

		@Expose
		@SerializedName("IsAllowToBookPassengerLuggage")
		private int IsAllowToBookPassengerLuggage;

		@Expose
		@SerializedName("IsAskNTPCRReport")
		private String IsAskNTPCRReport;

		/**
		 * The JSON key is "OS_AskOTPOnReporting" but the field and its getter use
		 * IsAskOTPOnReporting. To trace a server key to a getter, search by the annotation string,
		 * not by the field name.
		 */
		@Expose
		@SerializedName("OS_AskOTPOnReporting")
		private int IsAskOTPOnReporting;

		@Expose
		@SerializedName("IsAssociationFare")
		private String IsAssociationFare;

		@Expose
		@SerializedName("IsAvailableRoutesDD")
		private String isAvailableRoutesDD;

		@Expose
		@SerializedName("IsBaggageInsurance")
		private String isBaggageInsurance;

		@Expose
		@SerializedName("IsBranchRecharge")
		private String isBranchRecharge;

		@Expose
		@SerializedName("IsBusCheckList")
		private String IsBusCheckList;

		@Expose
		@SerializedName("IsCreditVoucher")
		private String IsCreditVoucher;

		@Expose
		@SerializedName("IsDisplayBusNearByLocation")
		private String IsDisplayBusNearByLocation;

		/**
		 * Filled from the key "FemaleSeatFullColor", without the Is prefix that the field name and
		 * getIsFemaleSeatFullColor carry.
		 */
		@Expose
		@SerializedName("FemaleSeatFullColor")
		private String IsFemaleSeatFullColor;

		@Expose
		@SerializedName("IsHidePhoneNo")
		private String isHidePhoneNo;

		@Expose
		@SerializedName("IsHoldLog")
		private String IsHoldLog;

		@Expose
		@SerializedName("IsIssuedSorryCard")
		private Integer IsIssuedSorryCard;

		/**
		 * The key string and the field name differ here; only the key string decides which JSON
		 * value lands in this field, so it must match the server exactly.
		 */
		@Expose
		@SerializedName("IsMagicBocDashboard")
		private Integer IsMagicBoxDashboard;

		@Expose
		@SerializedName("IsNonReportedRemarks")
		private String IsNonReportedRemarks;

		@Expose
		@SerializedName("IsParcelDailyLuggageReport")
		private String IsParcelDailyLuggageReport;

		@Expose
		@SerializedName("IsPrepaidBranch")
		private String isPrepaidBranch;

		@Expose
		@SerializedName("IsPrepaidBranchDeposite")
		private String IsPrepaidBranchDeposite;

		@Expose
		@SerializedName("IsPrepaidBranchParcelRecharge")
		private String IsPrepaidBranchParcelRecharge;

		@Expose
		@SerializedName("IsRemarksComInQA")
		private String IsRemarksComInQA;

		@Expose
		@SerializedName("IsSelbeRel")
		private String IsSelbeRel;

		@Expose
		@SerializedName("IsShowAssociationFareCompanywise")
		private String IsShowAssociationFareCompanywise;

		@Expose
		@SerializedName("IsShowNextPreDate")
		private String IsShowNextPreDate;

		@Expose
		@SerializedName("IsShowSalesSummary")
		private String IsShowSalesSummary;

		/**
		 * The JSON key carries an OS_ prefix that the field drops. Being an int, it reads 0 when
		 * absent.
		 */
		@Expose
		@SerializedName("OS_IsUpperLowerChartInBusConnect")
		private int IsUpperLowerChartInBusConnect;

		@Expose
		@SerializedName("IsbluetoothPrinter")
		private Integer isbluetoothPrinter;

		@Expose
		@SerializedName("LowPriceSeatBGColor")
		private String lowPriceSeatBGColor;

		@Expose
		@SerializedName("MinimumFareCheck")
		private String MinimumFareCheck;

		@Expose
		@SerializedName("OS_AllowToBookTableInBusConnect")
		private String oSAllowToBookTableInBusConnect;

		@Expose
		@SerializedName("OS_AllowToFetchAllPaxDetail")
		private String oSAllowToFetchAllPaxDetail;

		@Expose
		@SerializedName("OS_DisplayTotalFareOnChart")
		private String OS_DisplayTotalFareOnChart;

		@Expose
		@SerializedName("OS_IsAllowDriverConductorFromApp")
		private String oSIsAllowDriverConductorFromApp;

		@Expose
		@SerializedName("OS_IsAllowQRCodeBooking")
		private int OS_IsAllowQRCodeBooking;

		@Expose
		@SerializedName("OS_IsAskIDProof")
		private Integer OS_IsAskIDProof;

		@Expose
		@SerializedName("OS_IsIDProofMandatory")
		private Integer OS_IsIDProofMandatory;

		@Expose
		@SerializedName("OS_IsIncludeRemotePaymentTDR")
		private int OS_IsIncludeRemotePaymentTDR;

		@Expose
		@SerializedName("OS_IsRemotePaymentTDR")
		private int OS_IsRemotePaymentTDR;

		/**
		 * A primitive double charge value that reads 0.0 when the key is absent. Gson also accepts
		 * whole numbers or numeric text for it.
		 */
		@Expose
		@SerializedName("OS_QRCodePaymentTDRCharge")
		private double OS_QRCodePaymentTDRCharge;

		/**
		 * Held as plain text exactly as received. Nothing in this class checks or compares it.
		 */
		@Expose
		@SerializedName("OTP")
		private String OTP;

		@Expose
		@SerializedName("PhoneStartCharacter")
		private String PhoneStartCharacter;

		@Expose
		@SerializedName("PickupID")
		private Integer pickupID;

		@Expose
		@SerializedName("PrepaidRecharge")
		private String prepaidRecharge;

		@Expose
		@SerializedName("PrepaidBranchRechargeRequest")
		private String prepaidBranchRechargeRequest;

		@Expose
		@SerializedName("PrepaidBranchFundTransfer")
		private String prepaidBranchFundTransfer;

		@Expose
		@SerializedName("QuickViewReport")
		private String quickViewReport;

		@Expose
		@SerializedName("SMSString")
		private String SMSString;

		@Expose
		@SerializedName("ShowAllBranchCollection")
		private String showAllBranchCollection;

		@Expose
		@SerializedName("ShowAllRoute")
		private String showAllRoute;

		@Expose
		@SerializedName("ShowBackDateDays")
		private Integer showBackDateDays;

		@Expose
		@SerializedName("ShowBusNearByLocation")
		private String ShowBusNearByLocation;

		@Expose
		@SerializedName("ShowButtonNonReportedWithMsg")
		private String showButtonNonReportedWithMsg;

		@Expose
		@SerializedName("ShowCategoryMaster")
		private String showCategoryMaster;

		@Expose
		@SerializedName("ShowDocExpireNotification")
		private String showDocExpireNotification;

		@Expose
		@SerializedName("ShowOccupancyReport")
		private String showOccupancyReport;

		@Expose
		@SerializedName("ShowPickupVan")
		private String showPickupVan;

		@Expose
		@SerializedName("ShowPssAlternetNo")
		private String showPssAlternetNo;

		@Expose
		@SerializedName("ShowRateOnSeat")
		private String showRateOnSeat;

		@Expose
		@SerializedName("ShowReservationChart")
		private String showReservationChart;

		@Expose
		@SerializedName("ShowRouteNotification")
		private String showRouteNotification;

		@Expose
		@SerializedName("ShowServiceMasterNotification")
		private String showServiceMasterNotification;

		/**
		 * A primitive double rate that reads 0.0 when the key is absent, so a caller cannot tell a
		 * missing rate from a zero rate.
		 */
		@Expose
		@SerializedName("TDRRate")
		private double TDRRate;

		@Expose
		@SerializedName("TicketCancel")
		private String TicketCancel;

		@Expose
		@SerializedName("TimeWiseBranchMemo")
		private String TimeWiseBranchMemo;

		@Expose
		@SerializedName("VehicleRental")
		private Integer vehicleRental;

		@Expose
		@SerializedName("BranchCityName")
		private String branchCityName;

		@Expose
		@SerializedName("BranchCode")
		private String branchCode;

		@Expose
		@SerializedName("BranchID")
		private Integer branchID;

		@Expose
		@SerializedName("BranchName")
		private String branchName;

		@Expose
		@SerializedName("BranchUserID")
		private Integer branchUserID;

		@Expose
		@SerializedName("BranchUserName")
		private String branchUserName;

		@Expose
		@SerializedName("BusSchedule")
		private String busSchedule;

		@Expose
		@SerializedName("CityID")
		private Integer cityID;

		@Expose
		@SerializedName("CollectionReport")
		private String collectionReport;

		@Expose
		@SerializedName("CompanyID")
		private Integer companyID;

		@Expose
		@SerializedName("CompanyName")
		private String companyName;

		/**
		 * The server's current date, kept as unparsed text in whatever format the reply uses.
		 */
		@Expose
		@SerializedName("CurrentDate")
		private String currentDate;

		@Expose
		@SerializedName("DisplayPhoneNoInBusConnect")
		private String displayPhoneNoInBusConnect;

		/**
		 * The getters below are interleaved in no field order. Each returns its field unchanged,
		 * so a String flag comes back exactly as sent and a boxed Integer can be null.
		 */
		public String getBusScheduleSubCity(){
			return BusScheduleSubCity;
		}
		public String getIsPrepaidBranch(){
			return isPrepaidBranch;
		}
		public Integer getCDHDiscountIfDoubleSeatBooked(){
			return CDH_DiscountIfDoubleSeatBooked;
		}
		public String getIsPrepaidBranchDeposite(){
			return IsPrepaidBranchDeposite;
		}
		public String getCDHFemaleSeatHalfColor(){
			return CDH_FemaleSeatHalfColor;
		}
		public String getIsPrepaidBranchParcelRecharge(){
			return IsPrepaidBranchParcelRecharge;
		}
		public String getCDHIsPaxTemperatureInReported(){
			return CDH_IsPaxTemperatureInReported;
		}
		public String getIsRemarksComInQA(){
			return IsRemarksComInQA;
		}
		public String getCDHPaxTemperatureInLabel(){
			return CDH_PaxTemperatureInLabel;
		}
		public String getIsSelbeRel(){
			return IsSelbeRel;
		}
		public Integer getCityID(){
			return cityID;
		}
		public String getIsShowAssociationFareCompanywise(){
			return IsShowAssociationFareCompanywise;
		}
		public String getCollectionReport(){
			return collectionReport;
		}
		public String getIsShowNextPreDate(){
			return IsShowNextPreDate;
		}
		public Integer getCompanyID(){
			return companyID;
		}
		public String getIsShowSalesSummary(){
			return IsShowSalesSummary;
		}
		public String getCompanyName(){
			return companyName;
		}
		public int getIsUpperLowerChartInBusConnect(){
			return IsUpperLowerChartInBusConnect;
		}
		public String getDisplayPhoneNoInBusConnect(){
			return displayPhoneNoInBusConnect;
		}
		public String getLowPriceSeatBGColor(){
			return lowPriceSeatBGColor;
		}
		public Integer getESPhoneValidationNeed(){
			return ES_PhoneValidationNeed;
		}
		public String getMinimumFareCheck(){
			return MinimumFareCheck;
		}
		public String getEventTypeList(){
			return EventTypeList;
		}
		public String getOSAllowToBookTableInBusConnect(){
			return oSAllowToBookTableInBusConnect;
		}
		public String getExpenseBalanceTransfer(){
			return ExpenseBalanceTransfer;
		}
		public String getOSAllowToFetchAllPaxDetail(){
			return oSAllowToFetchAllPaxDetail;
		}
		public String getGAAllowNonReported(){
			return gAAllowNonReported;
		}
		public String getOSIsAllowDriverConductorFromApp(){
			return oSIsAllowDriverConductorFromApp;
		}
		public String getGAAllowPhoneOnHoldSeat(){
			return gAAllowPhoneOnHoldSeat;
		}
		public String getOSDisplayTotalFareOnChart(){
			return OS_DisplayTotalFareOnChart;
		}
		public String getGAAllowInsertAccidentEntry(){
			return GA_AllowInsertAccidentEntry;
		}
		public int getOSIsAllowQRCodeBooking(){
			return OS_IsAllowQRCodeBooking;
		}
		public String getGAAllowInsertDriverBar(){
			return GA_AllowInsertDriverBar;
		}
		public Integer getOSIsAskIDProof(){
			return OS_IsAskIDProof;
		}
		public String getGAAllowInsertDriverLossRecovery(){
			return GA_AllowInsertDriverLossRecovery;
		}
		public Integer getOSIsIDProofMandatory(){
			return OS_IsIDProofMandatory;
		}
		public String getGAAllowInsertGeneralCR(){
			return GA_AllowInsertGeneralCR;
		}
		public int getOSIsIncludeRemotePaymentTDR(){
			return OS_IsIncludeRemotePaymentTDR;
		}
		public String getGAAllowModifyGeneralCR(){
			return GA_AllowModifyGeneralCR;
		}
		public int getOSIsRemotePaymentTDR(){
			return OS_IsRemotePaymentTDR;
		}
		public String getGAAllowPrepaidBranchBooking(){
			return GA_AllowPrepaidBranchBooking;
		}
		public double getOSQRCodePaymentTDRCharge(){
			return OS_QRCodePaymentTDRCharge;
		}
		public String getGAAllowToChangePhoneNoOnResendSMS(){
			return GA_AllowToChangePhoneNoOnResendSMS;
		}
		public String getOTP(){
			return OTP;
		}
		public String getGAAllowToSetLessPhoneCancelTime(){
			return GA_AllowToSetLessPhoneCancelTime;
		}
		public String getPhoneStartCharacter(){
			return PhoneStartCharacter;
		}
		public Integer getGAAskCancelBranchUser(){
			return GA_AskCancelBranchUser;
		}
		public Integer getPickupID(){
			return pickupID;
		}
		public int getGAChartSMS(){
			return GA_ChartSMS;
		}
		public String getPrepaidRecharge(){
			return prepaidRecharge;
		}
		public String getPrepaidBranchRechargeRequest(){
			return prepaidBranchRechargeRequest;
		}
		public String getPrepaidBranchFundTransfer(){
			return prepaidBranchFundTransfer;
		}
		public String getGAShowAllToolTip(){
			return GA_ShowAllToolTip;
		}
		public String getQuickViewReport(){
			return quickViewReport;
		}
		public Integer getAdvanceDateShow(){
			return advanceDateShow;
		}
		public String getGAShowOnlineAgent(){
			return GA_ShowOnlineAgent;
		}
		public String getShowAllBranchCollection(){
			return showAllBranchCollection;
		}
		public String getAgentAccessMaster(){
			return agentAccessMaster;
		}
		public String getISModifyMenu(){
			return ISModifyMenu;
		}
		public String getShowAllRoute(){
			return showAllRoute;
		}
		public String getAgentRechargeRequest(){
			return agentRechargeRequest;
		}
		public String getISPNR(){
			return ISPNR;
		}
		public Integer getShowBackDateDays(){
			return showBackDateDays;
		}
		public String getAllowBookingCancelReportByRouteTime(){
			return AllowBooking_Cancel_ReportByRouteTime;
		}
		public String getIsAPIBookingNotification(){
			return IsAPIBookingNotification;
		}
		public String getShowBusNearByLocation(){
			return ShowBusNearByLocation;
		}
		public String getAllowBranchUserWiseCollection(){
			return AllowBranchUserWiseCollection;
		}
		public String getIsAdminLogin(){
			return IsAdminLogin;
		}
		public String getShowButtonNonReportedWithMsg(){
			return showButtonNonReportedWithMsg;
		}
		/**
		 * The field is a primitive int, so this Integer getter autoboxes it and never returns
		 * null; an absent key gives 0.
		 */
		public Integer getAllowBranchWiseInquiryReport(){
			return AllowBranchWiseInquiryReport;
		}
		public String getIsAgentCreditEntry(){
			return IsAgentCreditEntry;
		}
		public String getShowCategoryMaster(){
			return showCategoryMaster;
		}
		public String getAllowCityDropWiseChart(){
			return AllowCityDropWiseChart;
		}
		public Integer getIsAllowContactPermission(){
			return IsAllowContactPermission;
		}
		public String getShowDocExpireNotification(){
			return showDocExpireNotification;
		}
		public String getAllowCityPickUpWiseChart(){
			return AllowCityPickUpWiseChart;
		}
		public Integer getIsAllowFareChange(){
			return isAllowFareChange;
		}
		public String getShowOccupancyReport(){
			return showOccupancyReport;
		}
		public String getAllowMainRouteWiseChart(){
			return AllowMainRouteWiseChart;
		}
		public Integer getIsAllowStopBooking(){
			return isAllowStopBooking;
		}
		public String getShowPickupVan(){
			return showPickupVan;
		}
		public String getAllowRouteTimeBookingMemo(){
			return AllowRouteTimeBookingMemo;
		}
		public int getIsAllowToBookPassengerLuggage(){
			return IsAllowToBookPassengerLuggage;
		}
		public String getShowPssAlternetNo(){
			return showPssAlternetNo;
		}
		public String getAllowSeatNumberWiseChart(){
			return AllowSeatNumberWiseChart;
		}
		public String getIsAskNTPCRReport(){
			return IsAskNTPCRReport;
		}
		public String getShowRateOnSeat(){
			return showRateOnSeat;
		}
		public String getAllowSetSeatPermanentHold(){
			return allowSetSeatPermanentHold;
		}
		public int getIsAskOTPOnReporting(){
			return IsAskOTPOnReporting;
		}
		public String getShowReservationChart(){
			return showReservationChart;
		}
		public String getAllowToChangeFare(){
			return allowToChangeFare;
		}
		public String getIsAssociationFare(){
			return IsAssociationFare;
		}
		public String getShowRouteNotification(){
			return showRouteNotification;
		}
		public String getAllowToShowAllBusDocument(){
			return allowToShowAllBusDocument;
		}
		public String getIsAvailableRoutesDD(){
			return isAvailableRoutesDD;
		}
		public String getShowServiceMasterNotification(){
			return showServiceMasterNotification;
		}
		public String getAllowUserToSetSeatWiseFare(){
			return allowUserToSetSeatWiseFare;
		}
		public String getIsBaggageInsurance(){
			return isBaggageInsurance;
		}
		/**
		 * Returns the primitive rate directly, 0.0 when the reply omits "TDRRate".
		 */
		public double getTDRRate(){
			return TDRRate;
		}
		public Integer getAskOTPInLogin(){
			return AskOTPInLogin;
		}
		public String getIsBranchRecharge(){
			return isBranchRecharge;
		}
		public String getTicketCancel(){
			return TicketCancel;
		}
		public Integer getAveragepriceReport(){
			return AveragepriceReport;
		}
		public String getIsBusCheckList(){
			return IsBusCheckList;
		}
		public String getTimeWiseBranchMemo(){
			return TimeWiseBranchMemo;
		}
		public String getBMSubCompanyID(){
			return BM_SubCompanyID;
		}
		public String getIsCreditVoucher(){
			return IsCreditVoucher;
		}
		public String getBankCardType(){
			return BankCardType;
		}
		public String getIsDisplayBusNearByLocation(){
			return IsDisplayBusNearByLocation;
		}
		public String getBranchCityName(){
			return branchCityName;
		}
		public String getIsFemaleSeatFullColor(){
			return IsFemaleSeatFullColor;
		}
		public String getBranchCode(){
			return branchCode;
		}
		public String getIsHidePhoneNo(){
			return isHidePhoneNo;
		}
		public Integer getBranchID(){
			return branchID;
		}
		public String getIsHoldLog(){
			return IsHoldLog;
		}
		public String getBranchName(){
			return branchName;
		}
		public Integer getIsIssuedSorryCard(){
			return IsIssuedSorryCard;
		}
		public Integer getBranchUserID(){
			return branchUserID;
		}
		public Integer getIsMagicBoxDashboard(){
			return IsMagicBoxDashboard;
		}
		public String getBranchUserName(){
			return branchUserName;
		}
		public String getIsNonReportedRemarks(){
			return IsNonReportedRemarks;
		}
		public String getBusSchedule(){
			return busSchedule;
		}
		public String getIsParcelDailyLuggageReport(){
			return IsParcelDailyLuggageReport;
		}
	}
	/**
	 * Booking type entry from "BookingType", holding a type name and its id, both as Strings.
	 */
	public static class BookingType{

		@Expose
		@SerializedName("BookingType")
		private String bookingType;

		@Expose
		@SerializedName("BookingTypeID")
		private String bookingTypeID;

		public String getBookingType(){
			return bookingType;
		}

		public String getBookingTypeID(){
			return bookingTypeID;
		}
	}
	/**
	 * Body of the "data" key, holding one list per record kind. Each getter hands back the list
	 * object Gson built without copying it, so anything a caller adds to or removes from that list
	 * is seen by every other holder of this object. A list whose key is missing stays null, not
	 * empty.
	 */
	public class ResponseData{

		/**
		 * Elements are typed as Object, so Gson builds generic values for them: JSON objects
		 * become maps, arrays become lists, and numbers become Double. There is no getter for this
		 * list.
		 */
		@Expose
		@SerializedName("Agent")
		private List<Object> agent;

		@Expose
		@SerializedName("BankList")
		private List<BankDetail> BankList;

		@Expose
		@SerializedName("BookingType")
		private List<BookingType> bookingType;

		/**
		 * Arrives as a list even though each entry holds one user's settings, so a caller must
		 * check for null and for an empty list before reading the first entry.
		 */
		@Expose
		@SerializedName("BranchLoginDetails")
		private List<BranchLoginDetail> branchLoginDetails;

		@Expose
		@SerializedName("BranchMaster")
		private List<BranchMaster> BranchMaster;

		/**
		 * Each entry is a BusNoDetail. Its id field is skipped when the Gson instance only reads
		 * annotated fields, so ids set through setId are not taken from this JSON in that setup.
		 */
		@Expose
		@SerializedName("BusNoDetail")
		private List<BusNoDetail> busNoDetail;

		@Expose
		@SerializedName("BusTypeList")
		private List<BusType> busTypeList;

		@Expose
		@SerializedName("CRList")
		private List<GeneralCrMaster> CRList;

		@Expose
		@SerializedName("DailyCollection")
		private List<DailyCollection> DailyCollection;

		@Expose
		@SerializedName("DriverList")
		private List<DriverConductor> driverList;

		@Expose
		@SerializedName("IDProof")
		private List<IdProof> IDProof;

		@Expose
		@SerializedName("PaymentMode")
		private List<PaymentMode> paymentMode;

		@Expose
		@SerializedName("ToCityDetail")
		private List<ToCityDetail> toCityDetail;

		@Expose
		@SerializedName("WalletDetails")
		private List<WalletDetail> WalletDetails;
		
		/**
		 * Like the other list getters here, returns the stored list or null, never an empty list
		 * made in its place.
		 */
		public List<BankDetail> getBankList(){
			return BankList;
		}
		public List<BookingType> getBookingType(){
			return bookingType;
		}
		public List<BranchLoginDetail> getBranchLoginDetails(){
			return branchLoginDetails;
		}
		public List<BranchMaster> getBranchMaster(){
			return BranchMaster;
		}
		public List<BusNoDetail> getBusNoDetail(){
			return busNoDetail;
		}
		public List<BusType> getBusTypeList(){
			return busTypeList;
		}
		public List<GeneralCrMaster> getCRList(){
			return CRList;
		}
		public List<DailyCollection> getDailyCollection(){
			return DailyCollection;
		}
		public List<DriverConductor> getDriverList(){
			return driverList;
		}
		public List<IdProof> getIDProof(){
			return IDProof;
		}
		public List<PaymentMode> getPaymentMode(){
			return paymentMode;
		}
		public List<ToCityDetail> getToCityDetail(){
			return toCityDetail;
		}
		/**
		 * Reads the list filled from "WalletDetails"; its entries carry the per-wallet OTP flag as
		 * text.
		 */
		public List<WalletDetail> getWalletDetails(){
			return WalletDetails;
		}
	}
}
