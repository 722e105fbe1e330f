/*
 * Carries the company, date range, city, hub and user filters for a month-by-month business
 * report. The fields are immutable and written only through the constructors. It supplies
 * value-based equals, hashCode and toString over all six fields, so two requests with the same
 * values compare equal and hash alike. Gson reads the fields by their @SerializedName keys.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetBusinessReportMonthByMonthV2Request {

    @SerializedName("CompanyID")
    private final Integer companyID;
    @SerializedName("JourneyStartDate")
    private final String journeyStartDate;
    @SerializedName("JourneyEndDate")
    private final String journeyEndDate;
    @SerializedName("CM_CityID")
    private final String cMCityID;
    @SerializedName("HubId")
    private final String hubId;
    @SerializedName("UM_UserID")
    private final Integer uMUserID;

    /**
     * Delegates to the full constructor with six nulls, so the no-argument instance equals any
     * other all-null instance and has hash code 0.
     */
    public GetBusinessReportMonthByMonthV2Request() {
        this(null, null, null, null, null, null);
    }

    public GetBusinessReportMonthByMonthV2Request(Integer companyID, String journeyStartDate, String journeyEndDate, String cMCityID, String hubId, Integer uMUserID) {
        this.companyID = companyID;
        this.journeyStartDate = journeyStartDate;
        this.journeyEndDate = journeyEndDate;
        this.cMCityID = cMCityID;
        this.hubId = hubId;
        this.uMUserID = uMUserID;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null.
    public GetBusinessReportMonthByMonthV2Request(Integer companyID, String journeyStartDate, String journeyEndDate, String cMCityID, String hubId, Integer uMUserID, int mask, DefaultConstructorMarker marker) {
        // Each bit selects one argument in declaration order. For example, mask 6 (bits 2 and 4)
        // passes null for journeyStartDate and journeyEndDate and keeps the other four arguments;
        // mask 0 keeps all six.
        this((mask & 1) != 0 ? null : companyID,
                (mask & 2) != 0 ? null : journeyStartDate,
                (mask & 4) != 0 ? null : journeyEndDate,
                (mask & 8) != 0 ? null : cMCityID,
                (mask & 16) != 0 ? null : hubId,
                (mask & 32) != 0 ? null : uMUserID);
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order, and null fields print as "null".
        return "GetBusinessReportMonthByMonthV2Request(companyID=" + this.companyID + ", journeyStartDate=" + this.journeyStartDate + ", journeyEndDate=" + this.journeyEndDate + ", cMCityID=" + this.cMCityID + ", hubId=" + this.hubId + ", uMUserID=" + this.uMUserID + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right as result = (result + hash) * 31, with 0 for null and no
        // multiplication after the last field. Tracing companyID = 1 with the rest null gives 1*31
        // = 31, which is then multiplied by 31 four more times, for 31^5 = 28629151.
        Integer integerField = this.companyID;
        int result = (integerField != null ? integerField.hashCode() : 0) * 31;
        String stringField = this.journeyStartDate;
        result = (result + (stringField != null ? stringField.hashCode() : 0)) * 31;
        stringField = this.journeyEndDate;
        result = (result + (stringField != null ? stringField.hashCode() : 0)) * 31;
        stringField = this.cMCityID;
        result = (result + (stringField != null ? stringField.hashCode() : 0)) * 31;
        stringField = this.hubId;
        result = (result + (stringField != null ? stringField.hashCode() : 0)) * 31;
        integerField = this.uMUserID;
        return result + (integerField != null ? integerField.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same reference. Otherwise a null or foreign-type argument
        // fails the instanceof check and returns false, and an instance of this class must match
        // on every field.
        if (this != other) {
            if (other instanceof GetBusinessReportMonthByMonthV2Request) {
                GetBusinessReportMonthByMonthV2Request that = (GetBusinessReportMonthByMonthV2Request) other;
                // Intrinsics.areEqual is a null-safe equality, so two null fields count as equal.
                if (!Intrinsics.areEqual(this.companyID, that.companyID)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.journeyStartDate, that.journeyStartDate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.journeyEndDate, that.journeyEndDate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.cMCityID, that.cMCityID)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.hubId, that.hubId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.uMUserID, that.uMUserID)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
