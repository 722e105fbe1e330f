/*
 * Models a driver loss-recovery record for insert or update, sent as JSON under each field's
 * @SerializedName key. An instance starts empty through the no-argument constructor or filled
 * through the ten-argument one, and the setters then change single fields. equals, hashCode and
 * toString all walk the same ten fields in the same order, so requests with equal values compare
 * equal and hash alike. No field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would write none of them.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverLossRecoveryInsertUpdateRequest {

    @SerializedName("BM_BusID")
    private String bMBusID;

    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @SerializedName("DCM_DriverConductorID")
    private String dCMDriverConductorID;

    @SerializedName("DLRM_LossAmount")
    private Double dLRMLossAmount;

    @SerializedName("DLRM_ID")
    private String dLRMID;

    @SerializedName("DLRM_IsActive")
    private String dLRMIsActive;

    @SerializedName("DLRM_IsWeb")
    private Integer dLRMIsWeb;

    @SerializedName("DLRM_Reason")
    private String dLRMReason;

    @SerializedName("DLRM_ReasonType")
    private String dLRMReasonType;

    @SerializedName("UM_UserID")
    private Integer uMUserID;

    public DriverLossRecoveryInsertUpdateRequest() {
        // Mask 1023 is binary 1111111111, the low ten bits, so the mask constructor swaps every
        // argument for null and all ten fields start empty; the trailing null marker is not read.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * Stores each argument as given with no checks; the order begins with dCMDriverConductorID and
     * dLRMReasonType rather than following the field declarations.
     */
    public DriverLossRecoveryInsertUpdateRequest(String dCMDriverConductorID, String dLRMReasonType, String dLRMIsActive, String bMBusID, Integer cMCompanyID, Double dLRMLossAmount, String dLRMID, Integer dLRMIsWeb, String dLRMReason, Integer uMUserID) {
        this.dCMDriverConductorID = dCMDriverConductorID;
        this.dLRMReasonType = dLRMReasonType;
        this.dLRMIsActive = dLRMIsActive;
        this.bMBusID = bMBusID;
        this.cMCompanyID = cMCompanyID;
        this.dLRMLossAmount = dLRMLossAmount;
        this.dLRMID = dLRMID;
        this.dLRMIsWeb = dLRMIsWeb;
        this.dLRMReason = dLRMReason;
        this.uMUserID = uMUserID;
    }

    /**
     * Each setter overwrites one field and accepts null; changing a field after the object sits in
     * a hash-based collection changes its hashCode, so it may no longer be found there.
     */
    public final void setBMBusID(String bMBusID) {
        this.bMBusID = bMBusID;
    }

    public final void setCMCompanyID(Integer cMCompanyID) {
        this.cMCompanyID = cMCompanyID;
    }

    public final void setDCMDriverConductorID(String dCMDriverConductorID) {
        this.dCMDriverConductorID = dCMDriverConductorID;
    }

    public final void setDLRMID(String dLRMID) {
        this.dLRMID = dLRMID;
    }

    public final void setDLRMIsActive(String dLRMIsActive) {
        this.dLRMIsActive = dLRMIsActive;
    }

    public final void setDLRMIsWeb(Integer dLRMIsWeb) {
        this.dLRMIsWeb = dLRMIsWeb;
    }

    public final void setDLRMLossAmount(Double dLRMLossAmount) {
        this.dLRMLossAmount = dLRMLossAmount;
    }

    public final void setDLRMReason(String dLRMReason) {
        this.dLRMReason = dLRMReason;
    }

    public final void setDLRMReasonType(String dLRMReasonType) {
        this.dLRMReasonType = dLRMReasonType;
    }

    public final void setUMUserID(Integer uMUserID) {
        this.uMUserID = uMUserID;
    }

    /**
     * Checks identity first and returns false for null or any object that is not this class, then
     * compares the ten fields in turn with Intrinsics.areEqual, which treats two nulls as equal;
     * the first mismatch returns false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriverLossRecoveryInsertUpdateRequest)) {
            return false;
        }
        DriverLossRecoveryInsertUpdateRequest driverLossRecoveryInsertUpdateRequest = (DriverLossRecoveryInsertUpdateRequest) other;
        if (!Intrinsics.areEqual(this.dCMDriverConductorID, driverLossRecoveryInsertUpdateRequest.dCMDriverConductorID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dLRMReasonType, driverLossRecoveryInsertUpdateRequest.dLRMReasonType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dLRMIsActive, driverLossRecoveryInsertUpdateRequest.dLRMIsActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bMBusID, driverLossRecoveryInsertUpdateRequest.bMBusID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cMCompanyID, driverLossRecoveryInsertUpdateRequest.cMCompanyID)) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, which
        // matches Double.hashCode.
        if (!Intrinsics.areEqual(this.dLRMLossAmount, driverLossRecoveryInsertUpdateRequest.dLRMLossAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dLRMID, driverLossRecoveryInsertUpdateRequest.dLRMID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dLRMIsWeb, driverLossRecoveryInsertUpdateRequest.dLRMIsWeb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dLRMReason, driverLossRecoveryInsertUpdateRequest.dLRMReason)) {
            return false;
        }
        return Intrinsics.areEqual(this.uMUserID, driverLossRecoveryInsertUpdateRequest.uMUserID);
    }

    /**
     * Folds the fields in equals order: the running value is multiplied by 31 before the next
     * field's hash is added, a null adds 0, and int overflow simply wraps. With only uMUserID set
     * to 5 and everything else null, every step stays 0 and the result is 5.
     */
    @Override
    public int hashCode() {
        String dCMDriverConductorID = this.dCMDriverConductorID;
        int driverConductorHash = (dCMDriverConductorID == null ? 0 : dCMDriverConductorID.hashCode()) * 31;
        String dLRMReasonType = this.dLRMReasonType;
        int reasonTypeHash = (driverConductorHash + (dLRMReasonType == null ? 0 : dLRMReasonType.hashCode())) * 31;
        String dLRMIsActive = this.dLRMIsActive;
        int isActiveHash = (reasonTypeHash + (dLRMIsActive == null ? 0 : dLRMIsActive.hashCode())) * 31;
        String bMBusID = this.bMBusID;
        int busIdHash = (isActiveHash + (bMBusID == null ? 0 : bMBusID.hashCode())) * 31;
        Integer cMCompanyID = this.cMCompanyID;
        int companyIdHash = (busIdHash + (cMCompanyID == null ? 0 : cMCompanyID.hashCode())) * 31;
        Double dLRMLossAmount = this.dLRMLossAmount;
        int lossAmountHash = (companyIdHash + (dLRMLossAmount == null ? 0 : dLRMLossAmount.hashCode())) * 31;
        String dLRMID = this.dLRMID;
        int idHash = (lossAmountHash + (dLRMID == null ? 0 : dLRMID.hashCode())) * 31;
        Integer dLRMIsWeb = this.dLRMIsWeb;
        int isWebHash = (idHash + (dLRMIsWeb == null ? 0 : dLRMIsWeb.hashCode())) * 31;
        String dLRMReason = this.dLRMReason;
        int reasonHash = (isWebHash + (dLRMReason == null ? 0 : dLRMReason.hashCode())) * 31;
        Integer uMUserID = this.uMUserID;
        // The last field is added with no multiply after it, so it counts once, while
        // dCMDriverConductorID, multiplied nine times, counts 31 to the ninth power.
        return reasonHash + (uMUserID != null ? uMUserID.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all ten fields by name in equals order, with null fields shown as null.
        return "DriverLossRecoveryInsertUpdateRequest(dCMDriverConductorID=" + this.dCMDriverConductorID + ", dLRMReasonType=" + this.dLRMReasonType + ", dLRMIsActive=" + this.dLRMIsActive + ", bMBusID=" + this.bMBusID + ", cMCompanyID=" + this.cMCompanyID + ", dLRMLossAmount=" + this.dLRMLossAmount + ", dLRMID=" + this.dLRMID + ", dLRMIsWeb=" + this.dLRMIsWeb + ", dLRMReason=" + this.dLRMReason + ", uMUserID=" + this.uMUserID + ')';
    }

    // Each bit of mask set means the matching argument falls back to null.
    public DriverLossRecoveryInsertUpdateRequest(String dCMDriverConductorID, String dLRMReasonType, String dLRMIsActive, String bMBusID, Integer cMCompanyID, Double dLRMLossAmount, String dLRMID, Integer dLRMIsWeb, String dLRMReason, Integer uMUserID, int mask, DefaultConstructorMarker marker) {
        // Bit 1 governs the first parameter and each doubling governs the next, up to 512 for
        // uMUserID; mask 24, that is 8 plus 16, would blank only bMBusID and cMCompanyID.
        this((mask & 1) != 0 ? null : dCMDriverConductorID, (mask & 2) != 0 ? null : dLRMReasonType, (mask & 4) != 0 ? null : dLRMIsActive, (mask & 8) != 0 ? null : bMBusID, (mask & 16) != 0 ? null : cMCompanyID, (mask & 32) != 0 ? null : dLRMLossAmount, (mask & 64) != 0 ? null : dLRMID, (mask & 128) != 0 ? null : dLRMIsWeb, (mask & 256) != 0 ? null : dLRMReason, (mask & 512) != 0 ? null : uMUserID);
    }
}
