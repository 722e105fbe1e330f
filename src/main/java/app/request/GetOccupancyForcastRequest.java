/*
 * Holds the filters of an occupancy forecast query for Gson to write under @SerializedName keys,
 * and renders them as text through toString. Every field except the two dates is a primitive int,
 * so each is always written, as 0 when 0 is passed. No field carries @Expose.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class GetOccupancyForcastRequest {

    @SerializedName("companyid")
    private int companyid;

    @SerializedName("fromcityid")
    private int fromcityid;

    @SerializedName("fromdate")
    private String fromdate;

    @SerializedName("IsGroupByHub")
    private int isGroupByHub;

    @SerializedName("IsStopBooking")
    private int isStopBooking;

    @SerializedName("IsIncludeStopBooking")
    private int isIncludeStopBooking;

    @SerializedName("timeid")
    private int timeid;

    @SerializedName("tocityid")
    private int tocityid;

    @SerializedName("todate")
    private String todate;

    @SerializedName("UserID")
    private int userID;

    /**
     * The dates come first and userID comes before isStopBooking; the int flags are stored as
     * passed, with no range check.
     */
    public GetOccupancyForcastRequest(String todate, String fromdate, int companyid, int fromcityid, int tocityid, int timeid, int isIncludeStopBooking, int isGroupByHub, int userID, int isStopBooking) {
        this.todate = todate;
        this.fromdate = fromdate;
        this.companyid = companyid;
        this.fromcityid = fromcityid;
        this.tocityid = tocityid;
        this.timeid = timeid;
        this.isIncludeStopBooking = isIncludeStopBooking;
        this.isGroupByHub = isGroupByHub;
        this.userID = userID;
        this.isStopBooking = isStopBooking;
    }

    @Override
    public String toString() {
        // Prints every field as name = 'value' in a fixed order that differs from both the
        // constructor and the declarations; a null date shows as 'null'.
        return "GetOccupancyForcastRequest{companyid = '" + this.companyid + "',todate = '" + this.todate
                + "',fromcityid = '" + this.fromcityid + "',timeid = '" + this.timeid + "',userID = '" + this.userID
                + "',isStopBooking = '" + this.isStopBooking + "',tocityid = '" + this.tocityid
                + "',isGroupByHub = '" + this.isGroupByHub + "',isIncludeStopBooking = '"
                + this.isIncludeStopBooking + "',fromdate = '" + this.fromdate + "'}";
    }
}
