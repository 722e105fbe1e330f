package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Top-level result holding a status code, a message and one ResponseData with the lists. No field
 * has a setter, and nothing here checks status before data is read, so callers decide how to treat
 * a null or non-success status.
 */
public class BusConnectResponse{

	@m6.a_2
	@m6.c_2("data")
	private ResponseData data;

	@m6.a_2
	@m6.c_2("message")
	private String message;

	@m6.a_2
	@m6.c_2("status")
	private Integer status;

	public ResponseData getData(){
		return data;
	}
	public String getMessage(){
		return message;
	}
	/**
	 * Status is an Integer, not an int, so it may be null. Comparing two Integer objects with ==
	 * compares references, and only values from -128 to 127 are guaranteed to share cached
	 * instances. Two separately boxed 200s can therefore compare unequal, so use equals or unbox
	 * after a null check.
	 */
	public Integer getStatus(){
		return status;
	}
	/**
	 * Payment mode entry of ID and name, both Strings, with no setters.
	 */
	public static class PaymentMode{

		@m6.a_2
		@m6.c_2("PTM_ID")
		private String ptm_ID;

		@m6.a_2
		@m6.c_2("PTM_Name")
		private String ptm_Name;


		public String getPtmID(){
			return ptm_ID;
		}
		public String getPtmName(){
			return ptm_Name;
		}
	}
	/**
	 * Driver or conductor entry. The ID, code and contact number are all Strings, and the license
	 * expiry date is a String that is never parsed or checked here.
	 */
	public static class DriverConductor{

		@m6.a_2
		@m6.c_2("DCM_ContactNo")
		private String dcm_ContactNo;

		@m6.a_2
		@m6.c_2("DCM_DriverConductorCode")
		private String dcm_DriverConductorCode;

		@m6.a_2
		@m6.c_2("DCM_DriverConductorID")
		private String dcm_DriverConductorID;

		@m6.a_2
		@m6.c_2("DCM_Name")
		private String dcm_Name;

		@m6.a_2
		@m6.c_2("DriverConductorCodeName")
		private String driverConductorCodeName;

		@m6.a_2
		@m6.c_2("LicenseExpiryDate1")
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
	 * This type exposes public fields and no getters, so any code holding an instance can
	 * overwrite btm_BusType or btm_BusTypeID directly. Both IDs are Strings here.
	 */
	public static  class BusType{
		@m6.a_2
		@m6.c_2("BTM_BusType")
		public String btm_BusType;

		@m6.a_2
		@m6.c_2("BTM_BusTypeID")
		public String btm_BusTypeID;
	}
	/**
	 * Bank entry of name and ID, both Strings, with no setters.
	 */
	public static class BankDetail{

		@m6.a_2
		@m6.c_2("BM_BankName")
		private String bm_BankName;

		@m6.a_2
		@m6.c_2("BM_ID")
		private String bm_ID;

		public String getBmBankName(){
			return bm_BankName;
		}
		public String getBmID(){
			return bm_ID;
		}
	}
	/**
	 * The amount is an Integer and GST a Double, and either may be null. Arithmetic combining them
	 * must unbox both, and the result is a double.
	 */
	public static class GeneralCrMaster{
		@m6.a_2
		@m6.c_2("GCRM_AmountIncludeTax")
		private Integer GCRM_AmountIncludeTax;

		@m6.a_2
		@m6.c_2("GCRM_GST")
		private Double GCRM_GST;

		@m6.a_2
		@m6.c_2("GCRM_ID")
		private String GCRM_ID;

		@m6.a_2
		@m6.c_2("GCRM_Name")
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
	 * PM_ID is an Integer, while IDs in BankDetail, PaymentMode and WalletDetail are Strings.
	 * Matching IDs across these types needs an explicit conversion, and a null PM_ID must be
	 * handled before unboxing.
	 */
	public static class IdProof{
		@m6.a_2
		@m6.c_2("PM_ID")
		private Integer PM_ID;

		@m6.a_2
		@m6.c_2("PM_ProofName")
		private String PM_ProofName;

		public Integer getPMID(){
			return PM_ID;
		}

		public String getPMProofName(){
			return PM_ProofName;
		}
	}
	/**
	 * Every field is a String, including the IsMainScreen and IsOpen flags. Tests on them must
	 * compare text with equals.
	 */
	public static class DailyCollection{

