/*
 * Identifies one journey time by company, date and time id; its JSON keys use forms such as
 * "companyid" and "timeid", not the "CM_CompanyID" style of the other requests, and must stay as
 * written.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyTimeKey {

    public JourneyTimeKey(int companyId, String journeyDate, int timeId) {
        this.companyId = companyId;
        this.journeyDate = journeyDate;
        this.timeId = timeId;
    }

    @Expose
    @SerializedName("companyid")
    private int companyId;

    @Expose
    @SerializedName("Jdate")
    private String journeyDate;

    @Expose
    @SerializedName("timeid")
    private int timeId;

}
