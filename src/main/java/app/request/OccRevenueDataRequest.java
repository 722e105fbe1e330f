/*
 * Holds a company ID and a FromDate string for Gson to serialize, and defines value equality over
 * exactly those two fields. All three constructors end in the two-argument one: the no-argument
 * form goes through the masked form, which nulls each argument whose bit is set.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike the other requests, these fields carry only @SerializedName and have setters, so instances can change
 * after construction.
 */
public final class OccRevenueDataRequest {
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;
    @SerializedName("FromDate")
    private String fromDate;

    public OccRevenueDataRequest() {
        this(null, null, 3, null);
    }

    public OccRevenueDataRequest(Integer cMCompanyID, String fromDate) {
        this.cMCompanyID = cMCompanyID;
        this.fromDate = fromDate;
    }

    // Bits set in mask mark arguments that take their default (null)
    public OccRevenueDataRequest(Integer cMCompanyID, String fromDate, int mask, DefaultConstructorMarker dm) {
        // For example, mask 3 sets bits 1 and 2 and yields (null, null), which is what the
        // no-argument constructor passes; mask 2 keeps cMCompanyID and nulls fromDate. The marker
        // argument is never read.
        this((mask & 1) != 0 ? null : cMCompanyID, (mask & 2) != 0 ? null : fromDate);
    }

    /**
     * The setters change fields that equals and hashCode read, so an instance stored as a HashMap
     * key or HashSet member must not be changed while it is stored.
     */
    public final void setCMCompanyID(Integer cMCompanyID) {
        this.cMCompanyID = cMCompanyID;
    }

    public final void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OccRevenueDataRequest)) {
            return false;
        } else {
            OccRevenueDataRequest other = (OccRevenueDataRequest)o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
            // requests made with the no-argument constructor compare equal.
            if (!Intrinsics.areEqual(this.cMCompanyID, other.cMCompanyID)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fromDate, other.fromDate);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer companyId = this.cMCompanyID;
        // The company hash is multiplied by 31 and the date hash is added, with a null counting as
        // 0; for example, ID 7 with a null date gives 217.
        int result = (companyId == null ? 0 : companyId.hashCode()) * 31;
        String date = this.fromDate;
        return result + (date == null ? 0 : date.hashCode());
    }

    @Override
    public String toString() {
        return "GetOccRevenueDataRequest(cMCompanyID=" + this.cMCompanyID + ", fromDate=" + this.fromDate + ")";
    }
}
