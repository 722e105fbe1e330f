/*
 * Carries the 31 values of a request body as nullable boxed fields, which Gson serializes under
 * the keys given in each @SerializedName. A caller either passes every value to the full
 * constructor, or starts from the no-argument constructor with all fields null and fills them
 * through the setters. Getters read the values back unchanged. equals, hashCode and toString all
 * walk the same 31 fields in declaration order, so two instances with matching values act as one
 * value. Every field has a setter and takes part in hashing, so changing a field after the object
 * is put in a hash-based set or map key makes it unreachable there.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so no subclass can add state that equals ignores; the instanceof test in
 * equals stays symmetric because of that.
 */
public final class SendOnChartSMSRequest {

    @SerializedName("TranType")
    private  Integer tranType;
    @SerializedName("MType")
    private  Integer mType;
    @SerializedName("Hours")
    private  Integer hours;
    /**
     * Times and dates, such as this one and the journey start date, are plain strings here.
     * Nothing in this class parses or checks their format, so the caller must supply the exact
     * text wanted in the JSON.
     */
    @SerializedName("Old_PickupTime")
    private  String oldPickupTime;
    @SerializedName("IsSendEmail")
    private  Integer isSendEmail;
    @SerializedName("ManulText")
    private  String manulText;
    @SerializedName("mobileno")
    private  String mobileno;
    @SerializedName("BusTyp")
    private  Integer busTyp;
    @SerializedName("Minutes")
    private  Integer minutes;
    @SerializedName("PSI_IsSameDay")
    private  Integer pSIIsSameDay;
    @SerializedName("Remarks")
    private  String remarks;
    @SerializedName("Old_PickupID")
    private  Integer oldPickupID;
    @SerializedName("SMSType")
    private  Integer sMSType;
    @SerializedName("JM_JourneyStartDate")
    private  String jMJourneyStartDate;
    @SerializedName("EmailSubject")
    private  String emailSubject;
    @SerializedName("BM_BranchID")
    private  Integer bMBranchID;
    @SerializedName("CM_CompanyID")
    private  Integer cMCompanyID;
    /**
     * A single string, not a collection. This class never splits or joins it, so any list
     * structure inside it is entirely up to the caller.
     */
    @SerializedName("PNRList")
    private  String pNRList;
    @SerializedName("New_PickupName")
    private  String newPickupName;
    @SerializedName("New_PickupID")
    private  Integer newPickupID;
    @SerializedName("New_PickupTime")
    private  String newPickupTime;
    @SerializedName("JM_JourneyFrom")
    private  Integer jMJourneyFrom;
    @SerializedName("Buscat")
    private  Integer buscat;
    @SerializedName("JM_JourneyTo")
    private  Integer jMJourneyTo;
    @SerializedName("RT_Time")
    private  Integer rTTime;
    @SerializedName("AdderssID")
    private  Integer adderssID;
    @SerializedName("ForSelectedCityOnly")
    private  Integer forSelectedCityOnly;
    @SerializedName("Old_PickupName")
    private  String oldPickupName;
    @SerializedName("RM_RouteID")
    private  Integer rMRouteID;
    @SerializedName("AdderssType")
    private  Integer adderssType;
    /**
     * This is the last field in every member order: bit 1073741824 (2^30) of the mask, the final
     * toString entry, and the only value added to hashCode without a further multiply by 31.
     */
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    /**
     * Stores each argument as given, with no checks. null is accepted for every field and means
     * the value was not supplied. Parameter order matches the mask bits of the next constructor,
     * bit 0 for tranType up to bit 30 for uMUserID, so inserting a parameter anywhere shifts the
     * bit of every later one.
     */
    public SendOnChartSMSRequest(Integer tranType, Integer mType, Integer hours, String oldPickupTime, Integer isSendEmail, String manulText, String mobileno, Integer busTyp, Integer minutes, Integer pSIIsSameDay, String remarks, Integer oldPickupID, Integer sMSType, String jMJourneyStartDate, String emailSubject, Integer bMBranchID, Integer cMCompanyID, String pNRList, String newPickupName, Integer newPickupID, String newPickupTime, Integer jMJourneyFrom, Integer buscat, Integer jMJourneyTo, Integer rTTime, Integer adderssID, Integer forSelectedCityOnly, String oldPickupName, Integer rMRouteID, Integer adderssType, Integer uMUserID) {

        this.tranType = tranType;
        this.mType = mType;
        this.hours = hours;
        this.oldPickupTime = oldPickupTime;
        this.isSendEmail = isSendEmail;
        this.manulText = manulText;
        this.mobileno = mobileno;
        this.busTyp = busTyp;
        this.minutes = minutes;
        this.pSIIsSameDay = pSIIsSameDay;
        this.remarks = remarks;
        this.oldPickupID = oldPickupID;
        this.sMSType = sMSType;
        this.jMJourneyStartDate = jMJourneyStartDate;
        this.emailSubject = emailSubject;
        this.bMBranchID = bMBranchID;
        this.cMCompanyID = cMCompanyID;
        this.pNRList = pNRList;
        this.newPickupName = newPickupName;
        this.newPickupID = newPickupID;
        this.newPickupTime = newPickupTime;
        this.jMJourneyFrom = jMJourneyFrom;
        this.buscat = buscat;
        this.jMJourneyTo = jMJourneyTo;
        this.rTTime = rTTime;
        this.adderssID = adderssID;
        this.forSelectedCityOnly = forSelectedCityOnly;
        this.oldPickupName = oldPickupName;
        this.rMRouteID = rMRouteID;
        this.adderssType = adderssType;
        this.uMUserID = uMUserID;
    }

