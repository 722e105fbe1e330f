/*
 * Holds a company id and a journey start and end date, kept as raw Strings, for Gson. The
 * primitive int company id is always written and never left out as null.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class JourneyDateRange {

    @SerializedName("CompanyID")
    private int companyID;
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;
    @SerializedName("JourneyEndDate")
    private String JourneyEndDate;

    public JourneyDateRange(int companyID, String journeyStartDate, String journeyEndDate) {

        this.companyID = companyID;
        this.journeyStartDate = journeyStartDate;
        this.JourneyEndDate = journeyEndDate;
    }
}
