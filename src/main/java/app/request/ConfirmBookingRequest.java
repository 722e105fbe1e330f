/*
 * Collects what one booking confirmation sends: journey, route and city identifiers, seat and
 * passenger strings, amounts and charges, agent and branch-booking references, wallet and card
 * details, and device identity. Gson writes it as JSON under the key in each @SerializedName. The
 * constructor takes all 49 values in a fixed order and copies them into fields without checks or
 * conversion. Afterwards only IDProofString, passengerName, seatName and totalPassengers can be
 * read back; every other value leaves the object only through serialization or toString.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmBookingRequest {


    /**
     * Order matters here: long runs of neighbouring parameters share a type, such as the Strings
     * from seatName to ToCityName and the doubles ServiceTax and RoundUP. A swapped argument
     * therefore still compiles and is sent under the other key.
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
        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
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

    /**
     * Returns the stored reference exactly as it was passed, so it may be null.
     */
    public String getIDProofString() {
        return IDProofString;
    }

    /**
     * The company, branch and user IDs are Integer wrappers, so a null argument is accepted; under
     * Gson's default settings its key is then left out of the JSON rather than sent as 0.
     */
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;
    @Expose
    @SerializedName("BranchID")
    private Integer branchID;
    @Expose
    @SerializedName("UserID")
    private Integer userID;

    /**
     * journeyDate is free text, and its format is fixed only by the caller.
     */
    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;
    @Expose
    @SerializedName("RouteID")
    private Integer routeID;
    @Expose
    @SerializedName("RouteTimeID")
    private Integer routeTimeID;
    @Expose
    @SerializedName("FromCityID")
    private Integer fromCityID;
    @Expose
    @SerializedName("ToCityID")
    private Integer toCityID;
    @Expose
    @SerializedName("PickupID")
    private Integer pickupID;
    /**
     * totalAmount is a Double and can be null and omitted, whereas ServiceTax, RoundUP and
     * TDRCharge further down are primitive doubles that are always written.
     */
    @Expose
    @SerializedName("TotalAmount")
    private Double totalAmount;
    @Expose
    @SerializedName("TotalPassengers")
    private Integer totalPassengers;
    /**
     * seatName and passengerName are single strings even when totalPassengers is above one. How
     * several seats or names are packed into each is left to the caller, and nothing checks that
     * the counts agree.
     */
    @Expose
    @SerializedName("SeatName")
    private String seatName;
    @Expose
    @SerializedName("PassengerName")
    private String passengerName;

    @Expose
    @SerializedName("PhoneNo")
    private String phoneNo;
    /**
     * The @SerializedName string starts with a capital V, unlike the field name.
     */
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("BookingType")
    private String bookingType;
    @Expose
    @SerializedName("AgentID")
    private String agentID;
    @Expose
    @SerializedName("AgentTicketNo")
    private String agentTicketNo;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("EmailID")
    private String emailID;

    @Expose
    @SerializedName("PhoneNo2")
    private String phoneNo2;

    /**
     * These three BranchBooking values are Strings, while branchID and userID above are Integers,
     * so Gson writes the former as JSON strings and the latter as numbers.
     */
    @Expose
    @SerializedName("BranchBookingBranchID")
    private String BranchBookingBranchID;

    @Expose
    @SerializedName("BranchBookingUserID")
    private String BranchBookingUserID;
    @Expose
    @SerializedName("BranchBookingTicketNo")
    private String BranchBookingTicketNo;
    @Expose
    @SerializedName("DropID")
    private String DropID;
    /**
     * Each @SerializedName string repeats its field spelling exactly, as with AuotPhoneDeleteHour and
     * IsGSTNeedToCalculalte. Renaming a field leaves its @SerializedName string unchanged.
     */
    @Expose
    @SerializedName("AuotPhoneDeleteHour")
    private String AuotPhoneDeleteHour;
    /**
     * The hour and minute arrive as two separate Strings; they are neither combined nor
     * range-checked here.
     */
    @Expose
    @SerializedName("AuotPhoneDeleteMinute")
    private String AuotPhoneDeleteMinute;

    /**
     * PSI_IsSameDay is a primitive int, so it is always serialized; a caller that passes nothing
     * meaningful still sends 0.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    @Expose
    @SerializedName("JM_B2C_OrderNo")
    private String JM_B2C_OrderNo;
    /**
     * WalletOTP, Walletkey and WalletType are stored and serialized exactly as given, and toString
     * prints them in full as well.
     */
    @Expose
    @SerializedName("WalletOTP")
    private String WalletOTP;

    @Expose
    @SerializedName("State")
    private String State;
    @Expose
    @SerializedName("Walletkey")
    private String Walletkey;
    @Expose
    @SerializedName("WalletType")
    private String WalletType;
    @Expose
    @SerializedName("FromCityName")
    private String FromCityName;
    @Expose
    @SerializedName("CityTime")
    private String CityTime;
    @Expose
    @SerializedName("ArrangementID")
    private String ArrangementID;
    @Expose
    @SerializedName("RouteTime")
    private String RouteTime;
    @Expose
    @SerializedName("ToCityName")
    private String ToCityName;
    /**
     * The constructor takes DeviceID before TDRM_ID, while these fields are declared in the
     * opposite order; the JSON keys do not depend on either order.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;
    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * ServiceTax and RoundUP are taken as given; this class does not derive them from totalAmount
     * or check that the parts add up.
     */
    @Expose
    @SerializedName("ServiceTax")
    private double ServiceTax;
    @Expose
    @SerializedName("RoundUP")
    private double RoundUP;

    @Expose
    @SerializedName("CardHolderName")
    private String CardHolderName;
    @Expose
    @SerializedName("BankCardType")
    private String BankCardType;

    /**
     * IsGSTNeedToCalculalte, isQRCode and isValidationForQRCodeBooking are ints, and any int
     * value, not only 0 or 1, is accepted and sent unchanged.
     */
    @Expose
    @SerializedName("IsGSTNeedToCalculalte")
    private int IsGSTNeedToCalculalte;

    @Expose
    @SerializedName("IDProofString")
    private String IDProofString;

    @Expose
    @SerializedName("TDRCharge")
    private double TDRCharge;

    @Expose
    @SerializedName("IsQRCode")
    private int isQRCode;

    @Expose
    @SerializedName("IsValidationForQRCodeBooking")
    private int isValidationForQRCodeBooking;

    /**
     * This getter, getSeatName, getTotalPassengers and getIDProofString are the only read access
     * the class offers, and each returns the stored value unchanged.
     */
    public String getPassengerName() {
        return passengerName;
    }

    public String getSeatName() {
        return seatName;
    }

    /**
     * Returns the Integer exactly as stored, so a caller that unboxes it into an int gets a
     * NullPointerException when null was passed to the constructor.
     */
    public Integer getTotalPassengers() {
        return totalPassengers;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order. String values are wrapped in single quotes and
        // numbers are left bare, so a null String prints as 'null' and a null Integer as null. For
        // example, companyID 12 and seatName A1 give ConfirmBookingV5Request{companyID=12, ...,
        // seatName='A1', ...}. The label is ConfirmBookingV5Request, not the class name, so log
        // searches must use that text.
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