    /* synthetic */
    // Each set bit of mask replaces the matching argument with null.
    public SendOnChartSMSRequest(Integer tranType, Integer mType, Integer hours, String oldPickupTime, Integer isSendEmail, String manulText, String mobileno, Integer busTyp, Integer minutes, Integer pSIIsSameDay, String remarks, Integer oldPickupID, Integer sMSType, String jMJourneyStartDate, String emailSubject, Integer bMBranchID, Integer cMCompanyID, String pNRList, String newPickupName, Integer newPickupID, String newPickupTime, Integer jMJourneyFrom, Integer buscat, Integer jMJourneyTo, Integer rTTime, Integer adderssID, Integer forSelectedCityOnly, String oldPickupName, Integer rMRouteID, Integer adderssType, Integer uMUserID, int mask, DefaultConstructorMarker marker) {
        // marker is never read; it only keeps this signature distinct from the 31-argument one,
        // and callers pass null. For example, mask 5 (binary 101) has bits 1 and 4 set, so it
        // nulls tranType and hours and keeps every other argument as passed.
        this((mask & 1) != 0 ? null : tranType, (mask & 2) != 0 ? null : mType, (mask & 4) != 0 ? null : hours, (mask & 8) != 0 ? null : oldPickupTime, (mask & 16) != 0 ? null : isSendEmail, (mask & 32) != 0 ? null : manulText, (mask & 64) != 0 ? null : mobileno, (mask & 128) != 0 ? null : busTyp, (mask & 256) != 0 ? null : minutes, (mask & 512) != 0 ? null : pSIIsSameDay, (mask & 1024) != 0 ? null : remarks, (mask & 2048) != 0 ? null : oldPickupID, (mask & 4096) != 0 ? null : sMSType, (mask & 8192) != 0 ? null : jMJourneyStartDate, (mask & 16384) != 0 ? null : emailSubject, (mask & 32768) != 0 ? null : bMBranchID, (mask & 65536) != 0 ? null : cMCompanyID, (mask & 131072) != 0 ? null : pNRList, (mask & 262144) != 0 ? null : newPickupName, (mask & 524288) != 0 ? null : newPickupID, (mask & 1048576) != 0 ? null : newPickupTime, (mask & 2097152) != 0 ? null : jMJourneyFrom, (mask & 4194304) != 0 ? null : buscat, (mask & 8388608) != 0 ? null : jMJourneyTo, (mask & 16777216) != 0 ? null : rTTime, (mask & 33554432) != 0 ? null : adderssID, (mask & 67108864) != 0 ? null : forSelectedCityOnly, (mask & 134217728) != 0 ? null : oldPickupName, (mask & 268435456) != 0 ? null : rMRouteID, (mask & 536870912) != 0 ? null : adderssType, (mask & 1073741824) != 0 ? null : uMUserID);
    }

