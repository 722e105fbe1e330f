package app.request;

import m6.a_2;
import m6.c_2;

/**
 * Nothing in this class changes a field after the constructor. Only IDProofString, passengerName,
 * seatName and totalPassengers have getters.
 */
public class ConfirmBookingRequest {


    /**
     * All parameters are positional, and many neighbours share a type. BranchBookingBranchID,
     * BranchBookingUserID and BranchBookingTicketNo are Strings, as are AuotPhoneDeleteHour and
     * AuotPhoneDeleteMinute, and WalletOTP through ToCityName. A swap among them still compiles,
     * so check each call site against this order.
     */
    public ConfirmBookingRequest(Integer companyID, Integer branchID, Integer userID, String journeyDate, Integer routeID,
                                 Integer routeTimeID, Integer fromCityID, Integer toCityID, Integer pickupID, Double totalAmount,
                                 Integer totalPassengers, String seatName, String passengerName, String phoneNo, String verifyCall,
                                 String bookingType, String agentID, String agentTicketNo, String remarks, String emailID,
                                 String phoneNo2, String BranchBookingBranchID, String BranchBookingUserID,
                                 String BranchBookingTicketNo, String DropID, String AuotPhoneDeleteHour, String AuotPhoneDeleteMinute,
                                 int PSI_IsSameDay, String JM_B2C_OrderNo, String WalletOTP, String State, String Walletkey,
                                 String WalletType, String FromCityName, String CityTime, String ArrangementID, String RouteTime,
                                 String ToCityName, String DeviceID, int TDRM_ID, double ServiceTax, double RoundUP,
                                 String CardHolderName, String BankCardType, int IsGSTNeedToCalculalte, String IDProofString,
                                 double TDRCharge, int isQRCode, int isValidationForQRCodeBooking) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.journeyDate = journeyDate;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        // pickupID is an Integer while DropID is a String, so the two stop IDs are passed as
        // different types.
        this.pickupID = pickupID;
        this.totalAmount = totalAmount;
        this.totalPassengers = totalPassengers;
        this.seatName = seatName;
        this.passengerName = passengerName;
        this.phoneNo = phoneNo;
        this.verifyCall = verifyCall;
        this.bookingType = bookingType;
        this.agentID = agentID;
        this.agentTicketNo = agentTicketNo;
        this.remarks = remarks;
        this.emailID = emailID;
        this.phoneNo2 = phoneNo2;

        this.BranchBookingBranchID = BranchBookingBranchID;
        this.BranchBookingUserID = BranchBookingUserID;
        this.BranchBookingTicketNo = BranchBookingTicketNo;
        this.DropID = DropID;
        this.AuotPhoneDeleteHour = AuotPhoneDeleteHour;
        this.AuotPhoneDeleteMinute = AuotPhoneDeleteMinute;
        // PSI_IsSameDay, IsGSTNeedToCalculalte, isQRCode and isValidationForQRCodeBooking are
        // primitive ints. They are never null, and passing a null Integer throws
        // NullPointerException on unboxing.
        this.PSI_IsSameDay = PSI_IsSameDay;