		@m6.a_2
		@m6.c_2("IsMainScreen")
		private String IsMainScreen;

		@m6.a_2
		@m6.c_2("IsOpen")
		private String IsOpen;

		@m6.a_2
		@m6.c_2("ItemName")
		private String ItemName;

		@m6.a_2
		@m6.c_2("MID")
		private String MID;

		public String getIsMainScreen(){
			return IsMainScreen;
		}

		public String getMID(){
			return MID;
		}
	}
	/**
	 * IsWalletOTP is a String flag, not a boolean, so callers compare its text. Every value here
	 * is held as received, and no getter copies or checks it.
	 */
	public static class WalletDetail{

		@m6.a_2
		@m6.c_2("ID")
		private String ID;

		@m6.a_2
		@m6.c_2("IsWalletOTP")
		private String IsWalletOTP;

		@m6.a_2
		@m6.c_2("WalletName")
		private String WalletName;

		@m6.a_2
		@m6.c_2("Walletkey")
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
	 * IsPrepaid is a String flag. The branch ID is a String here, while BranchLoginDetail holds
	 * its BranchID as an Integer, so matching the two needs a conversion.
	 */
	public static class BranchMaster{
		@m6.a_2
		@m6.c_2("BM_IsPrepaid")
		private String BM_IsPrepaid;

		/**
		 * The annotation string carries the BM_ prefix but this field and the next drop it, while
		 * BM_IsPrepaid above keeps it. Getter names follow the field names, not the annotation
		 * strings.
		 */
		@m6.a_2
		@m6.c_2("BM_BranchID")
		private String BranchID;

		@m6.a_2
		@m6.c_2("BM_BranchName")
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
	 * Destination city entry that, unlike most types here, can be changed through setters. The
	 * setters store values as given, with no validation.
	 */
	public static class ToCityDetail{

		@m6.a_2
		@m6.c_2("CM_CityID")
		private Integer cMCityID;

		@m6.a_2
		@m6.c_2("CM_CityName")
		private String cMCityName;

		/**
		 * id is the only field in this type with the second annotation alone, and it is a
		 * primitive long. It reads 0 until setId or some other assignment gives it a value, so 0
		 * cannot mark a missing id apart from a real 0.
		 */
		@m6.c_2("id")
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
	 * Bus record with documents and crew contacts. It is one of only two types here with setters.
	 * Every setter stores its argument as given, with no null check or format check. Expiry and
	 * registration dates are plain Strings that are never parsed here, so their format is whatever
	 * was stored.
	 */
	public static class BusNoDetail{

		@m6.a_2
		@m6.c_2("BM_BusID")
		private Integer bMBusID;

		@m6.a_2
		@m6.c_2("BM_BusNo")
		private String bMBusNo;

		@m6.a_2
		@m6.c_2("BM_BusInsuranceExpireDate")
		private String BM_BusInsuranceExpireDate;

		@m6.a_2
		@m6.c_2("BM_BusInsurenceFromCompany")
		private String BM_BusInsurenceFromCompany;

		@m6.a_2
		@m6.c_2("BM_BusPolicyType")
		private String BM_BusPolicyType;

		@m6.a_2
		@m6.c_2("BM_PolicyNumber")
		private String BM_PolicyNumber;

		@m6.a_2
		@m6.c_2("BM_AuthorizationExpire")
		private String bmAuthorizationExpire;

		@m6.a_2
		@m6.c_2("BM_ChassisNumber")
		private String bmChassisNumber;

		@m6.a_2
		@m6.c_2("BM_EngineNumber")
		private String bmEngineNumber;

		@m6.a_2
		@m6.c_2("BM_EnvironmentTaxExpire")
		private String bmEnvironmentTaxExpire;

		@m6.a_2
		@m6.c_2("BM_FCValidTo")
		private String bmFCValidTo;

		@m6.a_2
		@m6.c_2("BM_FitnessExpire")
		private String bmFitnessExpire;

		@m6.a_2
		@m6.c_2("BM_MaxMileage")
		private String bmMaxMileage;

		@m6.a_2
		@m6.c_2("BM_MinMileage")
		private String bmMinMileage;

		@m6.a_2
		@m6.c_2("BM_ModelNumber")
		private String bmModelNumber;