    /**
     * Each setter stores its value as is, null included, and returns void, so calls cannot be
     * chained. Every setter also changes the results of equals and hashCode for this instance.
     */
    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setSMSType(Integer sMSType) {
        this.sMSType = sMSType;
    }

    public final void setIsSendEmail(Integer isSendEmail) {
        this.isSendEmail = isSendEmail;
    }

    public final void setTranType(Integer tranType) {
        this.tranType = tranType;
    }

    public final void setUMUserID(Integer uMUserID) {
        this.uMUserID = uMUserID;
    }

    public final void setAdderssID(Integer adderssID) {
        this.adderssID = adderssID;
    }

    public final void setAdderssType(Integer adderssType) {
        this.adderssType = adderssType;
    }

    public final void setBMBranchID(Integer bMBranchID) {
        this.bMBranchID = bMBranchID;
    }

    public final void setBusTyp(Integer busTyp) {
        this.busTyp = busTyp;
    }

    public final void setBuscat(Integer buscat) {
        this.buscat = buscat;
    }

    /**
     * Compares all 31 fields in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value.
     * Integer fields therefore compare by value, not by reference: two separate Integer objects
     * holding 500 match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so this test also handles a null argument without a
        // separate check.
        if (!(other instanceof SendOnChartSMSRequest)) {
            return false;
        }
        SendOnChartSMSRequest sendOnChartSMSRequest = (SendOnChartSMSRequest) other;
        if (!Intrinsics.areEqual(this.tranType, sendOnChartSMSRequest.tranType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mType, sendOnChartSMSRequest.mType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hours, sendOnChartSMSRequest.hours)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldPickupTime, sendOnChartSMSRequest.oldPickupTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isSendEmail, sendOnChartSMSRequest.isSendEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manulText, sendOnChartSMSRequest.manulText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileno, sendOnChartSMSRequest.mobileno)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busTyp, sendOnChartSMSRequest.busTyp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minutes, sendOnChartSMSRequest.minutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pSIIsSameDay, sendOnChartSMSRequest.pSIIsSameDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remarks, sendOnChartSMSRequest.remarks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldPickupID, sendOnChartSMSRequest.oldPickupID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sMSType, sendOnChartSMSRequest.sMSType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jMJourneyStartDate, sendOnChartSMSRequest.jMJourneyStartDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailSubject, sendOnChartSMSRequest.emailSubject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bMBranchID, sendOnChartSMSRequest.bMBranchID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cMCompanyID, sendOnChartSMSRequest.cMCompanyID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pNRList, sendOnChartSMSRequest.pNRList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPickupName, sendOnChartSMSRequest.newPickupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPickupID, sendOnChartSMSRequest.newPickupID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPickupTime, sendOnChartSMSRequest.newPickupTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jMJourneyFrom, sendOnChartSMSRequest.jMJourneyFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buscat, sendOnChartSMSRequest.buscat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jMJourneyTo, sendOnChartSMSRequest.jMJourneyTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rTTime, sendOnChartSMSRequest.rTTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adderssID, sendOnChartSMSRequest.adderssID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forSelectedCityOnly, sendOnChartSMSRequest.forSelectedCityOnly)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldPickupName, sendOnChartSMSRequest.oldPickupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rMRouteID, sendOnChartSMSRequest.rMRouteID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adderssType, sendOnChartSMSRequest.adderssType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uMUserID, sendOnChartSMSRequest.uMUserID)) {
            return false;
        }
        // Reached only when all fields matched. For example, two instances built with the
        // no-argument constructor and left untouched are equal.
        return true;
    }

    public final void setCMCompanyID(Integer cMCompanyID) {
        this.cMCompanyID = cMCompanyID;
    }

    public final void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public final void setForSelectedCityOnly(Integer forSelectedCityOnly) {
        this.forSelectedCityOnly = forSelectedCityOnly;
    }

    /**
     * Folds the fields in the same order as equals, using the multiply-by-31 scheme and counting a
     * null field as 0. Objects that equals reports as equal therefore always get the same hash.
     * The int arithmetic overflows and wraps silently, which does no harm to hashing.
     */
    @Override
    public int hashCode() {
        Integer tranType = this.tranType;
        // Each step adds one field's hash to the running total and multiplies by 31. For example,
        // with only adderssType set to 2 and everything else null, every step stays 0 until
        // adderssTypeHash = (0 + 2) * 31 = 62, and the result is 62 + 0 = 62.
        int tranTypeHash = (tranType == null ? 0 : tranType.hashCode()) * 31;
        Integer mType = this.mType;
        int mTypeHash = (tranTypeHash + (mType == null ? 0 : mType.hashCode())) * 31;
        Integer hours = this.hours;
        int hoursHash = (mTypeHash + (hours == null ? 0 : hours.hashCode())) * 31;
        String oldPickupTime = this.oldPickupTime;
        int oldPickupTimeHash = (hoursHash + (oldPickupTime == null ? 0 : oldPickupTime.hashCode())) * 31;
        Integer isSendEmail = this.isSendEmail;
        int isSendEmailHash = (oldPickupTimeHash + (isSendEmail == null ? 0 : isSendEmail.hashCode())) * 31;
        String manulText = this.manulText;
        int manulTextHash = (isSendEmailHash + (manulText == null ? 0 : manulText.hashCode())) * 31;
        String mobileno = this.mobileno;
        int mobilenoHash = (manulTextHash + (mobileno == null ? 0 : mobileno.hashCode())) * 31;
        Integer busTyp = this.busTyp;
        int busTypHash = (mobilenoHash + (busTyp == null ? 0 : busTyp.hashCode())) * 31;
        Integer minutes = this.minutes;
        int minutesHash = (busTypHash + (minutes == null ? 0 : minutes.hashCode())) * 31;
        Integer pSIIsSameDay = this.pSIIsSameDay;
        int pSIIsSameDayHash = (minutesHash + (pSIIsSameDay == null ? 0 : pSIIsSameDay.hashCode())) * 31;
        String remarks = this.remarks;
        int remarksHash = (pSIIsSameDayHash + (remarks == null ? 0 : remarks.hashCode())) * 31;
        Integer oldPickupID = this.oldPickupID;
        int oldPickupIDHash = (remarksHash + (oldPickupID == null ? 0 : oldPickupID.hashCode())) * 31;
        Integer sMSType = this.sMSType;
        int sMSTypeHash = (oldPickupIDHash + (sMSType == null ? 0 : sMSType.hashCode())) * 31;
        String jMJourneyStartDate = this.jMJourneyStartDate;
        int jMJourneyStartDateHash = (sMSTypeHash + (jMJourneyStartDate == null ? 0 : jMJourneyStartDate.hashCode())) * 31;
        String emailSubject = this.emailSubject;
        int emailSubjectHash = (jMJourneyStartDateHash + (emailSubject == null ? 0 : emailSubject.hashCode())) * 31;
        Integer bMBranchID = this.bMBranchID;
        int bMBranchIDHash = (emailSubjectHash + (bMBranchID == null ? 0 : bMBranchID.hashCode())) * 31;
        Integer cMCompanyID = this.cMCompanyID;
        int cMCompanyIDHash = (bMBranchIDHash + (cMCompanyID == null ? 0 : cMCompanyID.hashCode())) * 31;
        String pNRList = this.pNRList;
        int pNRListHash = (cMCompanyIDHash + (pNRList == null ? 0 : pNRList.hashCode())) * 31;
        String newPickupName = this.newPickupName;
        int newPickupNameHash = (pNRListHash + (newPickupName == null ? 0 : newPickupName.hashCode())) * 31;
        Integer newPickupID = this.newPickupID;
        int newPickupIDHash = (newPickupNameHash + (newPickupID == null ? 0 : newPickupID.hashCode())) * 31;
        String newPickupTime = this.newPickupTime;
        int newPickupTimeHash = (newPickupIDHash + (newPickupTime == null ? 0 : newPickupTime.hashCode())) * 31;
        Integer jMJourneyFrom = this.jMJourneyFrom;
        int jMJourneyFromHash = (newPickupTimeHash + (jMJourneyFrom == null ? 0 : jMJourneyFrom.hashCode())) * 31;
        Integer buscat = this.buscat;
        int buscatHash = (jMJourneyFromHash + (buscat == null ? 0 : buscat.hashCode())) * 31;
        Integer jMJourneyTo = this.jMJourneyTo;
        int jMJourneyToHash = (buscatHash + (jMJourneyTo == null ? 0 : jMJourneyTo.hashCode())) * 31;
        Integer rTTime = this.rTTime;
        int rTTimeHash = (jMJourneyToHash + (rTTime == null ? 0 : rTTime.hashCode())) * 31;
        Integer adderssID = this.adderssID;
        int adderssIDHash = (rTTimeHash + (adderssID == null ? 0 : adderssID.hashCode())) * 31;
        Integer forSelectedCityOnly = this.forSelectedCityOnly;
        int forSelectedCityOnlyHash = (adderssIDHash + (forSelectedCityOnly == null ? 0 : forSelectedCityOnly.hashCode())) * 31;
        String oldPickupName = this.oldPickupName;
        int oldPickupNameHash = (forSelectedCityOnlyHash + (oldPickupName == null ? 0 : oldPickupName.hashCode())) * 31;
        Integer rMRouteID = this.rMRouteID;
        int rMRouteIDHash = (oldPickupNameHash + (rMRouteID == null ? 0 : rMRouteID.hashCode())) * 31;
        Integer adderssType = this.adderssType;
        int adderssTypeHash = (rMRouteIDHash + (adderssType == null ? 0 : adderssType.hashCode())) * 31;
        Integer uMUserID = this.uMUserID;
        // The last field is added without the trailing multiply. An object with only uMUserID set
        // to 5 hashes to 5, and an object with every field null hashes to 0.
        return adderssTypeHash + (uMUserID != null ? uMUserID.hashCode() : 0);
    }

