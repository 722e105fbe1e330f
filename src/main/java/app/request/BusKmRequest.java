/*
 * Packs a CurrentKM reading for a bus with the company, branch, user, route, timing, city and
 * device identifiers that go with it, for Gson to write as JSON. Every value except TDRM_ID is a
 * String, so numeric IDs arrive already formatted by the caller, and the constructor copies each
 * argument into its field without checks.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusKmRequest {


    /**
     * The parameters are positional and mostly Strings, so swapping two of them, such as busID and
     * userID, still compiles and sends each value under the other key.
     */
    public BusKmRequest(String companyID, String branchID, String userID, String busID, String currentKM
            , String verifyCall, String RouteID, String TimeID, String JDate, String FromCityID, String ToCityID,
                        String DeviceID, int TDRM_ID) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.busID = busID;
        this.currentKM = currentKM;
        this.verifyCall = verifyCall;

        this.RouteID = RouteID;
        this.TimeID = TimeID;
        this.JDate = JDate;
        this.FromCityID = FromCityID;
        this.ToCityID = ToCityID;

        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
    }

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;
    @Expose
    @SerializedName("UserID")
    private String userID;
    @Expose
    @SerializedName("BusID")
    private String busID;
    @Expose
    @SerializedName("CurrentKM")
    private String currentKM;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;


    @Expose
    @SerializedName("RouteID")
    private String RouteID;

    @Expose
    @SerializedName("TimeID")
    private String TimeID;

    @Expose
    @SerializedName("JDate")
    private String JDate;

    @Expose
    @SerializedName("FromCityID")
    private String FromCityID;

    @Expose
    @SerializedName("ToCityID")
    private String ToCityID;


    /**
     * TDRM_ID is a primitive int, so it is always written, as 0 if the caller has no value; a null
     * String field is left out under Gson's default settings.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;
    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;
}