		@m6.a_2
		@m6.c_2("BM_PUCExpire")
		private String bmPUCExpire;

		@m6.a_2
		@m6.c_2("BM_PermitExpire")
		private String bmPermitExpire;

		@m6.a_2
		@m6.c_2("BM_RCExpire")
		private String bmRCExpire;

		@m6.a_2
		@m6.c_2("BM_RegistrationDate")
		private String bmRegistrationDate;

		@m6.a_2
		@m6.c_2("BM_TaxExpire")
		private String bmTaxExpire;

		@m6.a_2
		@m6.c_2("BM_TaxExpire2")
		private String bmTaxExpire2;

		@m6.a_2
		@m6.c_2("BM_VehicleType")
		private String bmVehicleType;

		@m6.a_2
		@m6.c_2("BM_VehicleTypeID")
		private String bmVehicleTypeID;

		@m6.a_2
		@m6.c_2("ConductorName")
		private String conductorName;

		@m6.a_2
		@m6.c_2("DriverConductorID")
		private Integer driverConductorID;

		@m6.a_2
		@m6.c_2("DriverContactNo")
		private String driverContactNo;

		@m6.a_2
		@m6.c_2("DriverContactNo1")
		private String driverContactNo1;

		@m6.a_2
		@m6.c_2("DriverName")
		private String driverName;

		/**
		 * As in ToCityDetail, id carries only the second annotation and is a primitive long. It
		 * reads 0 until assigned and is never null.
		 */
		@m6.c_2("id")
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
	 * Settings and identity for one logged-in branch user. Flags use three types with no shared
	 * convention: String, Integer and primitive int. A String flag compared with == tests
	 * reference identity, not content, so use equals. Identity fields such as BranchID,
	 * BranchUserID and CompanyID are Integer and may be null.
	 */
	public static class BranchLoginDetail{

		@m6.a_2
		@m6.c_2("AdvanceDateShow")
		private Integer advanceDateShow;

		@m6.a_2
		@m6.c_2("AgentAccessMaster")
		private String agentAccessMaster;

		@m6.a_2
		@m6.c_2("AgentRechargeRequest")
		private String agentRechargeRequest;

		@m6.a_2
		@m6.c_2("AllowSetSeatPermanentHold")
		private String allowSetSeatPermanentHold;

		@m6.a_2
		@m6.c_2("AllowToChangeFare")
		private String allowToChangeFare;

		@m6.a_2
		@m6.c_2("AllowToShowAllBusDocument")
		private String allowToShowAllBusDocument;

		@m6.a_2
		@m6.c_2("AllowUserToSetSeatWiseFare")
		private String allowUserToSetSeatWiseFare;

		@m6.a_2
		@m6.c_2("AllowBooking_Cancel_ReportByRouteTime")
		private String AllowBooking_Cancel_ReportByRouteTime;

		@m6.a_2
		@m6.c_2("AllowBranchUserWiseCollection")
		private String AllowBranchUserWiseCollection;

		/**
		 * This flag is a primitive int, while similar flags such as GA_AskCancelBranchUser are
		 * Integer and many others are String. Primitive ones start at 0 and can never be null;
		 * Integer ones start at null. Code testing these flags has to match each field's own type.
		 */
		@m6.a_2
		@m6.c_2("AllowBranchWiseInquiryReport")
		private int AllowBranchWiseInquiryReport;

		@m6.a_2
		@m6.c_2("AllowCityDropWiseChart")
		private String AllowCityDropWiseChart;

		@m6.a_2
		@m6.c_2("AllowCityPickUpWiseChart")
		private String AllowCityPickUpWiseChart;

		@m6.a_2
		@m6.c_2("AllowMainRouteWiseChart")
		private String AllowMainRouteWiseChart;

		@m6.a_2
		@m6.c_2("AllowRouteTimeBookingMemo")
		private String AllowRouteTimeBookingMemo;

		@m6.a_2
		@m6.c_2("AllowSeatNumberWiseChart")
		private String AllowSeatNumberWiseChart;

		@m6.a_2
		@m6.c_2("AskOTPInLogin")
		private Integer AskOTPInLogin;

		@m6.a_2
		@m6.c_2("AveragepriceReport")
		private Integer AveragepriceReport;

