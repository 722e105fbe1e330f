/*
 * Describes one journey arrangement as a Gson body of twelve keys, every one an int except JDate,
 * so the eleven ints are always written, as 0 where the caller passes 0. The fields carry no
 * @Expose, so a Gson built to require that annotation would write none of them.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class JourneyArrangementRequest {
    @SerializedName("ArrangementID")
    private int arrangementID;

    @SerializedName("JourneyTo")
    private int journeyTo;

    @SerializedName("CompanyID")
    private int companyID;

    @SerializedName("CityID")
    private int cityID;

    @SerializedName("UserID")
    private int userID;

    @SerializedName("JourneyFrom")
    private int journeyFrom;

    @SerializedName("TimeID")
    private int timeID;

    @SerializedName("IsSameDay")
    private int isSameDay;

    /**
     * JDate is the only String and the only field that can be null; it is sent as given, with no
     * date parsing here.
     */
    @SerializedName("JDate")
    private String jDate;

    @SerializedName("RouteID")
    private int routeID;

    @SerializedName("BranchID")
    private int branchID;

    @SerializedName("BookedBy_CM_CompanyID")
    private int bookedByCMCompanyID;

    /**
     * Most of these twelve positional arguments are ints, so swapping two of them, such as
     * journeyFrom and journeyTo, still compiles and sends each value under the other key.
     */
    public JourneyArrangementRequest(int arrangementID, int journeyTo, int companyID, int cityID,
                                     int userID, int journeyFrom, int timeID, int isSameDay,
                                     String jDate, int routeID, int branchID, int bookedByCMCompanyID) {
        this.arrangementID = arrangementID;
        this.journeyTo = journeyTo;
        this.companyID = companyID;
        this.cityID = cityID;
        this.userID = userID;
        this.journeyFrom = journeyFrom;
        this.timeID = timeID;
        this.isSameDay = isSameDay;
        this.jDate = jDate;
        this.routeID = routeID;
        this.branchID = branchID;
        this.bookedByCMCompanyID = bookedByCMCompanyID;
    }
}
