/*
 * Describes a driver or conductor bar record to insert or update: the person and company ids, a
 * code, active and bar flags, and the ids of the users who set and cleared the bar. A caller
 * either passes all nine values at once or starts from the no-argument constructor, which leaves
 * every field null, and then fills fields through setters. Equality, hashing and toString cover
 * the same nine fields in declaration order, so two requests with equal fields compare equal and
 * hash alike.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsertUpdateDriverBarDetailsRequest {
    @SerializedName("DCM_DriverConductorID")
    private Integer dCMDriverConductorID;
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;
    @SerializedName("DriverConductorCode")
    private String driverConductorCode;
    @SerializedName("DCB_IsActive")
    private Integer dCBIsActive;
    @SerializedName("DCM_IsBar")
    private Integer dCMIsBar;
    @SerializedName("DBM_ID")
    private String dBMID;
    @SerializedName("DCB_ID")
    private Integer dCBID;
    @SerializedName("DCB_BarredByUserID")
    private Integer dCBBarredByUserID;
    @SerializedName("DCB_BarredClearByUserID")
    private Integer dCBBarredClearByUserID;

    /**
     * Mask 511 is 1+2+4+...+256, which sets all nine bits, so the delegating constructor turns
     * every argument into null; the nulls passed here are never used.
     */
    public InsertUpdateDriverBarDetailsRequest() {
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public InsertUpdateDriverBarDetailsRequest(Integer dCMDriverConductorID, Integer cMCompanyID, String driverConductorCode, Integer dCBIsActive, Integer dCMIsBar, String dBMID, Integer dCBID, Integer dCBBarredByUserID, Integer dCBBarredClearByUserID) {
        this.dCMDriverConductorID = dCMDriverConductorID;
        this.cMCompanyID = cMCompanyID;
        this.driverConductorCode = driverConductorCode;
        this.dCBIsActive = dCBIsActive;
        this.dCMIsBar = dCMIsBar;
        this.dBMID = dBMID;
        this.dCBID = dCBID;
        this.dCBBarredByUserID = dCBBarredByUserID;
        this.dCBBarredClearByUserID = dCBBarredClearByUserID;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public InsertUpdateDriverBarDetailsRequest(Integer dCMDriverConductorID, Integer cMCompanyID, String driverConductorCode, Integer dCBIsActive, Integer dCMIsBar, String dBMID, Integer dCBID, Integer dCBBarredByUserID, Integer dCBBarredClearByUserID, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to the first argument and each doubling to the next, up to bit 256 for the
        // ninth. For example, mask 6 sets bits 2 and 4, so cMCompanyID and driverConductorCode
        // become null and the other seven arguments pass through unchanged. The marker argument is
        // never read.
        this((mask & 1) != 0 ? null : dCMDriverConductorID, (mask & 2) != 0 ? null : cMCompanyID, (mask & 4) != 0 ? null : driverConductorCode, (mask & 8) != 0 ? null : dCBIsActive, (mask & 16) != 0 ? null : dCMIsBar, (mask & 32) != 0 ? null : dBMID, (mask & 64) != 0 ? null : dCBID, (mask & 128) != 0 ? null : dCBBarredByUserID, (mask & 256) != 0 ? null : dCBBarredClearByUserID);
    }

    public final void setCMCompanyID(Integer cMCompanyID) {
        this.cMCompanyID = cMCompanyID;
    }

    public final void setDBMID(String dBMID) {
        this.dBMID = dBMID;
    }

    public final void setDCBBarredByUserID(Integer dCBBarredByUserID) {
        this.dCBBarredByUserID = dCBBarredByUserID;
    }

    public final void setDCBBarredClearByUserID(Integer dCBBarredClearByUserID) {
        this.dCBBarredClearByUserID = dCBBarredClearByUserID;
    }

    public final void setDCBID(Integer dCBID) {
        this.dCBID = dCBID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before the cast is reached.
        if (!(other instanceof InsertUpdateDriverBarDetailsRequest)) {
            return false;
        }
        InsertUpdateDriverBarDetailsRequest other2 = (InsertUpdateDriverBarDetailsRequest) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields are
        // compared by value, and the first field that differs ends the check.
        if (!Intrinsics.areEqual(this.dCMDriverConductorID, other2.dCMDriverConductorID) || !Intrinsics.areEqual(this.cMCompanyID, other2.cMCompanyID) || !Intrinsics.areEqual(this.driverConductorCode, other2.driverConductorCode) || !Intrinsics.areEqual(this.dCBIsActive, other2.dCBIsActive) || !Intrinsics.areEqual(this.dCMIsBar, other2.dCMIsBar) || !Intrinsics.areEqual(this.dBMID, other2.dBMID) || !Intrinsics.areEqual(this.dCBID, other2.dCBID) || !Intrinsics.areEqual(this.dCBBarredByUserID, other2.dCBBarredByUserID) || !Intrinsics.areEqual(this.dCBBarredClearByUserID, other2.dCBBarredClearByUserID)) {
            return false;
        }
        return true;
    }

    public final void setDCBIsActive(Integer dCBIsActive) {
        this.dCBIsActive = dCBIsActive;
    }

    public final void setDCMDriverConductorID(Integer dCMDriverConductorID) {
        this.dCMDriverConductorID = dCMDriverConductorID;
    }

    public final void setDCMIsBar(Integer dCMIsBar) {
        this.dCMIsBar = dCMIsBar;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31, using 0 for a null
        // field and skipping the multiply after the last field; int overflow wraps. For example,
        // with only dCBBarredByUserID = 2 and dCBBarredClearByUserID = 3 set, hashCode8 is (0 + 2)
        // * 31 = 62 and the result is 62 + 3 = 65.
        Integer num = this.dCMDriverConductorID;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.cMCompanyID;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str = this.driverConductorCode;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        Integer num3 = this.dCBIsActive;
        int hashCode4 = (hashCode3 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.dCMIsBar;
        int hashCode5 = (hashCode4 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String str2 = this.dBMID;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num5 = this.dCBID;
        int hashCode7 = (hashCode6 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.dCBBarredByUserID;
        int hashCode8 = (hashCode7 + (num6 != null ? num6.hashCode() : 0)) * 31;
        Integer num7 = this.dCBBarredClearByUserID;
        if (num7 != null) {
            i = num7.hashCode();
        }
        return hashCode8 + i;
    }

    public final void setDriverConductorCode(String driverConductorCode) {
        this.driverConductorCode = driverConductorCode;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null", so a request built with the
        // no-argument constructor shows all nine fields as null.
        return "InsertUpdateDriverBarDetailsRequest(dCMDriverConductorID=" + this.dCMDriverConductorID + ", cMCompanyID=" + this.cMCompanyID + ", driverConductorCode=" + this.driverConductorCode + ", dCBIsActive=" + this.dCBIsActive + ", dCMIsBar=" + this.dCMIsBar + ", dBMID=" + this.dBMID + ", dCBID=" + this.dCBID + ", dCBBarredByUserID=" + this.dCBBarredByUserID + ", dCBBarredClearByUserID=" + this.dCBBarredClearByUserID + ")";
    }
}
