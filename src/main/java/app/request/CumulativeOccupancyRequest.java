/*
 * A JSON body mixing boxed ids, two Strings and one primitive seat-type int, set once by the
 * constructor and written by Gson under the @SerializedName keys. The boxed ids may be null and
 * the int may not, so the JSON can lack some ids but always carries SeatType.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CumulativeOccupancyRequest {


    /**
     * SeatType is a primitive int, so a null Integer passed here throws NullPointerException;
     * every other ID may be null. FromCityID and ToCityID are adjacent Integers, so reversing them
     * still compiles.
     */
    public CumulativeOccupancyRequest(Integer CompanyID, Integer RouteID, Integer TimeID, Integer FromCityID, Integer ToCityID,
                               Integer BusCategoryID, String JourneyStartDate, Integer UserID, String verifyCall,
                               int SeatType) {
        this.companyID = CompanyID;
        this.routeID = RouteID;
        this.timeID = TimeID;
        this.fromCityID = FromCityID;
        this.toCityID = ToCityID;
        this.busCategoryID = BusCategoryID;
        this.journeyStartDate = JourneyStartDate;
        this.userID = UserID;
        this.verifyCall = verifyCall;
        this.SeatType = SeatType;
    }

    /**
     * The ids are boxed, so under Gson's default settings a null here drops the CompanyID key from
     * the JSON instead of sending 0.
     */
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("RouteID")
    private Integer routeID;
    @Expose
    @SerializedName("TimeID")
    private Integer timeID;
    @Expose
    @SerializedName("FromCityID")
    private Integer fromCityID;
    @Expose
    @SerializedName("ToCityID")
    private Integer toCityID;
    @Expose
    @SerializedName("BusCategoryID")
    private Integer busCategoryID;

    /**
     * The date is stored verbatim with no format check; the caller must pass the text the server
     * expects.
     */
    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * SeatType keeps an upper-case first letter unlike the other fields. Gson still writes it
     * under the key SeatType, and always writes it because it is primitive.
     */
    @Expose
    @SerializedName("SeatType")
    private int SeatType;
}
