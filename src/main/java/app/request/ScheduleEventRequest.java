/*
 * Sends a company id, a journey date, a time id and an event type; the fields are final and set
 * once by the constructor.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleEventRequest {
    /**
     * The three ints are primitives, so each is always written, including 0.
     */
    @Expose
    @SerializedName("companyid")
    private final int companyid;

    @Expose
    @SerializedName("Jdate")
    private final String jdate;

    @Expose
    @SerializedName("timeid")
    private final int timeid;

    @Expose
    @SerializedName("eventtype")
    private final int eventtype;

    public ScheduleEventRequest(int companyid, String jdate, int timeid, int eventtype) {
        this.companyid = companyid;
        this.jdate = jdate;
        this.timeid = timeid;
        this.eventtype = eventtype;
    }
}