    /**
     * hours and minutes are separate Integer fields. Nothing here combines or range-checks them,
     * so values such as 25 hours or 90 minutes pass through unchanged.
     */
    public final void setHours(Integer hours) {
        this.hours = hours;
    }

    public final void setJMJourneyFrom(Integer jMJourneyFrom) {
        this.jMJourneyFrom = jMJourneyFrom;
    }

    public final void setJMJourneyStartDate(String jMJourneyStartDate) {
        this.jMJourneyStartDate = jMJourneyStartDate;
    }

    public final void setJMJourneyTo(Integer jMJourneyTo) {
        this.jMJourneyTo = jMJourneyTo;
    }

    public final void setMType(Integer mType) {
        this.mType = mType;
    }

    public final void setManulText(String manulText) {
        this.manulText = manulText;
    }

    public final void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    /**
     * Kept as text, so leading zeros or a plus sign survive; no format check happens here.
     */
    public final void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public final void setNewPickupID(Integer newPickupID) {
        this.newPickupID = newPickupID;
    }

    public final void setNewPickupName(String newPickupName) {
        this.newPickupName = newPickupName;
    }

    public final void setNewPickupTime(String newPickupTime) {
        this.newPickupTime = newPickupTime;
    }

    public final void setOldPickupID(Integer oldPickupID) {
        this.oldPickupID = oldPickupID;
    }