		@m6.a_2
		@m6.c_2("BM_SubCompanyID")
		private String BM_SubCompanyID;

		@m6.a_2
		@m6.c_2("BankCardType")
		private String BankCardType;

		@m6.a_2
		@m6.c_2("BusScheduleSubCity")
		private String BusScheduleSubCity;

		@m6.a_2
		@m6.c_2("CDH_DiscountIfDoubleSeatBooked")
		private Integer CDH_DiscountIfDoubleSeatBooked;

		@m6.a_2
		@m6.c_2("CDH_FemaleSeatHalfColor")
		private String CDH_FemaleSeatHalfColor;

		@m6.a_2
		@m6.c_2("CDH_IsPaxTemperatureInReported")
		private String CDH_IsPaxTemperatureInReported;

		@m6.a_2
		@m6.c_2("CDH_PaxTemperatureInLabel")
		private String CDH_PaxTemperatureInLabel;

		@m6.a_2
		@m6.c_2("ES_PhoneValidationNeed")
		private Integer ES_PhoneValidationNeed;

		@m6.a_2
		@m6.c_2("EventTypeList")
		private String EventTypeList;

		@m6.a_2
		@m6.c_2("ExpenseBalanceTransfer")
		private String ExpenseBalanceTransfer;

		@m6.a_2
		@m6.c_2("GA_AllowInsertAccidentEntry")
		private String GA_AllowInsertAccidentEntry;

		@m6.a_2
		@m6.c_2("GA_AllowInsertDriverBar")
		private String GA_AllowInsertDriverBar;

		@m6.a_2
		@m6.c_2("GA_AllowInsertDriverLossRecovery")
		private String GA_AllowInsertDriverLossRecovery;

		@m6.a_2
		@m6.c_2("GA_AllowInsertGeneralCR")
		private String GA_AllowInsertGeneralCR;

		@m6.a_2
		@m6.c_2("GA_AllowModifyGeneralCR")
		private String GA_AllowModifyGeneralCR;

		@m6.a_2
		@m6.c_2("GA_AllowNonReported")
		private String gAAllowNonReported;

		@m6.a_2
		@m6.c_2("GA_AllowPhoneOnHoldSeat")
		private String gAAllowPhoneOnHoldSeat;

		@m6.a_2
		@m6.c_2("GA_AllowPrepaidBranchBooking")
		private String GA_AllowPrepaidBranchBooking;

		@m6.a_2
		@m6.c_2("GA_AllowToChangePhoneNoOnResendSMS")
		private String GA_AllowToChangePhoneNoOnResendSMS;

		@m6.a_2
		@m6.c_2("GA_AllowToSetLessPhoneCancelTime")
		private String GA_AllowToSetLessPhoneCancelTime;

		@m6.a_2
		@m6.c_2("GA_AskCancelBranchUser")
		private Integer GA_AskCancelBranchUser;

		@m6.a_2
		@m6.c_2("GA_ChartSMS")
		private int GA_ChartSMS;

		@m6.a_2
		@m6.c_2("GA_ShowAllToolTip")
		private String GA_ShowAllToolTip;

		@m6.a_2
		@m6.c_2("GA_ShowOnlineAgent")
		private String GA_ShowOnlineAgent;

		@m6.a_2
		@m6.c_2("ISModifyMenu")
		private String ISModifyMenu;

		@m6.a_2
		@m6.c_2("ISPNR")
		private String ISPNR;

		@m6.a_2
		@m6.c_2("IsAPIBookingNotification")
		private String IsAPIBookingNotification;

		@m6.a_2
		@m6.c_2("IsAdminLogin")
		private String IsAdminLogin;

		@m6.a_2
		@m6.c_2("IsAgentCreditEntry")
		private String IsAgentCreditEntry;

		@m6.a_2
		@m6.c_2("IsAllowContactPermission")
		private Integer IsAllowContactPermission;

		@m6.a_2
		@m6.c_2("IsAllowFareChange")
		private Integer isAllowFareChange;

		@m6.a_2
		@m6.c_2("IsAllowStopBooking")
		private Integer isAllowStopBooking;

		@m6.a_2
		@m6.c_2("IsAllowToBookPassengerLuggage")
		private int IsAllowToBookPassengerLuggage;

