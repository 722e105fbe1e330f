/*
 * Builds the QR payment request body in one step: the single constructor takes all 44 values and
 * the class has no setters or getters, so nothing in it changes the fields after construction.
 * They leave the object only when Gson serializes it under each SerializedName key. Primitive
 * fields always appear in the JSON, even as 0, while the boxed Double and object fields can be
 * null.
 */
package paymentrequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Body of the QR payment request: the booking as it will be confirmed once paid, the amount to
 * collect and the client-made transaction id that keys the encrypted callback URL in the reply.
 */
public class QrPaymentRequest {

    @SerializedName("SeatName")
    @Expose
    private String seatName;

    @SerializedName("FromCityName")
    @Expose
    private String fromCityName;

    @SerializedName("RouteTime")
    @Expose
    private String routeTime;

    /**
     * A primitive int, so an unset company is still sent as 0 rather than left out.
     */
    @SerializedName("CompanyID")
    @Expose
    private int companyID;

    @SerializedName("RoundUP")
    @Expose
    private double roundUP;

    @SerializedName("PaymentModeID")
    @Expose
    private int paymentModeID;

    @SerializedName("PassengerName")
    @Expose
    private String passengerName;

    /**
     * An int, so Gson writes it as a JSON number, never as true or false.
     */
    @SerializedName("IsIncludeTax")
    @Expose
    private int isIncludeTax;

    @SerializedName("BranchID")
    @Expose
    private int branchID;

    @SerializedName("ToCityID")
    @Expose
    private int toCityID;

    @SerializedName("UserID")
    @Expose
    private int userID;

    @SerializedName("RouteID")
    @Expose
    private int routeID;

    @SerializedName("PickupName")
    @Expose
    private String pickupName;

    @SerializedName("AgentID")
    @Expose
    private int agentID;

    @SerializedName("RouteCompanyID")
    @Expose
    private int routeCompanyID;

    /**
     * Boxed Double: a default Gson leaves a null amount out of the JSON and writes nulls only when
     * built with serializeNulls(), while the primitive doubles beside it are always written.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;

    @SerializedName("WalletTypeID")
    @Expose
    private int walletTypeID;

    @SerializedName("CompanyName")
    @Expose
    private String companyName;

    @SerializedName("TotalPassengers")
    @Expose
    private int totalPassengers;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("ServiceTax")
    @Expose
    private double serviceTax;

    @SerializedName("CityTime")
    @Expose
    private String cityTime;

    /**
     * The wire key is PSI_IsSameDay, not the field name, so renaming the field changes nothing
     * that is sent.
     */
    @SerializedName("PSI_IsSameDay")
    @Expose
    private int isSameDay;

    @SerializedName("RouteName")
    @Expose
    private String routeName;

    /**
     * A String keeps every character as given, including a leading 0 that an integer would drop.
     */
    @SerializedName("PhoneNo")
    @Expose
    private String phoneNo;

    @SerializedName("PickupID")
    @Expose
    private int pickupID;

    @SerializedName("ArrangementID")
    @Expose
    private int arrangementID;

    @SerializedName("TransactionID")
    @Expose
    private String transactionID;

    @SerializedName("TDRCharge")
    @Expose
    private Double tdrCharge;

    @SerializedName("EmailID")
    @Expose
    private String emailID;

    @SerializedName("JourneyTime")
    @Expose
    private String journeyTime;

    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("DropID")
    @Expose
    private int dropID;

    @SerializedName("CardHolderName")
    @Expose
    private String cardHolderName;

    @SerializedName("InsuranceFee")
    @Expose
    private double insuranceFee;

    @SerializedName("ToCityName")
    @Expose
    private String toCityName;

    /**
     * Kept as text so that a code such as "012345" keeps six characters; as an int it would become
     * 12345.
     */
    @SerializedName("WalletOTP")
    @Expose
    private String walletOTP;

    /**
     * The JSON key is "Walletkey" with a lowercase k; Gson writes exactly this spelling whatever
     * the field is called.
     */
    @SerializedName("Walletkey")
    @Expose
    private String walletKey;

    @SerializedName("SeatDetail")
    @Expose
    private String seatDetail;

    @SerializedName("FromCityID")
    @Expose
    private int fromCityID;

    @SerializedName("BookingTypeID")
    @Expose
    private int bookingTypeID;

    @SerializedName("IsQRCode")
    @Expose
    private int isQRCode;

    /**
     * Without setDateFormat on the Gson instance, the date goes out as Gson's default date text,
     * not as epoch milliseconds.
     */
    @SerializedName("BookingDate")
    @Expose
    private Date bookingDate;

    @SerializedName("RouteTimeID")
    @Expose
    private int routeTimeID;

    /**
     * Arguments are positional and many neighbours share a type, such as branchID, toCityID,
     * userID and routeID, so swapping two still compiles and sends each under the other's key.
     */
    public QrPaymentRequest(String seatName, String fromCityName, String routeTime, int companyID,
                            double roundUP, int paymentModeID, String passengerName, int isIncludeTax,
                            int branchID, int toCityID, int userID, int routeID, String pickupName,
                            int agentID, int routeCompanyID, Double amount, int walletTypeID,
                            String companyName, int totalPassengers, String remarks, double serviceTax,
                            String cityTime, int isSameDay, String routeName, String phoneNo, int pickupID,
                            int arrangementID, String transactionID, Double tdrCharge, String emailID,
                            String journeyTime, String state, int dropID, String cardHolderName,
                            double insuranceFee, String toCityName, String walletOTP, String walletKey,
                            String seatDetail, int fromCityID, int bookingTypeID, int isQRCode,
                            Date bookingDate, int routeTimeID) {
        this.seatName = seatName;
        this.fromCityName = fromCityName;
        this.routeTime = routeTime;
        this.companyID = companyID;
        this.roundUP = roundUP;
        this.paymentModeID = paymentModeID;
        this.passengerName = passengerName;
        this.isIncludeTax = isIncludeTax;
        this.branchID = branchID;
        this.toCityID = toCityID;
        this.userID = userID;
        this.routeID = routeID;
        this.pickupName = pickupName;
        this.agentID = agentID;
        this.routeCompanyID = routeCompanyID;
        this.amount = amount;
        this.walletTypeID = walletTypeID;
        this.companyName = companyName;
        this.totalPassengers = totalPassengers;
        this.remarks = remarks;
        this.serviceTax = serviceTax;
        this.cityTime = cityTime;
        this.isSameDay = isSameDay;
        this.routeName = routeName;
        this.phoneNo = phoneNo;
        this.pickupID = pickupID;
        this.arrangementID = arrangementID;
        this.transactionID = transactionID;
        // Like amount, tdrCharge is boxed and is left out of the JSON when null.
        this.tdrCharge = tdrCharge;
        this.emailID = emailID;
        this.journeyTime = journeyTime;
        this.state = state;
        this.dropID = dropID;
        this.cardHolderName = cardHolderName;
        this.insuranceFee = insuranceFee;
        this.toCityName = toCityName;
        this.walletOTP = walletOTP;
        this.walletKey = walletKey;
        this.seatDetail = seatDetail;
        this.fromCityID = fromCityID;
        this.bookingTypeID = bookingTypeID;
        this.isQRCode = isQRCode;
        // The Date reference is stored, not copied, so changing the caller's Date afterwards
        // changes what this request serializes.
        this.bookingDate = bookingDate;
        this.routeTimeID = routeTimeID;
    }
}
