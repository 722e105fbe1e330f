/*
 * Holds a company number and a code string that Gson writes under CM_CompanyID and
 * DriverConductorCode. An instance comes either from the two-argument constructor, or from the
 * no-argument one, which gives both fields null and is then filled with the setters. The mask
 * constructor links these paths by nulling chosen arguments before delegating. equals, hashCode
 * and toString read both fields.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverConductorRequest {

    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @SerializedName("DriverConductorCode")
    private String driverConductorCode;

    public final void setCMCompanyID(Integer cMCompanyID) {
        this.cMCompanyID = cMCompanyID;
    }

    public final void setDriverConductorCode(String driverConductorCode) {
        this.driverConductorCode = driverConductorCode;
    }

    public DriverConductorRequest() {
        // 3 is binary 11, so both mask tests are true and the two-argument constructor receives
        // null, null.
        this(null, null, 3, null);
    }

    public DriverConductorRequest(Integer cMCompanyID, String driverConductorCode) {
        this.cMCompanyID = cMCompanyID;
        this.driverConductorCode = driverConductorCode;
    }

    // Each set bit in mask replaces the matching argument with null.
    public DriverConductorRequest(Integer cMCompanyID, String driverConductorCode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 2 only driverConductorCode is dropped. With mask 0 both arguments pass through
        // unchanged.
        this((mask & 1) != 0 ? null : cMCompanyID, (mask & 2) != 0 ? null : driverConductorCode);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverConductorRequest)) {
            return false;
        }
        DriverConductorRequest driverConductorRequest = (DriverConductorRequest) other;
        return Intrinsics.areEqual(this.cMCompanyID, driverConductorRequest.cMCompanyID) && Intrinsics.areEqual(this.driverConductorCode, driverConductorRequest.driverConductorCode);
    }

    public int hashCode() {
        Integer cMCompanyID = this.cMCompanyID;
        // With cMCompanyID 5 and a null code, the result is 5*31 + 0 = 155. With both fields null,
        // the result is 0.
        int result = (cMCompanyID == null ? 0 : cMCompanyID.hashCode()) * 31;
        String driverConductorCode = this.driverConductorCode;
        return result + (driverConductorCode != null ? driverConductorCode.hashCode() : 0);
    }

    public String toString() {
        // The printed label is GetDriverConductorDataRequest, not the class name.
        return "GetDriverConductorDataRequest(cMCompanyID=" + this.cMCompanyID + ", driverConductorCode=" + this.driverConductorCode + ")";
    }

}
