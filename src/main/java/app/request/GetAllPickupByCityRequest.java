/*
 * Carries two optional Integer filters, a from-city ID and a company ID, serialized under the JSON
 * keys RTM_FromCityID and CM_CompanyID. Callers create it empty and fill it through setters, or
 * pass both values to the two-argument constructor. toString, hashCode and equals use the city
 * first, then the company.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GetAllPickupByCityRequest {
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @SerializedName("RTM_FromCityID")
    private Integer rTMFromCityID;

    public GetAllPickupByCityRequest() {
        // The mask 3 sets both low bits, so both arguments become null.
        this(null, null, 3, null);
    }

    /**
     * The city comes first and the company second, the reverse of the field declaration order.
     */
    public GetAllPickupByCityRequest(Integer rTMFromCityID, Integer cMCompanyID) {
        this.rTMFromCityID = rTMFromCityID;
        this.cMCompanyID = cMCompanyID;
    }

    // Each set bit in mask replaces the matching argument with null.
    public GetAllPickupByCityRequest(Integer rTMFromCityID, Integer cMCompanyID, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? null : rTMFromCityID, (mask & 2) != 0 ? null : cMCompanyID);
    }

    public final void setCompanyId(Integer companyId) {
        this.cMCompanyID = companyId;
    }

    public final void setFromCityId(Integer fromCityId) {
        this.rTMFromCityID = fromCityId;
    }

    @Override
    public String toString() {
        return "GetAllPickupByCityRequest(rTMFromCityID=" + this.rTMFromCityID + ", cMCompanyID=" + this.cMCompanyID + ")";
    }

    @Override
    public int hashCode() {
        Integer fromCityId = this.rTMFromCityID;
        // For example, fromCityId 5 and companyId 7 give 5·31 + 7 = 162. Two nulls give 0.
        int hash = (fromCityId != null ? fromCityId.hashCode() : 0) * 31;
        Integer companyId = this.cMCompanyID;
        return hash + (companyId != null ? companyId.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetAllPickupByCityRequest)) {
            return false;
        }
        GetAllPickupByCityRequest getAllPickupByCityRequest = (GetAllPickupByCityRequest) obj;
        // Null-safe comparison: both fields null counts as equal, and a null against a value does
        // not.
        if (!Intrinsics.areEqual(this.rTMFromCityID, getAllPickupByCityRequest.rTMFromCityID) || !Intrinsics.areEqual(this.cMCompanyID, getAllPickupByCityRequest.cMCompanyID)) {
            return false;
        }
        return true;
    }

    public final Integer getCompanyId() {
        return cMCompanyID;
    }

    public final Integer getFromCityId() {
        return rTMFromCityID;
    }
}