		@m6.a_2
		@m6.c_2("IsAskNTPCRReport")
		private String IsAskNTPCRReport;

		/**
		 * The annotation string is "OS_AskOTPOnReporting", while the field and its getter use
		 * IsAskOTPOnReporting. A search under one name will not find the other.
		 */
		@m6.a_2
		@m6.c_2("OS_AskOTPOnReporting")
		private int IsAskOTPOnReporting;

		@m6.a_2
		@m6.c_2("IsAssociationFare")
		private String IsAssociationFare;

		@m6.a_2
		@m6.c_2("IsAvailableRoutesDD")
		private String isAvailableRoutesDD;

		@m6.a_2
		@m6.c_2("IsBaggageInsurance")
		private String isBaggageInsurance;

		@m6.a_2
		@m6.c_2("IsBranchRecharge")
		private String isBranchRecharge;

		@m6.a_2
		@m6.c_2("IsBusCheckList")
		private String IsBusCheckList;

		@m6.a_2
		@m6.c_2("IsCreditVoucher")
		private String IsCreditVoucher;

		@m6.a_2
		@m6.c_2("IsDisplayBusNearByLocation")
		private String IsDisplayBusNearByLocation;

		/**
		 * The annotation string is "FemaleSeatFullColor", while the field and getter add an Is
		 * prefix. Trace this value under both names.
		 */
		@m6.a_2
		@m6.c_2("FemaleSeatFullColor")
		private String IsFemaleSeatFullColor;

		@m6.a_2
		@m6.c_2("IsHidePhoneNo")
		private String isHidePhoneNo;

		@m6.a_2
		@m6.c_2("IsHoldLog")
		private String IsHoldLog;

		@m6.a_2
		@m6.c_2("IsIssuedSorryCard")
		private Integer IsIssuedSorryCard;

		/**
		 * The annotation string reads "IsMagicBocDashboard", while the field and getter read
		 * IsMagicBoxDashboard. A text search for either spelling misses the other.
		 */
		@m6.a_2
		@m6.c_2("IsMagicBocDashboard")
		private Integer IsMagicBoxDashboard;

		@m6.a_2
		@m6.c_2("IsNonReportedRemarks")
		private String IsNonReportedRemarks;

		@m6.a_2
		@m6.c_2("IsParcelDailyLuggageReport")
		private String IsParcelDailyLuggageReport;

		@m6.a_2
		@m6.c_2("IsPrepaidBranch")
		private String isPrepaidBranch;

		@m6.a_2
		@m6.c_2("IsPrepaidBranchDeposite")
		private String IsPrepaidBranchDeposite;

		@m6.a_2
		@m6.c_2("IsPrepaidBranchParcelRecharge")
		private String IsPrepaidBranchParcelRecharge;

		@m6.a_2
		@m6.c_2("IsRemarksComInQA")
		private String IsRemarksComInQA;

		@m6.a_2
		@m6.c_2("IsSelbeRel")
		private String IsSelbeRel;

		@m6.a_2
		@m6.c_2("IsShowAssociationFareCompanywise")
		private String IsShowAssociationFareCompanywise;

		@m6.a_2
		@m6.c_2("IsShowNextPreDate")
		private String IsShowNextPreDate;

		@m6.a_2
		@m6.c_2("IsShowSalesSummary")
		private String IsShowSalesSummary;

		/**
		 * The OS_ prefix appears only in the annotation string. The field and
		 * getIsUpperLowerChartInBusConnect drop it.
		 */
		@m6.a_2
		@m6.c_2("OS_IsUpperLowerChartInBusConnect")
		private int IsUpperLowerChartInBusConnect;

		@m6.a_2
		@m6.c_2("IsbluetoothPrinter")
		private Integer isbluetoothPrinter;

		@m6.a_2
		@m6.c_2("LowPriceSeatBGColor")
		private String lowPriceSeatBGColor;

		@m6.a_2
		@m6.c_2("MinimumFareCheck")
		private String MinimumFareCheck;

		@m6.a_2
		@m6.c_2("OS_AllowToBookTableInBusConnect")
		private String oSAllowToBookTableInBusConnect;

		@m6.a_2
		@m6.c_2("OS_AllowToFetchAllPaxDetail")
		private String oSAllowToFetchAllPaxDetail;

