/*
 * Wraps a single nullable company id sent under the key CM_CompanyID, and gives it value
 * semantics: equals and hashCode depend only on that id, and toString prints it. No field carries
 * @Expose, so a Gson set to keep only exposed fields would write nothing for it.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverBarMasterRequest {
    @SerializedName("CM_CompanyID") private Integer cMCompanyID;
    
    /**
     * This is the only mutator, letting a default-built instance receive its id later. Changing
     * the id also changes hashCode, so don't call it while the object is a key in a hash map or
     * set.
     */
    public final void setCmCompanyId(Integer value) {
        this.cMCompanyID = value;
    }
    
    public DriverBarMasterRequest(Integer cMCompanyID) {
        this.cMCompanyID = cMCompanyID;
    }
    
    public DriverBarMasterRequest() {
        // Goes through the mask constructor with bit 0 set, so the id starts as null.
        this(null, 1, null);
    }
    
    public java.lang.String toString() {
        return "GetDriverBarMasterRequest(cMCompanyID=" + this.cMCompanyID + ')';
    }
    
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals, since Intrinsics.areEqual treats two
        // null ids as equal.
        return this.cMCompanyID == null?0:this.cMCompanyID.hashCode();
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DriverBarMasterRequest)) {
            return false;
        } else {
            DriverBarMasterRequest that = (DriverBarMasterRequest)other;
            return Intrinsics.areEqual(this.cMCompanyID, that.cMCompanyID);
        }
    }
    
    // Default-argument constructor: bit 0 of the mask means cMCompanyID was omitted
    public DriverBarMasterRequest(Integer cMCompanyID, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : cMCompanyID);
    }
}
