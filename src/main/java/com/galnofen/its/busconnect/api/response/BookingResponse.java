/*
 * Models a JSON reply read with Gson. The reply holds an Integer status, a message and a data
 * object, and the data object holds two lists: "Table" of BookingRecord rows and "Table1" of
 * ChartSmsSeat rows. Each @SerializedName ties a field to its JSON key, so the Java names may
 * differ from the keys and only the annotation decides the mapping. Callers go from getData() to
 * getTable() or getTable1() and then read each row through its getters. Nothing is checked on the
 * way, so any level can be null when the JSON leaves it out. BookingRecord alone has setters, so a
 * caller can change a few values after parsing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingResponse {
    /**
     * status is boxed, so getStatus() returns null when the key is absent, and comparing it with
     * an int literal then unboxes it and throws NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Returns the parsed object as it is, which is null when the reply has no "data" key or sends
     * a JSON null there.
     */
    public BookingTables getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private BookingTables data;


    /**
     * Holds the two result sets side by side. The fields keep the key names Table and Table1, and
     * either list is null rather than empty when its key is missing.
     */
    public class BookingTables{

      public List<BookingRecord> getTable() {
            return Table;
        }

        public List<ChartSmsSeat> getTable1() {
            return Table1;
        }

        @Expose
        @SerializedName("Table")
        private List<BookingRecord> Table;
        @Expose
        @SerializedName("Table1")
        private List<ChartSmsSeat> Table1;

    }



    /**
     * One row of Table1. TotalSeat and TotalBookedSeat are Integer, so a caller working out a
     * difference such as 40 - 32 = 8 has to check both for null before unboxing.
     */
    public class ChartSmsSeat {

        public String getOnChartSMS() {
            return OnChartSMS;
        }

        public Integer getTotalBookedSeat() {
            return TotalBookedSeat;
        }

        public Integer getTotalSeat() {
            return TotalSeat;
        }

        @Expose
        @SerializedName("TotalSeat")
        private Integer TotalSeat;
        @Expose
        @SerializedName("TotalBookedSeat")
        private Integer TotalBookedSeat;
        @Expose
        @SerializedName("SeatList")
        private String SeatList;
        /**
         * The JSON key is "OnChartSMSString" while the field and getter drop the suffix. Renaming
         * the field leaves the mapping intact, but changing the annotation breaks it.
         */
        @Expose
        @SerializedName("OnChartSMSString")
        private String OnChartSMS;

    }


    /**
     * One row of Table. Values keep the type the JSON sends them in, so JourneyDate,
     * BookingDateTime and HoldReleaseDateTime stay unparsed Strings and amounts stay Double or
     * double. The primitive int and double fields read 0 when their key is missing, while the
     * boxed Integer and Double fields read null.
     */
    public class BookingRecord {


        /**
         * Returns a primitive int, so a record without CM_IsSTOffline can't be told apart from one
         * that sends 0. The same holds for each CM_IsST getter and for the other int-typed fields.
         */
        public int getCMIsSTOffline() {
            return CM_IsSTOffline;
        }
        /**
         * One of the three setters here. It overwrites the parsed CAD_BlockType, so later calls to
         * getCADBlockType() return the caller's value instead of the server's.
         */
        public void setCADBlockType(Integer CAD_BlockType) {
            this.CAD_BlockType = CAD_BlockType;
        }

        public int getCMIsSTRemotePayment() {
            return CM_IsSTRemotePayment;
        }

        /**
         * Replaces the parsed JP_ChartFinishStatus in place. Null is accepted because the field is
         * boxed.
         */
        public void setJPChartFinishStatus(Integer JP_ChartFinishStatus) {
            this.JP_ChartFinishStatus = JP_ChartFinishStatus;
        }

        public int getCMServiceTaxRoundUp() {
            return CM_ServiceTaxRoundUp;
        }

        /**
         * Stores a value beside BAD_SeatNo without touching it, so getBADSeatNo() still returns
         * what the server sent.
         */
        public void setTempBADSeatNo(String tempBADSeatNo) {
            this.tempBADSeatNo = tempBADSeatNo;
        }

        public String getCurrentKM() {
            return CurrentKM;
        }

        public String getDMDriver1() {
            return DM_Driver1;
        }

        public String getDMPhoneNo() {
            return DM_PhoneNo;
        }

        public String getDropTime() {
            return dropTime;
        }

        public String getEmailID() {
            return EmailID;
        }

        public String getFromCity() {
            return fromCity;
        }

        public Integer getFromSrNo() {
            return fromSrNo;
        }

        public String getHoldReleaseDateTime() {
            return HoldReleaseDateTime;
        }

        public Integer getIsAllowProcess() {
            return isAllowProcess;
        }

        public Integer getIsIncludeTax() {
            return isIncludeTax;
        }

        public Integer getIsLowPrice() {
            return IsLowPrice;
        }

        public Integer getIsStopBooking() {
            return isStopBooking;
        }

        public Integer getJMJourneyFrom() {
            return JM_JourneyFrom;
        }

        public Integer getJMJourneyTo() {
            return JM_JourneyTo;
        }

        public String getJMPNRNO() {
            return JM_PNRNO;
        }

        public String getJMPassengerName() {
            return JM_PassengerName;
        }

        public String getJMPhone1() {
            return JM_Phone1;
        }

        public Integer getJMPhoneOnHold() {
            return JM_PhoneOnHold;
        }

        public int getJMBookedByCMCompanyID() {
            return JM_BookedBy_CM_CompanyID;
        }

        public Integer getJPChartFinishStatus() {
            return JP_ChartFinishStatus;
        }

        public String getJPGender() {
            return JP_Gender;
        }

        public String getJourneyDate() {
            return JourneyDate;
        }

        /**
         * Reads the JSON key "JourneyDate1", not "JourneyDate". getJourneyDate() reads the other
         * key, and the two fields are filled independently.
         */
        public String getJourneyDateForDisplay() {
            return JourneyDateForDisplay;
        }

        public Integer getArrangementID() {
            return ArrangementID;
        }

        public String getNonReported() {
            return NonReported;
        }

        public String getB2COrderNo() {
            return B2COrderNo;
        }

        /**
         * Returns the raw text, while getDefaultFilterIndex() turns this same value into an int.
         */
        public String getOCBRAllRecordReport() {
            return OCBR_AllRecordReport;
        }

        public String getBADSeatNo() {
            return BAD_SeatNo;
        }

        public String getOCBRAllowFareChange() {
            return OCBR_AllowFareChange;
        }

        public String getBMBranchID() {
            return BM_BranchID;
        }

        public int getOCBRAllowModifyPhoneOfRouteCompany() {
            return OCBR_AllowModifyPhoneOfRouteCompany;
        }

        /**
         * Returns a double rather than a Double, so a missing BaseFare reads 0.0 and arithmetic on
         * it can't throw. getSeatRate(), getServiceTax() and getTotalAmount() return Double and
         * may be null.
         */
        public double getBaseFare() {
            return BaseFare;
        }

        public Integer getOrderBy() {
            return OrderBy;
        }

        public String getBookingDateTime() {
            return BookingDateTime;
        }

        public Integer getPMPickupID() {
            return PM_PickupID;
        }

        public String getBookingTypeID() {
            return bookingTypeID;
        }

        public String getPSIDepartTime() {
            return PSI_departTime;
        }

        public String getBookingTypeName() {
            return bookingTypeName;
        }

        public Integer getPSIIsSameDay() {
            return PSI_IsSameDay;
        }

        public String getBookingUser() {
            return bookingUser;
        }

        public String getPending() {
            return Pending;
        }

        public String getBusID() {
            return busID;
        }

        /**
         * Backed by the JSON key "PickUP_Time", whose spelling differs from the field and getter
         * names.
         */
        public String getPickUPTime() {
            return pickUPTime;
        }

        public String getBusNo() {
            return BusNo;
        }

        public String getPickupManName() {
            return pickupManName;
        }

        public Integer getCADBlockType() {
            return CAD_BlockType;
        }

        public String getRemarks() {
            return Remarks;
        }

        public Integer getCADBusType() {
            return CAD_BusType;
        }

        public String getReported() {
            return Reported;
        }

        public Integer getCADCell() {
            return CAD_Cell;
        }

        public String getRouteCompanyID() {
            return RouteCompanyID;
        }

        public Integer getCADColspan() {
            return CAD_Colspan;
        }

        public String getRouteName() {
            return RouteName;
        }

        public Integer getCADRow() {
            return CAD_Row;
        }

        public String getRouteTime() {
            return RouteTime;
        }

        public Integer getCADRowSpan() {
            return CAD_RowSpan;
        }

        public String getSeatHoldBy() {
            return SeatHoldBy;
        }

        public Double getSeatRate() {
            return SeatRate;
        }

        public Integer getCADSeatType() {
            return CAD_SeatType;
        }

        public Integer getSeatStatus() {
            return SeatStatus;
        }

        public Integer getCADUDType() {
            return CAD_UDType;
        }

        public Double getServiceTax() {
            return ServiceTax;
        }

        public Integer getCAMIsOnline() {
            return CAM_IsOnline;
        }

        /**
         * This is a primitive double like BaseFare, so an absent ServiceTaxRate and an explicit 0
         * both read 0.0.
         */
        public double getServiceTaxRate() {
            return ServiceTaxRate;
        }

        public double getCDHSocialDistancePercentage() {
            return CDH_SocialDistancePercentage;
        }

        /**
         * Returns only what setTempBADSeatNo stored, and null if that was never called and the
         * JSON had no key named tempBADSeatNo.
         */
        public String getTempBADSeatNo() {
            return tempBADSeatNo;
        }

        public int getCDHSocialDistanceTransactionType() {
            return CDH_SocialDistanceTransactionType;
        }

        public int getCMIsSTBankCard() {
            return CM_IsSTBankCard;
        }

        public String getToCity() {
            return toCity;
        }

        public int getCMIsSTBranch() {
            return CM_IsSTBranch;
        }

        public Double getTotalAmount() {
            return TotalAmount;
        }

        public int getCMIsSTITSPLWallet() {
            return CM_IsSTITSPLWallet;
        }

        public int getUMUserID() {
            return UM_UserID;
        }

        public int getCMIsSTLogin() {
            return CM_IsSTLogin;
        }

        public String getWalletTypeID() {
            return WalletTypeID;
        }

        @Expose
        @SerializedName("TotalSeat")
        private Integer TotalSeat;
        @Expose
        @SerializedName("TotalBookedSeat")
        private Integer TotalBookedSeat;
        @Expose
        @SerializedName("OrderBy")
        private Integer OrderBy;
        /**
         * BusID arrives as a String here rather than a number, so callers compare it as text.
         */
        @Expose
        @SerializedName("BusID")
        private String busID;
        @Expose
        @SerializedName("BusNo")
        private String BusNo;
        @Expose
        @SerializedName("RouteCompanyID")
        private String RouteCompanyID;
        @Expose
        @SerializedName("FromCity")
        private String fromCity;
        @Expose
        @SerializedName("FromSrNo")
        private Integer fromSrNo;
        @Expose
        @SerializedName("ToCity")
        private String toCity;
        @Expose
        @SerializedName("NonReported")
        private String NonReported;
        @Expose
        @SerializedName("Pending")
        private String Pending;
        @Expose
        @SerializedName("RouteName")
        private String RouteName;
        @Expose
        @SerializedName("RouteTime")
        private String RouteTime;
        @Expose
        @SerializedName("JourneyDate")
        private String JourneyDate;
        /**
         * This field is package-private, like several others here that lack private, so code in
         * the same package can read or write it directly, bypassing the getters.
         */
        @Expose
        @SerializedName("JourneyDate1")
        String JourneyDateForDisplay;
        @Expose
        @SerializedName("BookingTypeID")
        private String bookingTypeID;
        @Expose
        @SerializedName("JM_PNRNO")
        private String JM_PNRNO;
        @Expose
        @SerializedName("JM_PassengerName")
        private String JM_PassengerName;
        @Expose
        @SerializedName("JP_Gender")
        private String JP_Gender;
        @Expose
        @SerializedName("TotalAmount")
        private Double TotalAmount;
        @Expose
        @SerializedName("BookingDateTime")
        private String BookingDateTime;
        @Expose
        @SerializedName("BookingTypeName")
        private String bookingTypeName;
        @Expose
        @SerializedName("UM_UserID")
        private int UM_UserID;
        @Expose
        @SerializedName("BookingUser")
        private String bookingUser;
        @Expose
        @SerializedName("DM_Driver1")
        private String DM_Driver1;
        @Expose
        @SerializedName("DM_PhoneNo")
        private String DM_PhoneNo;
        @Expose
        @SerializedName("JM_Phone1")
        private String JM_Phone1;
        @Expose
        @SerializedName("Remarks")
        private String Remarks;
        @Expose
        @SerializedName("CurrentKM")
        private String CurrentKM;
        @Expose
        @SerializedName("CAD_BusType")
        private Integer CAD_BusType;
        @Expose
        @SerializedName("CAD_SeatType")
        private Integer CAD_SeatType;
        @Expose
        @SerializedName("CAD_Row")
        private Integer CAD_Row;
        @Expose
        @SerializedName("CAD_Cell")
        private Integer CAD_Cell;
        @Expose
        @SerializedName("CAD_Colspan")
        private Integer CAD_Colspan;
        @Expose
        @SerializedName("CAD_RowSpan")
        private Integer CAD_RowSpan;
        @Expose
        @SerializedName("CAD_FareType")
        private Integer CAD_FareType;
        @Expose
        @SerializedName("IsAllowProcess")
        private Integer isAllowProcess;
        @Expose
        @SerializedName("OCBR_AllRecordReport")
        private String OCBR_AllRecordReport;
        @Expose
        @SerializedName("SeatStatus")
        private Integer SeatStatus;
        @Expose
        @SerializedName("TH_IsSeatBlock_Web")
        private Integer tHIsSeatBlockWeb;
        @Expose
        @SerializedName("BM_BranchID")
        private String BM_BranchID;
        @Expose
        @SerializedName("BaseFare")
        double BaseFare;
        @Expose
        @SerializedName("ServiceTax")
        private Double ServiceTax;
        @Expose
        @SerializedName("CAD_BlockType")
        private Integer CAD_BlockType;
        @Expose
        @SerializedName("CM_IsSTITSPLWallet")
        int CM_IsSTITSPLWallet;
        @Expose
        @SerializedName("CM_ServiceTaxRoundUp")
        int CM_ServiceTaxRoundUp;
        @Expose
        @SerializedName("JM_JourneyFrom")
        private Integer JM_JourneyFrom;
        @Expose
        @SerializedName("ServiceTaxRate")
        double ServiceTaxRate;
        @Expose
        @SerializedName("ArrangementID")
        private Integer ArrangementID;
        @Expose
        @SerializedName("OCBR_AllowFareChange")
        private String OCBR_AllowFareChange;
        @Expose
        @SerializedName("SeatGroup")
        private String SeatGroup;

        public String getSeatGroup() {
            return SeatGroup;
        }
        @Expose
        @SerializedName("OCBR_AllowModifyPhoneOfRouteCompany")
        int OCBR_AllowModifyPhoneOfRouteCompany;
        @Expose
        @SerializedName("WalletTypeID")
        private String WalletTypeID;
        @Expose
        @SerializedName("CAM_IsOnline")
        private Integer CAM_IsOnline;
        @Expose
        @SerializedName("HoldReleaseDateTime")
        private String HoldReleaseDateTime;
        @Expose
        @SerializedName("CDH_SocialDistancePercentage")
        private double CDH_SocialDistancePercentage;
        @Expose
        @SerializedName("CAD_UDType")
        private Integer CAD_UDType;
        private String tempBADSeatNo;
        @Expose
        @SerializedName("CDH_SocialDistanceTransactionType")
        private int CDH_SocialDistanceTransactionType;
        @Expose
        @SerializedName("SeatRate")
        private Double SeatRate;
        @Expose
        @SerializedName("PickUP_Time")
        private String pickUPTime;
        @Expose
        @SerializedName("DropTime")
        private String dropTime;
        @Expose
        @SerializedName("EmailID")
        private String EmailID;
        @Expose
        @SerializedName("B2COrderNo")
        private String B2COrderNo;
        @Expose
        @SerializedName("BAD_SeatNo")
        private String BAD_SeatNo;
        @Expose
        @SerializedName("Reported")
        private String Reported;
        @Expose
        @SerializedName("PickupManName")
        private String pickupManName;
        @Expose
        @SerializedName("SeatHoldBy")
        private String SeatHoldBy;
        @Expose
        @SerializedName("JM_PhoneOnHold")
        private Integer JM_PhoneOnHold;
        @Expose
        @SerializedName("CM_IsSTBranch")
        int CM_IsSTBranch;
        @Expose
        @SerializedName("JM_BookedBy_CM_CompanyID")
        int JM_BookedBy_CM_CompanyID;
        @Expose
        @SerializedName("CM_IsSTRemotePayment")
        int CM_IsSTRemotePayment;
        @Expose
        @SerializedName("IsIncludeTax")
        private Integer isIncludeTax;
        @Expose
        @SerializedName("IsStopBooking")
        private Integer isStopBooking;
        @Expose
        @SerializedName("CM_IsSTOffline")
        int CM_IsSTOffline;
        @Expose
        @SerializedName("CM_IsSTLogin")
        int CM_IsSTLogin;
        @Expose
        @SerializedName("CM_IsSTBankCard")
        int CM_IsSTBankCard;
        @Expose
        @SerializedName("PM_PickupID")
        private Integer PM_PickupID;
        @Expose
        @SerializedName("PSI_departTime")
        private String PSI_departTime;
        @Expose
        @SerializedName("PSI_IsSameDay")
        private Integer PSI_IsSameDay;
        @Expose
        @SerializedName("JP_ChartFinishStatus")
        private Integer JP_ChartFinishStatus;
        @Expose
        @SerializedName("JM_JourneyTo")
        private Integer JM_JourneyTo;
        @Expose
        @SerializedName("IsLowPrice")
        private Integer IsLowPrice;

    
        @Expose
        @SerializedName("JM_Phone2")
        private String JM_Phone2;

        public String getJMPhone2() {
            return JM_Phone2;
        }

        @Expose
        @SerializedName("DM_DropID")
        private Integer DM_DropID;

        public Integer getDMDropID() {
            return DM_DropID;
        }

        @Expose
        @SerializedName("PickupName")
        private String PickupName;

        public String getPickupName() {
            return PickupName;
        }

        @Expose
        @SerializedName("DropName")
        private String DropName;

        public String getDropName() {
            return DropName;
        }

        @Expose
        @SerializedName("ReservationFor")
        private Integer ReservationFor;

        public Integer getReservationFor() {
            return ReservationFor;
        }

        @Expose
        @SerializedName("BranchName")
        private String BranchName;

        public String getBranchName() {
            return BranchName;
        }

        @Expose
        @SerializedName("TicketNo")
        private String TicketNo;

        public String getTicketNo() {
            return TicketNo;
        }

        @Expose
        @SerializedName("BranchID")
        private Integer BranchID;

        public Integer getBranchID() {
            return BranchID;
        }

        @Expose
        @SerializedName("Discount")
        private Double Discount;

        public Double getDiscount() {
            return Discount;
        }

        @Expose
        @SerializedName("AgentName")
        private String AgentName;

        public String getAgentName() {
            return AgentName;
        }

        @Expose
        @SerializedName("PaymentMode")
        private Integer PaymentMode;

        public Integer getPaymentMode() {
            return PaymentMode;
        }

        @Expose
        @SerializedName("SeatID")
        private Integer SeatID;

        public Integer getSeatID() {
            return SeatID;
        }

        @Expose
        @SerializedName("BusTypeName")
        private String BusTypeName;

        public String getBusTypeName() {
            return BusTypeName;
        }

        /**
         * OCBR_AllRecordReport as a number: 1 lets this branch open the pickup screen of locked
         * phone bookings.
         */
        public int getDefaultFilterIndex() {
            // Null or "" gives 0, "2" gives 2 and " 1 " trims to 1. A string of spaces trims to ""
            // and Integer.parseInt then throws NumberFormatException, as it does for any
            // non-numeric text.
            return OCBR_AllRecordReport == null || OCBR_AllRecordReport.isEmpty() ? 0 : Integer.parseInt(OCBR_AllRecordReport.trim());
        }
    }
}