		@m6.a_2
		@m6.c_2("OS_DisplayTotalFareOnChart")
		private String OS_DisplayTotalFareOnChart;

		@m6.a_2
		@m6.c_2("OS_IsAllowDriverConductorFromApp")
		private String oSIsAllowDriverConductorFromApp;

		@m6.a_2
		@m6.c_2("OS_IsAllowQRCodeBooking")
		private int OS_IsAllowQRCodeBooking;

		@m6.a_2
		@m6.c_2("OS_IsAskIDProof")
		private Integer OS_IsAskIDProof;

		@m6.a_2
		@m6.c_2("OS_IsIDProofMandatory")
		private Integer OS_IsIDProofMandatory;

		@m6.a_2
		@m6.c_2("OS_IsIncludeRemotePaymentTDR")
		private int OS_IsIncludeRemotePaymentTDR;

		@m6.a_2
		@m6.c_2("OS_IsRemotePaymentTDR")
		private int OS_IsRemotePaymentTDR;

		/**
		 * Primitive double, so it starts at 0.0 and is never null. Binary doubles hold most
		 * decimal fractions only approximately; 0.1 + 0.2, for example, gives 0.30000000000000004.
		 * Totals built from this charge can show such rounding unless callers round them.
		 */
		@m6.a_2
		@m6.c_2("OS_QRCodePaymentTDRCharge")
		private double OS_QRCodePaymentTDRCharge;

		@m6.a_2
		@m6.c_2("OTP")
		private String OTP;

		@m6.a_2
		@m6.c_2("PhoneStartCharacter")
		private String PhoneStartCharacter;

		@m6.a_2
		@m6.c_2("PickupID")
		private Integer pickupID;

		@m6.a_2
		@m6.c_2("PrepaidRecharge")
		private String prepaidRecharge;

		@m6.a_2
		@m6.c_2("QuickViewReport")
		private String quickViewReport;

		@m6.a_2
		@m6.c_2("SMSString")
		private String SMSString;

		@m6.a_2
		@m6.c_2("ShowAllBranchCollection")
		private String showAllBranchCollection;

		@m6.a_2
		@m6.c_2("ShowAllRoute")
		private String showAllRoute;

		@m6.a_2
		@m6.c_2("ShowBackDateDays")
		private Integer showBackDateDays;

		@m6.a_2
		@m6.c_2("ShowBusNearByLocation")
		private String ShowBusNearByLocation;

		@m6.a_2
		@m6.c_2("ShowButtonNonReportedWithMsg")
		private String showButtonNonReportedWithMsg;

		@m6.a_2
		@m6.c_2("ShowCategoryMaster")
		private String showCategoryMaster;

		@m6.a_2
		@m6.c_2("ShowDocExpireNotification")
		private String showDocExpireNotification;

		@m6.a_2
		@m6.c_2("ShowOccupancyReport")
		private String showOccupancyReport;

		@m6.a_2
		@m6.c_2("ShowPickupVan")
		private String showPickupVan;

		@m6.a_2
		@m6.c_2("ShowPssAlternetNo")
		private String showPssAlternetNo;

		@m6.a_2
		@m6.c_2("ShowRateOnSeat")
		private String showRateOnSeat;

		@m6.a_2
		@m6.c_2("ShowReservationChart")
		private String showReservationChart;

		@m6.a_2
		@m6.c_2("ShowRouteNotification")
		private String showRouteNotification;

		@m6.a_2
		@m6.c_2("ShowServiceMasterNotification")
		private String showServiceMasterNotification;

		/**
		 * Like OS_QRCodePaymentTDRCharge, this rate is a primitive double. It defaults to 0.0 when
		 * unset and carries the same approximation for decimal fractions.
		 */
		@m6.a_2
		@m6.c_2("TDRRate")
		private double TDRRate;

		@m6.a_2
		@m6.c_2("TicketCancel")
		private String TicketCancel;

		@m6.a_2
		@m6.c_2("TimeWiseBranchMemo")
		private String TimeWiseBranchMemo;

		@m6.a_2
		@m6.c_2("VehicleRental")
		private Integer vehicleRental;

		@m6.a_2
		@m6.c_2("BranchCityName")
		private String branchCityName;

		@m6.a_2
		@m6.c_2("BranchCode")
		private String branchCode;

