/*
 * Carries a company ID, two cities and a date range as five Strings that Gson writes under
 * CM_CompanyID, FromCity, ToCity, FromDate and ToDate.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSearchRequest {

    /**
     * All five parameters are Strings, so only position ties each value to its key. Because the
     * company ID is a String here, it is written quoted.
     */
    public TripSearchRequest(String CMCompanyID, String fromCity, String toCity, String fromDate, String toDate) {
        this.cMCompanyID = CMCompanyID;
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Expose
    @SerializedName("CM_CompanyID")
    private String cMCompanyID;
    @Expose
    @SerializedName("FromCity")
    private String fromCity;
    @Expose
    @SerializedName("ToCity")
    private String toCity;
    @Expose
    @SerializedName("FromDate")
    private String fromDate;
    @Expose
    @SerializedName("ToDate")
    private String toDate;
}