    /**
     * Lists all 31 fields as name=value pairs in declaration order inside
     * SendOnChartSMSRequest(...). String concatenation prints a null field as the word null, and
     * strings appear without quotes. A null remarks shows as "remarks=null", while an empty one
     * shows as "remarks=," with nothing before the comma.
     */
    @Override
    public String toString() {
        return "SendOnChartSMSRequest(tranType=" + this.tranType + ", mType=" + this.mType + ", hours=" + this.hours + ", oldPickupTime=" + this.oldPickupTime + ", isSendEmail=" + this.isSendEmail + ", manulText=" + this.manulText + ", mobileno=" + this.mobileno + ", busTyp=" + this.busTyp + ", minutes=" + this.minutes + ", pSIIsSameDay=" + this.pSIIsSameDay + ", remarks=" + this.remarks + ", oldPickupID=" + this.oldPickupID + ", sMSType=" + this.sMSType + ", jMJourneyStartDate=" + this.jMJourneyStartDate + ", emailSubject=" + this.emailSubject + ", bMBranchID=" + this.bMBranchID + ", cMCompanyID=" + this.cMCompanyID + ", pNRList=" + this.pNRList + ", newPickupName=" + this.newPickupName + ", newPickupID=" + this.newPickupID + ", newPickupTime=" + this.newPickupTime + ", jMJourneyFrom=" + this.jMJourneyFrom + ", buscat=" + this.buscat + ", jMJourneyTo=" + this.jMJourneyTo + ", rTTime=" + this.rTTime + ", adderssID=" + this.adderssID + ", forSelectedCityOnly=" + this.forSelectedCityOnly + ", oldPickupName=" + this.oldPickupName + ", rMRouteID=" + this.rMRouteID + ", adderssType=" + this.adderssType + ", uMUserID=" + this.uMUserID + ')';
    }