		@m6.a_2
		@m6.c_2("BranchID")
		private Integer branchID;

		@m6.a_2
		@m6.c_2("BranchName")
		private String branchName;

		@m6.a_2
		@m6.c_2("BranchUserID")
		private Integer branchUserID;

		@m6.a_2
		@m6.c_2("BranchUserName")
		private String branchUserName;

		@m6.a_2
		@m6.c_2("BusSchedule")
		private String busSchedule;

		@m6.a_2
		@m6.c_2("CityID")
		private Integer cityID;

		@m6.a_2
		@m6.c_2("CollectionReport")
		private String collectionReport;

		@m6.a_2
		@m6.c_2("CompanyID")
		private Integer companyID;

		@m6.a_2
		@m6.c_2("CompanyName")
		private String companyName;

		@m6.a_2
		@m6.c_2("CurrentDate")
		private String currentDate;

		@m6.a_2
		@m6.c_2("DisplayPhoneNoInBusConnect")
		private String displayPhoneNoInBusConnect;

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
		public String getGAShowAllToolTip(){
			return GA_ShowAllToolTip;
		}
		public String getQuickViewReport(){
			return quickViewReport;
		}
		/**
		 * Integer getters like this one can return null. Assigning the result to a primitive, as
		 * in int days = getAdvanceDateShow(), throws NullPointerException on unboxing, so check
		 * for null first.
		 */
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
		 * The backing field is a primitive int, so this boxed result is never null. A field that
		 * was never set reads 0, which looks the same as an explicit 0.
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
	 * Booking type entry. Its ID is a String, unlike the Integer IDs in BranchLoginDetail.
	 */
	public static class BookingType{

		@m6.a_2
		@m6.c_2("BookingType")
		private String bookingType;

		@m6.a_2
		@m6.c_2("BookingTypeID")
		private String bookingTypeID;

		public String getBookingType(){
			return bookingType;
		}

		public String getBookingTypeID(){
			return bookingTypeID;
		}
	}
	/**
	 * Unlike every other nested type in this file, this one is an inner class, not a static one.
	 * Each instance keeps a hidden reference to an enclosing BusConnectResponse, and Java code can
	 * only create one as outer.new ResponseData(). Nothing in this file reads that outer
	 * reference.
	 */
	public class ResponseData{

		/**
		 * Elements are typed only as Object, so nothing here fixes their shape. Code reading them
		 * must test and cast each element itself.
		 */
		@m6.a_2
		@m6.c_2("Agent")
		private List<Object> agent;

		@m6.a_2
		@m6.c_2("BankList")
		private List<BankDetail> BankList;

		@m6.a_2
		@m6.c_2("BookingType")
		private List<BookingType> bookingType;

		@m6.a_2
		@m6.c_2("BranchLoginDetails")
		private List<BranchLoginDetail> branchLoginDetails;

		@m6.a_2
		@m6.c_2("BranchMaster")
		private List<BranchMaster> BranchMaster;

		@m6.a_2
		@m6.c_2("BusNoDetail")
		private List<BusNoDetail> busNoDetail;

		@m6.a_2
		@m6.c_2("BusTypeList")
		private List<BusType> busTypeList;

		@m6.a_2
		@m6.c_2("CRList")
		private List<GeneralCrMaster> CRList;

		@m6.a_2
		@m6.c_2("DailyCollection")
		private List<DailyCollection> DailyCollection;

		@m6.a_2
		@m6.c_2("DriverList")
		private List<DriverConductor> driverList;

		@m6.a_2
		@m6.c_2("IDProof")
		private List<IdProof> IDProof;

		@m6.a_2
		@m6.c_2("PaymentMode")
		private List<PaymentMode> paymentMode;

		@m6.a_2
		@m6.c_2("ToCityDetail")
		private List<ToCityDetail> toCityDetail;

		@m6.a_2
		@m6.c_2("WalletDetails")
		private List<WalletDetail> WalletDetails;
		
		/**
		 * Each list getter returns the stored list itself, not a copy. Adding to, removing from or
		 * clearing the result changes what this response holds for every other reader. No field
		 * here is ever given a default, so any list may be null rather than empty, and callers
		 * must check before iterating.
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
		public List<WalletDetail> getWalletDetails(){
			return WalletDetails;
		}
	}
}
