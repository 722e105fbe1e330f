/*
 * Holds six filter values that Gson writes as a JSON object under the @SerializedName keys: a
 * company number, two dates, and string values for CM_CityID, BTM_BusTypeID and SM_StateID. A
 * caller can pass all six to the six-argument constructor. Or it can start from the no-argument
 * constructor, which gives an all-null object, and then fill fields through the setters in any
 * order. The mask constructor links these two paths: it nulls chosen arguments and then delegates.
 * equals, hashCode and toString all read the same six fields, so a field added later has to be
 * added to each of them.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AverageTicketPriceRequest {

    @SerializedName("CompanyID")
    private Integer companyID;

    /**
     * The field tODate and the key TODate differ only in case. Gson uses the annotation value, so
     * renaming the field leaves the JSON unchanged.
     */
    @SerializedName("TODate")
    private String tODate;

    @SerializedName("FromDate")
    private String fromDate;

    @SerializedName("CM_CityID")
    private String cm_CityId;

    @SerializedName("BTM_BusTypeID")
    private String btm_BusTypeID;

    @SerializedName("SM_StateID")
    private String smStateID;

    /**
     * Because equals and hashCode read these same fields, calling a setter on an instance already
     * held in a hash-based collection changes its hash.
     */
    public final void setBtmBusTypeID(String btm_BusTypeID) {
        this.btm_BusTypeID = btm_BusTypeID;
    }

    public final void setCmCityId(String cm_CityId) {
        this.cm_CityId = cm_CityId;
    }

    public final void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public final void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public final void setSmStateID(String smStateID) {
        this.smStateID = smStateID;
    }

    public final void setTODate(String tODate) {
        this.tODate = tODate;
    }

    public AverageTicketPriceRequest() {
        // 63 is binary 111111, one bit per parameter, so every argument becomes null and the
        // six-argument constructor receives six nulls. The DefaultConstructorMarker slot only
        // tells this constructor apart from the others and is passed null.
        this(null, null, null, null, null, null, 63, null);
    }

    public AverageTicketPriceRequest(Integer companyID, String tODate, String fromDate, String cm_CityId, String btm_BusTypeID, String smStateID) {
        this.companyID = companyID;
        this.tODate = tODate;
        this.fromDate = fromDate;
        this.cm_CityId = cm_CityId;
        this.btm_BusTypeID = btm_BusTypeID;
        this.smStateID = smStateID;
    }

    // Each set bit in mask replaces the matching argument with null.
    public AverageTicketPriceRequest(Integer companyID, String tODate, String fromDate, String cm_CityId, String btm_BusTypeID, String smStateID, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example with mask 4 (binary 100): only the third test is non-zero, so fromDate becomes
        // null and the other five arguments pass through unchanged.
        this((mask & 1) != 0 ? null : companyID, (mask & 2) != 0 ? null : tODate, (mask & 4) != 0 ? null : fromDate, (mask & 8) != 0 ? null : cm_CityId, (mask & 16) != 0 ? null : btm_BusTypeID, (mask & 32) != 0 ? null : smStateID);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AverageTicketPriceRequest)) {
            return false;
        }
        AverageTicketPriceRequest averageTicketPriceRequest = (AverageTicketPriceRequest) other;
        // Intrinsics.areEqual treats two nulls as equal and null against non-null as unequal, so
        // two all-null instances compare equal. The chain stops at the first field that differs.
        return Intrinsics.areEqual(this.companyID, averageTicketPriceRequest.companyID) && Intrinsics.areEqual(this.tODate, averageTicketPriceRequest.tODate) && Intrinsics.areEqual(this.fromDate, averageTicketPriceRequest.fromDate) && Intrinsics.areEqual(this.cm_CityId, averageTicketPriceRequest.cm_CityId) && Intrinsics.areEqual(this.btm_BusTypeID, averageTicketPriceRequest.btm_BusTypeID) && Intrinsics.areEqual(this.smStateID, averageTicketPriceRequest.smStateID);
    }

    public int hashCode() {
        Integer companyID = this.companyID;
        // This is a 31-multiplier fold that uses 0 for null. With companyID 1 and the rest null,
        // the running value goes 31, 961, 29791, 923521, 28629151, and 28629151 is returned. An
        // all-null instance hashes to 0, and overflow wraps as int arithmetic does.
        int result = (companyID == null ? 0 : companyID.hashCode()) * 31;
        String tODate = this.tODate;
        int result2 = (result + (tODate == null ? 0 : tODate.hashCode())) * 31;
        String fromDate = this.fromDate;
        int result3 = (result2 + (fromDate == null ? 0 : fromDate.hashCode())) * 31;
        String cm_CityId = this.cm_CityId;
        int result4 = (result3 + (cm_CityId == null ? 0 : cm_CityId.hashCode())) * 31;
        String btm_BusTypeID = this.btm_BusTypeID;
        int result5 = (result4 + (btm_BusTypeID == null ? 0 : btm_BusTypeID.hashCode())) * 31;
        String smStateID = this.smStateID;
        return result5 + (smStateID != null ? smStateID.hashCode() : 0);
    }

    public String toString() {
        // The printed label is GetAverageTicketPriceRequest, not the class name, so logs show that
        // text. Null fields print as the word null.
        return "GetAverageTicketPriceRequest(companyID=" + this.companyID + ", tODate=" + this.tODate + ", fromDate=" + this.fromDate + ", cm_CityId=" + this.cm_CityId + ", btm_BusTypeID=" + this.btm_BusTypeID + ", smStateID=" + this.smStateID + ")";
    }

}
