/*
 * Holds a ticket booking's details for Gson: route, cities, journey date and time, pickup,
 * passenger contact, seat list, promo code, wallet fields and total. Every value is a String
 * except the Double TotalAmount. The class has no constructor, setters or getters, so only
 * reflection, such as Gson deserialization, fills its fields; otherwise they stay null.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketDetails {

    @Expose
    @SerializedName("ArrangementID")
    private String arrangementID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;

    @Expose
    @SerializedName("BranchUserID")
    private String branchUserID;

    @Expose
    @SerializedName("CityTime")
    private String cityTime;

    @Expose
    @SerializedName("Comment")
    private String comment;

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("EmailID")
    private String emailID;

    @Expose
    @SerializedName("FromCityID")
    private String fromCityID;

    @Expose
    @SerializedName("FromCityName")
    private String fromCityName;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("PaxMobileNo")
    private String paxMobileNo;

    @Expose
    @SerializedName("PaxName")
    private String paxName;

    @Expose
    @SerializedName("PickupID")
    private String pickupID;

    @Expose
    @SerializedName("PickupName")
    private String pickupName;

    @Expose
    @SerializedName("PickupTime")
    private String pickupTime;

    @Expose
    @SerializedName("PromoCode")
    private String promoCode;

    @Expose
    @SerializedName("RouteCompanyID")
    private String routeCompanyID;

    @Expose
    @SerializedName("RouteID")
    private String routeID;

    @Expose
    @SerializedName("RouteTime")
    private String routeTime;

    @Expose
    @SerializedName("RouteTimeID")
    private String routeTimeID;

    /**
     * SeatList is a single String rather than a list; nothing here defines how several seats are
     * packed into it.
     */
    @Expose
    @SerializedName("SeatList")
    private String seatList;

    @Expose
    @SerializedName("ToCityID")
    private String toCityID;

    @Expose
    @SerializedName("ToCityName")
    private String toCityName;

    /**
     * The only numeric field. As a boxed Double it may be null, and Gson writes a whole amount
     * such as 500 as 500.0.
     */
    @Expose
    @SerializedName("TotalAmount")
    private Double totalAmount;

    @Expose
    @SerializedName("WalletType")
    private String walletType;

    /**
     * The key Walletkey has a lowercase k, unlike WalletType. JSON keys are case-sensitive, so
     * this exact spelling is what gets written and read.
     */
    @Expose
    @SerializedName("Walletkey")
    private String walletkey;
}
