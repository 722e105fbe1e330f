/*
 * Sends a company, a date range, a user, a city pair and a bus in a Gson request body, under keys
 * set by @SerializedName.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class BusReportRequest {

    @SerializedName("CM_CompanyID")
    private int companyid;

    @SerializedName("FromDate")
    private String fromdate;

    @SerializedName("ToDate")
    private String todate;

    @SerializedName("UserID")
    private int userId;

    @SerializedName("FromCityID")
    private int fromCityId;

    @SerializedName("ToCityID")
    private int toCityId;

    @SerializedName("BusID")
    private int busId;

    /**
     * The parameter userID feeds the field userId, which is sent as "UserID".
     */
    public BusReportRequest(int companyid, String fromdate, String todate, int userID, int fromCityId, int toCityId,  int busId) {
        this.companyid = companyid;
        this.fromdate = fromdate;
        this.todate = todate;
        this.userId = userID;
        this.fromCityId = fromCityId;
        this.toCityId = toCityId;
        this.busId = busId;
    }
}
