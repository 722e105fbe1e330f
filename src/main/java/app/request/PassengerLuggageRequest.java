/*
 * Holds one passenger luggage record of fifteen nullable fields, written and read as JSON through
 * the @SerializedName keys. It can be built empty, with all fifteen values, or through a bitmask
 * constructor that nulls chosen arguments before delegating to the full one, and every field can
 * later be changed by its setter. equals and hashCode cover all fifteen fields in the same order,
 * so equal instances always share a hash code and the object can serve as a set element or map key
 * while it is not mutated.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PassengerLuggageRequest {
    @SerializedName("LB_GST")
    private Double luggageGst;

    @SerializedName("LB_Note")
    private String luggageNote;

    @SerializedName("LB_IPAddress")
    private String luggageIpAddress;

    @SerializedName("LB_NoOfAriticals")
    private Double luggageItemCount;

    @SerializedName("LB_Freight")
    private Double luggageFreight;

    /**
     * The PNR is a String here, under "JM_PNRNo", while BookingUpdateRequest sends an Integer
     * under "JM_PNRNO"; the keys differ in case and must not be merged.
     */
    @SerializedName("JM_PNRNo")
    private String pnrNumber;

    @SerializedName("CM_CompanyID")
    private Integer companyId;

    /**
     * An Integer rather than a boolean, so any int value is accepted and sent.
     */
    @SerializedName("LB_IsActive")
    private Integer luggageActive;

    @SerializedName("LB_ID")
    private Integer luggageId;

    @SerializedName("LB_ActaulWeight")
    private Double luggageActualWeight;

    @SerializedName("LB_CashID")
    private Integer luggageCashId;

    @SerializedName("LB_STCharges")
    private Double luggageStCharges;

    @SerializedName("LB_NetAmount")
    private Double luggageNetAmount;

    @SerializedName("LB_ChargeWeight")
    private Double luggageChargeWeight;

    @SerializedName("UM_UserID")
    private Integer userId;

    /**
     * Passes mask 32767, which is 0x7FFF with the low fifteen bits set, so every one of the
     * fifteen arguments is replaced by null and all fields start unset; the nulls given here are
     * overridden anyway.
     */
    public PassengerLuggageRequest() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }

    /**
     * Stores each argument as given, null included, with no checks.
     */
    public PassengerLuggageRequest(Double luggageGst, String luggageNote, String luggageIpAddress, Double luggageItemCount, Double luggageFreight, String pnrNumber, Integer companyId, Integer luggageActive, Integer luggageId, Double luggageActualWeight, Integer luggageCashId, Double luggageStCharges, Double luggageNetAmount, Double luggageChargeWeight, Integer userId) {
        this.luggageGst = luggageGst;
        this.luggageNote = luggageNote;
        this.luggageIpAddress = luggageIpAddress;
        this.luggageItemCount = luggageItemCount;
        this.luggageFreight = luggageFreight;
        this.pnrNumber = pnrNumber;
        this.companyId = companyId;
        this.luggageActive = luggageActive;
        this.luggageId = luggageId;
        this.luggageActualWeight = luggageActualWeight;
        this.luggageCashId = luggageCashId;
        this.luggageStCharges = luggageStCharges;
        this.luggageNetAmount = luggageNetAmount;
        this.luggageChargeWeight = luggageChargeWeight;
        this.userId = userId;
    }

    // Default-argument constructor: every bit set in mask replaces the matching argument with null.
    public PassengerLuggageRequest(Double luggageGst, String luggageNote, String luggageIpAddress, Double luggageItemCount, Double luggageFreight, String pnrNumber, Integer companyId, Integer luggageActive, Integer luggageId, Double luggageActualWeight, Integer luggageCashId, Double luggageStCharges, Double luggageNetAmount, Double luggageChargeWeight, Integer userId, int mask, DefaultConstructorMarker marker) {
        // Bit n counted from 0 belongs to the nth argument in declaration order, e.g. mask 0x21
        // sets bits 0 and 5 and so nulls luggageGst and pnrNumber while keeping the rest; bits
        // above 0x4000 have no effect and marker is never read.
        this((mask & 1) != 0 ? null : luggageGst, (mask & 2) != 0 ? null : luggageNote, (mask & 4) != 0 ? null : luggageIpAddress, (mask & 8) != 0 ? null : luggageItemCount, (mask & 0x10) != 0 ? null : luggageFreight, (mask & 0x20) != 0 ? null : pnrNumber, (mask & 0x40) != 0 ? null : companyId, (mask & 0x80) != 0 ? null : luggageActive, (mask & 0x100) != 0 ? null : luggageId, (mask & 0x200) != 0 ? null : luggageActualWeight, (mask & 0x400) != 0 ? null : luggageCashId, (mask & 0x800) != 0 ? null : luggageStCharges, (mask & 0x1000) != 0 ? null : luggageNetAmount, (mask & 0x2000) != 0 ? null : luggageChargeWeight, (mask & 0x4000) != 0 ? null : userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false; the class is final, so no
        // subclass can break symmetry.
        if (!(o instanceof PassengerLuggageRequest)) {
            return false;
        }
        PassengerLuggageRequest passengerLuggageRequest = (PassengerLuggageRequest) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only a null field; for the Double fields Double.equals compares bit
        // patterns, so 0.0 and -0.0 differ while two NaN values are equal.
        if (!Intrinsics.areEqual(this.luggageGst, passengerLuggageRequest.luggageGst)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageNote, passengerLuggageRequest.luggageNote)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageIpAddress, passengerLuggageRequest.luggageIpAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageItemCount, passengerLuggageRequest.luggageItemCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageFreight, passengerLuggageRequest.luggageFreight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pnrNumber, passengerLuggageRequest.pnrNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyId, passengerLuggageRequest.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageActive, passengerLuggageRequest.luggageActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageId, passengerLuggageRequest.luggageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageActualWeight, passengerLuggageRequest.luggageActualWeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageCashId, passengerLuggageRequest.luggageCashId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageStCharges, passengerLuggageRequest.luggageStCharges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageNetAmount, passengerLuggageRequest.luggageNetAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luggageChargeWeight, passengerLuggageRequest.luggageChargeWeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, passengerLuggageRequest.userId)) {
            return false;
        }
        // Reached only when all fifteen fields matched.
        return true;
    }

    /**
     * Setters are final and change the instance in place; changing a field of an instance already
     * held in a HashSet or as a HashMap key changes its hashCode, and it can then no longer be
     * found there.
     */
    public final void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public final void setLuggageActualWeight(Double luggageActualWeight) {
        this.luggageActualWeight = luggageActualWeight;
    }

    public final void setLuggageCashId(Integer luggageCashId) {
        this.luggageCashId = luggageCashId;
    }

    public final void setLuggageChargeWeight(Double luggageChargeWeight) {
        this.luggageChargeWeight = luggageChargeWeight;
    }

    public final void setLuggageFreight(Double luggageFreight) {
        this.luggageFreight = luggageFreight;
    }

    public final void setLuggageGst(Double luggageGst) {
        this.luggageGst = luggageGst;
    }

    public final void setLuggageId(Integer luggageId) {
        this.luggageId = luggageId;
    }

    public final void setLuggageIpAddress(String luggageIpAddress) {
        this.luggageIpAddress = luggageIpAddress;
    }

    public final void setLuggageActive(Integer luggageActive) {
        this.luggageActive = luggageActive;
    }

    public final void setLuggageNetAmount(Double luggageNetAmount) {
        this.luggageNetAmount = luggageNetAmount;
    }

    public final void setLuggageItemCount(Double luggageItemCount) {
        this.luggageItemCount = luggageItemCount;
    }

    public final void setLuggageNote(String luggageNote) {
        this.luggageNote = luggageNote;
    }

    public final void setLuggageStCharges(Double luggageStCharges) {
        this.luggageStCharges = luggageStCharges;
    }

    public final void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31 with 0 for null, and
        // userId is added last without the multiply; all fields null gives 0, and luggageGst = 1.0
        // alone gives its Double hash 1072693248 multiplied by 31 fourteen times, wrapping
        // silently in int arithmetic.
        Double d = this.luggageGst;
        // Starts at 0 so a null userId adds nothing to the final sum.
        int i = 0;
        int hashCode = (d == null ? 0 : d.hashCode()) * 31;
        String str = this.luggageNote;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.luggageIpAddress;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d2 = this.luggageItemCount;
        int hashCode4 = (hashCode3 + (d2 == null ? 0 : d2.hashCode())) * 31;
        Double d3 = this.luggageFreight;
        int hashCode5 = (hashCode4 + (d3 == null ? 0 : d3.hashCode())) * 31;
        String str3 = this.pnrNumber;
        int hashCode6 = (hashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.companyId;
        int hashCode7 = (hashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.luggageActive;
        int hashCode8 = (hashCode7 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.luggageId;
        int hashCode9 = (hashCode8 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Double d4 = this.luggageActualWeight;
        int hashCode10 = (hashCode9 + (d4 == null ? 0 : d4.hashCode())) * 31;
        Integer num4 = this.luggageCashId;
        int hashCode11 = (hashCode10 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Double d5 = this.luggageStCharges;
        int hashCode12 = (hashCode11 + (d5 == null ? 0 : d5.hashCode())) * 31;
        Double d6 = this.luggageNetAmount;
        int hashCode13 = (hashCode12 + (d6 == null ? 0 : d6.hashCode())) * 31;
        Double d7 = this.luggageChargeWeight;
        int hashCode14 = (hashCode13 + (d7 == null ? 0 : d7.hashCode())) * 31;
        Integer num5 = this.userId;
        if (num5 != null) {
            i = num5.hashCode();
        }
        return hashCode14 + i;
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys with underscores dropped and a lowercase first letter, so
        // luggageGst prints as lBGST rather than under its field name; log searches must use these
        // labels, and null fields print as null.
        return "PassengerLuggageRequest(lBGST=" + this.luggageGst + ", lBNote=" + this.luggageNote + ", lBIPAddress=" + this.luggageIpAddress + ", lBNoOfAriticals=" + this.luggageItemCount + ", lBFreight=" + this.luggageFreight + ", jMPNRNo=" + this.pnrNumber + ", cMCompanyID=" + this.companyId + ", lBIsActive=" + this.luggageActive + ", lBID=" + this.luggageId + ", lBActaulWeight=" + this.luggageActualWeight + ", lBCashID=" + this.luggageCashId + ", lBSTCharges=" + this.luggageStCharges + ", lBNetAmount=" + this.luggageNetAmount + ", lBChargeWeight=" + this.luggageChargeWeight + ", uMUserID=" + this.userId + ')';
    }
}
