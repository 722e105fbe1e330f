/*
 * Gson fills each field from the JSON key named in its SerializedName, and the class offers
 * getters but no setters. A field whose key is missing from the JSON stays null, or 0 for
 * totalSeats.
 */
package app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One passenger row of the city drop-wise chart; the chart's header fields repeat on every row.
 */
public class BookingItem {

    @Expose
    @SerializedName("CM_CompanyName")
    private String companyName;

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("Header")
    private String header;

    @Expose
    @SerializedName("RouteName")
    private String routeName;

    @Expose
    @SerializedName("RouteTime")
    private String routeTime;

    @Expose
    @SerializedName("RouteDate")
    private String routeDate;

    @Expose
    @SerializedName("BM_BusNo")
    private String busNo;

    @Expose
    @SerializedName("PrintBy")
    private String printBy;

    @Expose
    @SerializedName("Details")
    private String details;

    @Expose
    @SerializedName("DropCity")
    private String dropCity;

    @Expose
    @SerializedName("DropName")
    private String dropName;

    /**
     * SeatNames arrives as one string, not a list, so several seats come already joined;
     * TotalSeats is sent as its own key and is not counted from this string here.
     */
    @Expose
    @SerializedName("SeatNames")
    private String seatNames;

    /**
     * An int, so a missing or null TotalSeats reads as 0 rather than null.
     */
    @Expose
    @SerializedName("TotalSeats")
    private int totalSeats;

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getHeader() {
        return header;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteTime() {
        return routeTime;
    }

    public String getRouteDate() {
        return routeDate;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getPrintBy() {
        return printBy;
    }

    public String getDetails() {
        return details;
    }

    public String getDropCity() {
        return dropCity;
    }

    public String getDropName() {
        return dropName;
    }

    public String getSeatNames() {
        return seatNames;
    }

    public int getTotalSeats() {
        return totalSeats;
    }
}