        this.JM_B2C_OrderNo = JM_B2C_OrderNo;
        this.WalletOTP = WalletOTP;
        this.State = State;
        this.Walletkey = Walletkey;
        this.WalletType = WalletType;
        this.FromCityName = FromCityName;
        this.CityTime = CityTime;
        this.ArrangementID = ArrangementID;
        this.RouteTime = RouteTime;
        this.ToCityName = ToCityName;
        // DeviceID comes before TDRM_ID in the parameter list, the reverse of the order assigned
        // here.
        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
        // ServiceTax, RoundUP and TDRCharge are primitive doubles, unlike the boxed totalAmount.
        // They are never null, and a null Double argument throws NullPointerException. ServiceTax
        // and RoundUP are adjacent, so swapping them still compiles.
        this.ServiceTax = ServiceTax;
        this.RoundUP = RoundUP;
        this.CardHolderName = CardHolderName;
        this.BankCardType = BankCardType;
        this.IsGSTNeedToCalculalte = IsGSTNeedToCalculalte;
        this.IDProofString = IDProofString;
        this.TDRCharge = TDRCharge;
        this.isQRCode = isQRCode;
        this.isValidationForQRCodeBooking = isValidationForQRCodeBooking;
    }

    public String getIDProofString() {
        return IDProofString;
    }

    @a_2
    @c_2("CompanyID")
    private Integer companyID;
    @a_2
    @c_2("BranchID")
    private Integer branchID;
    @a_2
    @c_2("UserID")
    private Integer userID;

    @a_2
    @c_2("JourneyDate")
    private String journeyDate;
    @a_2
    @c_2("RouteID")
    private Integer routeID;
    @a_2
    @c_2("RouteTimeID")
    private Integer routeTimeID;
    @a_2
    @c_2("FromCityID")
    private Integer fromCityID;
    @a_2
    @c_2("ToCityID")
    private Integer toCityID;
    @a_2
    @c_2("PickupID")
    private Integer pickupID;
    @a_2
    @c_2("TotalAmount")
    private Double totalAmount;
    @a_2
    @c_2("TotalPassengers")
    private Integer totalPassengers;
    @a_2
    @c_2("SeatName")
    private String seatName;
    @a_2
    @c_2("PassengerName")
    private String passengerName;

    @a_2
    @c_2("PhoneNo")
    private String phoneNo;
    /**
     * The c_2 string starts with a capital V, unlike the field name.
     */
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;

    @a_2
    @c_2("BookingType")
    private String bookingType;
    @a_2
    @c_2("AgentID")
    private String agentID;
    @a_2
    @c_2("AgentTicketNo")
    private String agentTicketNo;
    @a_2
    @c_2("Remarks")
    private String remarks;
    @a_2
    @c_2("EmailID")
    private String emailID;

    @a_2
    @c_2("PhoneNo2")
    private String phoneNo2;

    @a_2
    @c_2("BranchBookingBranchID")
    private String BranchBookingBranchID;

    @a_2
    @c_2("BranchBookingUserID")
    private String BranchBookingUserID;
    @a_2
    @c_2("BranchBookingTicketNo")
    private String BranchBookingTicketNo;
    @a_2
    @c_2("DropID")
    private String DropID;
    /**
     * Each c_2 string repeats its field spelling exactly, as with AuotPhoneDeleteHour and
     * IsGSTNeedToCalculalte. Renaming a field leaves its c_2 string unchanged.
     */
    @a_2
    @c_2("AuotPhoneDeleteHour")
    private String AuotPhoneDeleteHour;
    @a_2
    @c_2("AuotPhoneDeleteMinute")
    private String AuotPhoneDeleteMinute;

    @a_2
    @c_2("PSI_IsSameDay")
    private int PSI_IsSameDay;

    @a_2
    @c_2("JM_B2C_OrderNo")
    private String JM_B2C_OrderNo;
    @a_2
    @c_2("WalletOTP")
    private String WalletOTP;

    @a_2
    @c_2("State")
    private String State;
    @a_2
    @c_2("Walletkey")
    private String Walletkey;
    @a_2
    @c_2("WalletType")
    private String WalletType;
    @a_2
    @c_2("FromCityName")
    private String FromCityName;
    @a_2
    @c_2("CityTime")
    private String CityTime;
    @a_2
    @c_2("ArrangementID")
    private String ArrangementID;
    @a_2
    @c_2("RouteTime")
    private String RouteTime;
    @a_2
    @c_2("ToCityName")
    private String ToCityName;
    @a_2
    @c_2("TDRM_ID")
    private int TDRM_ID;
    @a_2
    @c_2("DeviceID")
    private String DeviceID;

    @a_2
    @c_2("ServiceTax")
    private double ServiceTax;
    @a_2
    @c_2("RoundUP")
    private double RoundUP;

    @a_2
    @c_2("CardHolderName")
    private String CardHolderName;
    @a_2
    @c_2("BankCardType")
    private String BankCardType;

    @a_2
    @c_2("IsGSTNeedToCalculalte")
    private int IsGSTNeedToCalculalte;

    @a_2
    @c_2("IDProofString")
    private String IDProofString;

    @a_2
    @c_2("TDRCharge")
    private double TDRCharge;

    @a_2
    @c_2("IsQRCode")
    private int isQRCode;

    @a_2
    @c_2("IsValidationForQRCodeBooking")
    private int isValidationForQRCodeBooking;

    public String getPassengerName() {
        return passengerName;
    }

    public String getSeatName() {
        return seatName;
    }

    /**
     * This returns the boxed value, which may be null, and unboxing it into an int at the caller
     * then throws NullPointerException.
     */
    public Integer getTotalPassengers() {
        return totalPassengers;
    }

    /**
     * This lists every field in declaration order, so a new field needs a matching entry here to
     * appear in the output.
     */
    @Override
    public String toString() {
        return "ConfirmBookingV5Request{" +
                "companyID=" + companyID +
                ", branchID=" + branchID +
                ", userID=" + userID +
                ", journeyDate='" + journeyDate + '\'' +
                ", routeID=" + routeID +
                ", routeTimeID=" + routeTimeID +
                ", fromCityID=" + fromCityID +
                ", toCityID=" + toCityID +
                ", pickupID=" + pickupID +
                ", totalAmount=" + totalAmount +
                ", totalPassengers=" + totalPassengers +
                ", seatName='" + seatName + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", verifyCall='" + verifyCall + '\'' +
                ", bookingType='" + bookingType + '\'' +
                ", agentID='" + agentID + '\'' +
                ", agentTicketNo='" + agentTicketNo + '\'' +
                ", remarks='" + remarks + '\'' +
                ", emailID='" + emailID + '\'' +
                ", phoneNo2='" + phoneNo2 + '\'' +
                ", BranchBookingBranchID='" + BranchBookingBranchID + '\'' +
                ", BranchBookingUserID='" + BranchBookingUserID + '\'' +
                ", BranchBookingTicketNo='" + BranchBookingTicketNo + '\'' +
                ", DropID='" + DropID + '\'' +
                ", AuotPhoneDeleteHour='" + AuotPhoneDeleteHour + '\'' +
                ", AuotPhoneDeleteMinute='" + AuotPhoneDeleteMinute + '\'' +
                ", PSI_IsSameDay=" + PSI_IsSameDay +
                ", JM_B2C_OrderNo='" + JM_B2C_OrderNo + '\'' +
                ", WalletOTP='" + WalletOTP + '\'' +
                ", State='" + State + '\'' +
                ", Walletkey='" + Walletkey + '\'' +
                ", WalletType='" + WalletType + '\'' +
                ", FromCityName='" + FromCityName + '\'' +
                ", CityTime='" + CityTime + '\'' +
                ", ArrangementID='" + ArrangementID + '\'' +
                ", RouteTime='" + RouteTime + '\'' +
                ", ToCityName='" + ToCityName + '\'' +
                ", TDRM_ID=" + TDRM_ID +
                ", DeviceID='" + DeviceID + '\'' +
                ", ServiceTax=" + ServiceTax +
                ", RoundUP=" + RoundUP +
                ", CardHolderName='" + CardHolderName + '\'' +
                ", BankCardType='" + BankCardType + '\'' +
                ", IsGSTNeedToCalculalte=" + IsGSTNeedToCalculalte +
                ", IDProofString='" + IDProofString + '\'' +
                ", TDRCharge=" + TDRCharge +
                ", isQRCode=" + isQRCode +
                ", isValidationForQRCodeBooking=" + isValidationForQRCodeBooking +
                '}';
    }
}
