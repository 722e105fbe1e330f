/*
 * Holds the parameters of a bus booking search for Gson to write as a JSON body, each key taken
 * from the field's @SerializedName. The object is filled once through its constructor and has no
 * setters or getters, so its values cannot change after it is created.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusBookingSearchRequest {

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("BranchUserID")
    private Integer branchUserID;

    @Expose
    @SerializedName("BusCategory")
    private String busCategory;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("FromCity")
    private String fromCity;

    @Expose
    @SerializedName("JourneyDate")
    private String journeyDate;

    @Expose
    @SerializedName("JourneyToDate")
    private String journeyToDate;

    @Expose
    @SerializedName("RouteControlID")
    private String routeControlID;

    @Expose
    @SerializedName("ToCity")
    private String toCity;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * Arguments are stored as given with no checks, and under Gson defaults a null field is left
     * out of the JSON. Seven String parameters sit in a row, from fromCity to verifyCall, so two
     * swapped arguments still compile.
     */
    public BusBookingSearchRequest(Integer companyID, Integer branchID, Integer branchUserID, String fromCity, String toCity, String routeControlID, String busCategory, String journeyDate, String journeyToDate, String verifyCall) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.routeControlID = routeControlID;
        this.busCategory = busCategory;
        this.journeyDate = journeyDate;
        this.journeyToDate = journeyToDate;
        this.verifyCall = verifyCall;
    }
}