    public final void setOldPickupName(String oldPickupName) {
        this.oldPickupName = oldPickupName;
    }

    public final void setOldPickupTime(String oldPickupTime) {
        this.oldPickupTime = oldPickupTime;
    }

    /**
     * Replaces the whole string; there is no method that adds one entry to it.
     */
    public final void setPNRList(String pNRList) {
        this.pNRList = pNRList;
    }

    public final void setPSIIsSameDay(Integer pSIIsSameDay) {
        this.pSIIsSameDay = pSIIsSameDay;
    }

    public final void setRMRouteID(Integer rMRouteID) {
        this.rMRouteID = rMRouteID;
    }

    public final void setRTTime(Integer rTTime) {
        this.rTTime = rTTime;
    }

    /**
     * Passes null for all 31 values and Integer.MAX_VALUE as the mask. That mask is 2^31 - 1, with
     * bits 0 through 30 set, which is exactly one bit per parameter, so the delegating constructor
     * forces every field to null. The result is the empty starting point that the setters fill in.
     * Gson also builds instances through this constructor when it deserializes, because a
     * no-argument constructor exists.
     */
    public SendOnChartSMSRequest() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.MAX_VALUE, null);
    }

    /**
     * Getters return the stored reference directly. A null result means the field was never set or
     * was set to null, and unboxing that null into an int throws NullPointerException.
     */
    public final Integer getTranType() {
        return tranType;
    }

    public final Integer getMType() {
        return mType;
    }

    public final Integer getHours() {
        return hours;
    }

    public final String getOldPickupTime() {
        return oldPickupTime;
    }

    public final Integer getIsSendEmail() {
        return isSendEmail;
    }

    public final String getManulText() {
        return manulText;
    }

    public final String getMobileno() {
        return mobileno;
    }

    public final Integer getBusTyp() {
        return busTyp;
    }

    public final Integer getMinutes() {
        return minutes;
    }

    public final Integer getPSIIsSameDay() {
        return pSIIsSameDay;
    }

    public final String getRemarks() {
        return remarks;
    }

    public final Integer getOldPickupID() {
        return oldPickupID;
    }

    public final Integer getSMSType() {
        return sMSType;
    }

    public final String getJMJourneyStartDate() {
        return jMJourneyStartDate;
    }

    public final String getEmailSubject() {
        return emailSubject;
    }

    public final Integer getBMBranchID() {
        return bMBranchID;
    }

    public final Integer getCMCompanyID() {
        return cMCompanyID;
    }

    public final String getPNRList() {
        return pNRList;
    }

    public final String getNewPickupName() {
        return newPickupName;
    }

    public final Integer getNewPickupID() {
        return newPickupID;
    }

    public final String getNewPickupTime() {
        return newPickupTime;
    }

    public final Integer getJMJourneyFrom() {
        return jMJourneyFrom;
    }

    public final Integer getBuscat() {
        return buscat;
    }

    public final Integer getJMJourneyTo() {
        return jMJourneyTo;
    }

    public final Integer getRTTime() {
        return rTTime;
    }

    public final Integer getAdderssID() {
        return adderssID;
    }

    public final Integer getForSelectedCityOnly() {
        return forSelectedCityOnly;
    }

    public final String getOldPickupName() {
        return oldPickupName;
    }

    public final Integer getRMRouteID() {
        return rMRouteID;
    }

    public final Integer getAdderssType() {
        return adderssType;
    }

    /**
     * Like every getter here, returns the stored Integer itself. Integer is immutable, so a caller
     * cannot change this object through the returned value.
     */
    public final Integer getUMUserID() {
        return uMUserID;
    }
}
