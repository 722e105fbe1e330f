/*
 * Holds the fields of one accident-vehicle add/edit record and maps each Java field to a JSON key
 * through Gson's SerializedName, so the object can be turned into or read from a request body.
 * Callers build an instance, often with the no-argument constructor that leaves every field null,
 * and then fill in values through the setters. Three fields (aVEMIsActive, aVEMIsWeb, myProperty)
 * are final and have no setter, so only the full constructor can give them a value. toString,
 * hashCode and equals all read the 28 fields in the constructor's parameter order, not in the
 * order the fields are declared.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field uses a boxed or String type, so a value that was never set is null rather than 0 or
 * false.
 */
public final class AccidentVehicleEntryAddEditRequest {
    /**
     * The annotation string is the JSON key. Renaming the Java field leaves the JSON unchanged,
     * but editing the string changes the key that is read and written.
     */
    @SerializedName("AVEM_AccidentDateTime")
    private String aVEMAccidentDateTime;

    @SerializedName("AVEM_AttemptedBranchID")
    private Integer aVEMAttemptedBranchID;

    @SerializedName("AVEM_AttemptedUserID")
    private Integer aVEMAttemptedUserID;

    @SerializedName("AVEM_CauseOfAccident")
    private String aVEMCauseOfAccident;

    @SerializedName("AVEM_CleanerName")
    private String aVEMCleanerName;

    @SerializedName("AVEM_CompromiseLetterClosed")
    private Integer aVEMCompromiseLetterClosed;

    @SerializedName("AVEM_CrimeNumber")
    private String aVEMCrimeNumber;

    /**
     * Money-like values are stored as Double. equals compares them with Double.equals, so NaN
     * matches NaN but 0.0 does not match -0.0.
     */
    @SerializedName("AVEM_DamageOfMaterialValue")
    private Double aVEMDamageOfMaterialValue;

    @SerializedName("AVEM_ID")
    private String aVEMID;

    /**
     * Final with no setter: an instance made by the no-argument constructor keeps this null for
     * its whole life.
     */
    @SerializedName("AVEM_IsActive")
    private final Integer aVEMIsActive;

    @SerializedName("AVEM_IsMajorAccident")
    private Integer aVEMIsMajorAccident;

    /**
     * Final with no setter, like aVEMIsActive. Only the 28-argument constructor or the mask
     * constructor can set it.
     */
    @SerializedName("AVEM_IsWeb")
    private final Integer aVEMIsWeb;

    @SerializedName("AVEM_LoadedType")
    private Integer aVEMLoadedType;

    @SerializedName("AVEM_MovingFrom")
    private String aVEMMovingFrom;

    @SerializedName("AVEM_MovingTo")
    private String aVEMMovingTo;

    /**
     * Death and injury counts are kept as Strings and passed through unchanged. Nothing in this
     * class checks that they hold numbers.
     */
    @SerializedName("AVEM_NumberOfDeaths")
    private String aVEMNumberOfDeaths;

    @SerializedName("AVEM_NumberOfInjuries")
    private String aVEMNumberOfInjuries;

    @SerializedName("AVEM_PlaceOfAccident")
    private String aVEMPlaceOfAccident;

    @SerializedName("AVEM_Remarks")
    private String aVEMRemarks;

    @SerializedName("AVEM_ReportedToPolice")
    private Integer aVEMReportedToPolice;

    @SerializedName("AVEM_TPNumberOfDeaths")
    private String aVEMTPNumberOfDeaths;

    @SerializedName("AVEM_TPNumberOfInjuries")
    private String aVEMTPNumberOfInjuries;

    @SerializedName("AVEM_TheftMaterialValue")
    private Double aVEMTheftMaterialValue;

    @SerializedName("BM_BusID")
    private String bMBusID;

    @SerializedName("BS_ScheduleDate")
    private String bSScheduleDate;

    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    @SerializedName("DCM_DriverConductorID")
    private String dCMDriverConductorID;

    /**
     * Final with no setter. It is also part of toString, hashCode and equals, so two requests that
     * differ only here are unequal.
     */
    @SerializedName("MyProperty")
    private final String myProperty;

    /**
     * The mask 268435455 is 2^28 − 1, which sets all 28 low bits, one for each parameter. The mask
     * constructor therefore turns every argument into null. With Gson's default settings, null
     * fields are left out of the serialized JSON.
     */
    public AccidentVehicleEntryAddEditRequest() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268435455, null);
    }

    /**
     * Assigns each argument straight to its field, with no validation or copying. The parameter
     * order (driver/conductor ID first, major-accident flag last) differs from the field
     * declaration order, and it is the order used by toString, hashCode and equals.
     */
    public AccidentVehicleEntryAddEditRequest(String dCMDriverConductorID, String aVEMTPNumberOfInjuries, String aVEMCauseOfAccident, String bMBusID, Integer aVEMReportedToPolice, String aVEMMovingFrom, String aVEMTPNumberOfDeaths, String aVEMNumberOfDeaths, String bSScheduleDate, Integer aVEMAttemptedUserID, String aVEMRemarks, String aVEMNumberOfInjuries, Double aVEMTheftMaterialValue, String myProperty, String aVEMAccidentDateTime, String aVEMID, Integer aVEMIsActive, String aVEMMovingTo, Integer aVEMIsWeb, Integer cMCompanyID, String aVEMCleanerName, Integer aVEMAttemptedBranchID, Integer aVEMCompromiseLetterClosed, Integer aVEMLoadedType, String aVEMPlaceOfAccident, Double aVEMDamageOfMaterialValue, String aVEMCrimeNumber, Integer aVEMIsMajorAccident) {
        this.dCMDriverConductorID = dCMDriverConductorID;
        this.aVEMTPNumberOfInjuries = aVEMTPNumberOfInjuries;
        this.aVEMCauseOfAccident = aVEMCauseOfAccident;
        this.bMBusID = bMBusID;
        this.aVEMReportedToPolice = aVEMReportedToPolice;
        this.aVEMMovingFrom = aVEMMovingFrom;
        this.aVEMTPNumberOfDeaths = aVEMTPNumberOfDeaths;
        this.aVEMNumberOfDeaths = aVEMNumberOfDeaths;
        this.bSScheduleDate = bSScheduleDate;
        this.aVEMAttemptedUserID = aVEMAttemptedUserID;
        this.aVEMRemarks = aVEMRemarks;
        this.aVEMNumberOfInjuries = aVEMNumberOfInjuries;
        this.aVEMTheftMaterialValue = aVEMTheftMaterialValue;
        this.myProperty = myProperty;
        this.aVEMAccidentDateTime = aVEMAccidentDateTime;
        this.aVEMID = aVEMID;
        this.aVEMIsActive = aVEMIsActive;
        this.aVEMMovingTo = aVEMMovingTo;
        this.aVEMIsWeb = aVEMIsWeb;
        this.cMCompanyID = cMCompanyID;
        this.aVEMCleanerName = aVEMCleanerName;
        this.aVEMAttemptedBranchID = aVEMAttemptedBranchID;
        this.aVEMCompromiseLetterClosed = aVEMCompromiseLetterClosed;
        this.aVEMLoadedType = aVEMLoadedType;
        this.aVEMPlaceOfAccident = aVEMPlaceOfAccident;
        this.aVEMDamageOfMaterialValue = aVEMDamageOfMaterialValue;
        this.aVEMCrimeNumber = aVEMCrimeNumber;
        this.aVEMIsMajorAccident = aVEMIsMajorAccident;
    }

    // Each set bit in mask replaces the matching argument with null.
    public AccidentVehicleEntryAddEditRequest(String dCMDriverConductorID, String aVEMTPNumberOfInjuries, String aVEMCauseOfAccident, String bMBusID, Integer aVEMReportedToPolice, String aVEMMovingFrom, String aVEMTPNumberOfDeaths, String aVEMNumberOfDeaths, String bSScheduleDate, Integer aVEMAttemptedUserID, String aVEMRemarks, String aVEMNumberOfInjuries, Double aVEMTheftMaterialValue, String myProperty, String aVEMAccidentDateTime, String aVEMID, Integer aVEMIsActive, String aVEMMovingTo, Integer aVEMIsWeb, Integer cMCompanyID, String aVEMCleanerName, Integer aVEMAttemptedBranchID, Integer aVEMCompromiseLetterClosed, Integer aVEMLoadedType, String aVEMPlaceOfAccident, Double aVEMDamageOfMaterialValue, String aVEMCrimeNumber, Integer aVEMIsMajorAccident, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultArgsMarker) {
        // The bit for the parameter at zero-based position n is 2^n. For example, mask 8 (2^3)
        // nulls only bMBusID, and mask 3 nulls dCMDriverConductorID and aVEMTPNumberOfInjuries.
        // Bits above 2^27 have no effect, and defaultArgsMarker is never read; it only gives this
        // constructor a distinct signature.
        this((mask & 1) != 0 ? null : dCMDriverConductorID, (mask & 2) != 0 ? null : aVEMTPNumberOfInjuries, (mask & 4) != 0 ? null : aVEMCauseOfAccident, (mask & 8) != 0 ? null : bMBusID, (mask & 16) != 0 ? null : aVEMReportedToPolice, (mask & 32) != 0 ? null : aVEMMovingFrom, (mask & 64) != 0 ? null : aVEMTPNumberOfDeaths, (mask & 128) != 0 ? null : aVEMNumberOfDeaths, (mask & 256) != 0 ? null : bSScheduleDate, (mask & 512) != 0 ? null : aVEMAttemptedUserID, (mask & 1024) != 0 ? null : aVEMRemarks, (mask & 2048) != 0 ? null : aVEMNumberOfInjuries, (mask & 4096) != 0 ? null : aVEMTheftMaterialValue, (mask & 8192) != 0 ? null : myProperty, (mask & 16384) != 0 ? null : aVEMAccidentDateTime, (mask & 32768) != 0 ? null : aVEMID, (mask & 65536) != 0 ? null : aVEMIsActive, (mask & 131072) != 0 ? null : aVEMMovingTo, (mask & 262144) != 0 ? null : aVEMIsWeb, (mask & 524288) != 0 ? null : cMCompanyID, (mask & 1048576) != 0 ? null : aVEMCleanerName, (mask & 2097152) != 0 ? null : aVEMAttemptedBranchID, (mask & 4194304) != 0 ? null : aVEMCompromiseLetterClosed, (mask & 8388608) != 0 ? null : aVEMLoadedType, (mask & 16777216) != 0 ? null : aVEMPlaceOfAccident, (mask & 33554432) != 0 ? null : aVEMDamageOfMaterialValue, (mask & 67108864) != 0 ? null : aVEMCrimeNumber, (mask & 134217728) != 0 ? null : aVEMIsMajorAccident);
    }

    /**
     * Each setter is a plain assignment, and passing null clears the field. hashCode and equals
     * read these fields, so changing a value while the object sits in a HashSet or serves as a
     * HashMap key leaves it filed under its old hash.
     */
    public final void setAccidentDateTime(String accidentDateTime) {
        this.aVEMAccidentDateTime = accidentDateTime;
    }

    public final void setAttemptedBranchId(Integer attemptedBranchId) {
        this.aVEMAttemptedBranchID = attemptedBranchId;
    }

    public final void setAttemptedUserId(Integer attemptedUserId) {
        this.aVEMAttemptedUserID = attemptedUserId;
    }

    public final void setBusId(String busId) {
        this.bMBusID = busId;
    }

    public final void setCauseOfAccident(String causeOfAccident) {
        this.aVEMCauseOfAccident = causeOfAccident;
    }

    public final void setCleanerName(String cleanerName) {
        this.aVEMCleanerName = cleanerName;
    }

    /**
     * Sets the field that is serialized as CM_CompanyID, the same JSON key that
     * GetAllPickupByCityRequest uses for its company ID.
     */
    public final void setCompanyId(Integer companyId) {
        this.cMCompanyID = companyId;
    }

    public final void setCompromiseLetterClosed(Integer compromiseLetterClosed) {
        this.aVEMCompromiseLetterClosed = compromiseLetterClosed;
    }

    public final void setCrimeNumber(String crimeNumber) {
        this.aVEMCrimeNumber = crimeNumber;
    }

    public final void setDamageOfMaterialValue(Double damageOfMaterialValue) {
        this.aVEMDamageOfMaterialValue = damageOfMaterialValue;
    }

    public final void setDriverConductorId(String driverConductorId) {
        this.dCMDriverConductorID = driverConductorId;
    }

    /**
     * Writes aVEMID, which is a String even though the other ID fields such as the attempted user
     * and branch IDs are Integers.
     */
    public final void setId(String id) {
        this.aVEMID = id;
    }

    public final void setIsMajorAccident(Integer isMajorAccident) {
        this.aVEMIsMajorAccident = isMajorAccident;
    }

    public final void setLoadedType(Integer loadedType) {
        this.aVEMLoadedType = loadedType;
    }

    public final void setMovingFrom(String movingFrom) {
        this.aVEMMovingFrom = movingFrom;
    }

    public final void setMovingTo(String movingTo) {
        this.aVEMMovingTo = movingTo;
    }

    public final void setNumberOfDeaths(String numberOfDeaths) {
        this.aVEMNumberOfDeaths = numberOfDeaths;
    }

    public final void setNumberOfInjuries(String numberOfInjuries) {
        this.aVEMNumberOfInjuries = numberOfInjuries;
    }

    public final void setPlaceOfAccident(String placeOfAccident) {
        this.aVEMPlaceOfAccident = placeOfAccident;
    }

    public final void setRemarks(String remarks) {
        this.aVEMRemarks = remarks;
    }

    public final void setReportedToPolice(Integer reportedToPolice) {
        this.aVEMReportedToPolice = reportedToPolice;
    }

    public final void setScheduleDate(String scheduleDate) {
        this.bSScheduleDate = scheduleDate;
    }

    public final void setTheftMaterialValue(Double theftMaterialValue) {
        this.aVEMTheftMaterialValue = theftMaterialValue;
    }

    public final void setTpNumberOfDeaths(String tpNumberOfDeaths) {
        this.aVEMTPNumberOfDeaths = tpNumberOfDeaths;
    }

    public final void setTpNumberOfInjuries(String tpNumberOfInjuries) {
        this.aVEMTPNumberOfInjuries = tpNumberOfInjuries;
    }

    /**
     * Lists all 28 fields in constructor order. A null field prints as the text "null", so an
     * all-null instance shows "null" for every entry.
     */
    @Override
    public String toString() {
        return "AccidentVehicleEntryAddEditRequest(dCMDriverConductorID=" + this.dCMDriverConductorID + ", aVEMTPNumberOfInjuries=" + this.aVEMTPNumberOfInjuries + ", aVEMCauseOfAccident=" + this.aVEMCauseOfAccident + ", bMBusID=" + this.bMBusID + ", aVEMReportedToPolice=" + this.aVEMReportedToPolice + ", aVEMMovingFrom=" + this.aVEMMovingFrom + ", aVEMTPNumberOfDeaths=" + this.aVEMTPNumberOfDeaths + ", aVEMNumberOfDeaths=" + this.aVEMNumberOfDeaths + ", bSScheduleDate=" + this.bSScheduleDate + ", aVEMAttemptedUserID=" + this.aVEMAttemptedUserID + ", aVEMRemarks=" + this.aVEMRemarks + ", aVEMNumberOfInjuries=" + this.aVEMNumberOfInjuries + ", aVEMTheftMaterialValue=" + this.aVEMTheftMaterialValue + ", myProperty=" + this.myProperty + ", aVEMAccidentDateTime=" + this.aVEMAccidentDateTime + ", aVEMID=" + this.aVEMID + ", aVEMIsActive=" + this.aVEMIsActive + ", aVEMMovingTo=" + this.aVEMMovingTo + ", aVEMIsWeb=" + this.aVEMIsWeb + ", cMCompanyID=" + this.cMCompanyID + ", aVEMCleanerName=" + this.aVEMCleanerName + ", aVEMAttemptedBranchID=" + this.aVEMAttemptedBranchID + ", aVEMCompromiseLetterClosed=" + this.aVEMCompromiseLetterClosed + ", aVEMLoadedType=" + this.aVEMLoadedType + ", aVEMPlaceOfAccident=" + this.aVEMPlaceOfAccident + ", aVEMDamageOfMaterialValue=" + this.aVEMDamageOfMaterialValue + ", aVEMCrimeNumber=" + this.aVEMCrimeNumber + ", aVEMIsMajorAccident=" + this.aVEMIsMajorAccident + ")";
    }

    /**
     * Builds a polynomial hash with base 31 in constructor order. Each step adds the field's hash
     * (0 for null) to the running value and multiplies by 31; the last field is added without a
     * multiply. Overflow wraps silently in int arithmetic. For example, with only aVEMLoadedType =
     * 2 set (the 24th field): hash24 = 2·31 = 62, hash25 = 1922, hash26 = 59582, hash27 = 1847042,
     * and the result is 1847042. An instance with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
        String driverConductorId = this.dCMDriverConductorID;
        // The first field starts the chain, so there is no earlier value to add.
        int hash1 = (driverConductorId != null ? driverConductorId.hashCode() : 0) * 31;
        String tpNumberOfInjuries = this.aVEMTPNumberOfInjuries;
        int hash2 = (hash1 + (tpNumberOfInjuries != null ? tpNumberOfInjuries.hashCode() : 0)) * 31;
        String causeOfAccident = this.aVEMCauseOfAccident;
        int hash3 = (hash2 + (causeOfAccident != null ? causeOfAccident.hashCode() : 0)) * 31;
        String busId = this.bMBusID;
        int hash4 = (hash3 + (busId != null ? busId.hashCode() : 0)) * 31;
        Integer reportedToPolice = this.aVEMReportedToPolice;
        int hash5 = (hash4 + (reportedToPolice != null ? reportedToPolice.hashCode() : 0)) * 31;
        String movingFrom = this.aVEMMovingFrom;
        int hash6 = (hash5 + (movingFrom != null ? movingFrom.hashCode() : 0)) * 31;
        String tpNumberOfDeaths = this.aVEMTPNumberOfDeaths;
        int hash7 = (hash6 + (tpNumberOfDeaths != null ? tpNumberOfDeaths.hashCode() : 0)) * 31;
        String numberOfDeaths = this.aVEMNumberOfDeaths;
        int hash8 = (hash7 + (numberOfDeaths != null ? numberOfDeaths.hashCode() : 0)) * 31;
        String scheduleDate = this.bSScheduleDate;
        int hash9 = (hash8 + (scheduleDate != null ? scheduleDate.hashCode() : 0)) * 31;
        Integer attemptedUserId = this.aVEMAttemptedUserID;
        int hash10 = (hash9 + (attemptedUserId != null ? attemptedUserId.hashCode() : 0)) * 31;
        String remarks = this.aVEMRemarks;
        int hash11 = (hash10 + (remarks != null ? remarks.hashCode() : 0)) * 31;
        String numberOfInjuries = this.aVEMNumberOfInjuries;
        int hash12 = (hash11 + (numberOfInjuries != null ? numberOfInjuries.hashCode() : 0)) * 31;
        Double theftMaterialValue = this.aVEMTheftMaterialValue;
        int hash13 = (hash12 + (theftMaterialValue != null ? theftMaterialValue.hashCode() : 0)) * 31;
        String property = this.myProperty;
        int hash14 = (hash13 + (property != null ? property.hashCode() : 0)) * 31;
        String accidentDateTime = this.aVEMAccidentDateTime;
        int hash15 = (hash14 + (accidentDateTime != null ? accidentDateTime.hashCode() : 0)) * 31;
        String id = this.aVEMID;
        int hash16 = (hash15 + (id != null ? id.hashCode() : 0)) * 31;
        Integer isActive = this.aVEMIsActive;
        int hash17 = (hash16 + (isActive != null ? isActive.hashCode() : 0)) * 31;
        String movingTo = this.aVEMMovingTo;
        int hash18 = (hash17 + (movingTo != null ? movingTo.hashCode() : 0)) * 31;
        Integer isWeb = this.aVEMIsWeb;
        int hash19 = (hash18 + (isWeb != null ? isWeb.hashCode() : 0)) * 31;
        Integer companyId = this.cMCompanyID;
        int hash20 = (hash19 + (companyId != null ? companyId.hashCode() : 0)) * 31;
        String cleanerName = this.aVEMCleanerName;
        int hash21 = (hash20 + (cleanerName != null ? cleanerName.hashCode() : 0)) * 31;
        Integer attemptedBranchId = this.aVEMAttemptedBranchID;
        int hash22 = (hash21 + (attemptedBranchId != null ? attemptedBranchId.hashCode() : 0)) * 31;
        Integer compromiseLetterClosed = this.aVEMCompromiseLetterClosed;
        int hash23 = (hash22 + (compromiseLetterClosed != null ? compromiseLetterClosed.hashCode() : 0)) * 31;
        Integer loadedType = this.aVEMLoadedType;
        int hash24 = (hash23 + (loadedType != null ? loadedType.hashCode() : 0)) * 31;
        String placeOfAccident = this.aVEMPlaceOfAccident;
        int hash25 = (hash24 + (placeOfAccident != null ? placeOfAccident.hashCode() : 0)) * 31;
        Double damageOfMaterialValue = this.aVEMDamageOfMaterialValue;
        int hash26 = (hash25 + (damageOfMaterialValue != null ? damageOfMaterialValue.hashCode() : 0)) * 31;
        String crimeNumber = this.aVEMCrimeNumber;
        int hash27 = (hash26 + (crimeNumber != null ? crimeNumber.hashCode() : 0)) * 31;
        Integer isMajorAccident = this.aVEMIsMajorAccident;
        // The 28th field is added last with no trailing multiply, so aVEMIsMajorAccident = 1 alone
        // gives exactly 1.
        return hash27 + (isMajorAccident != null ? isMajorAccident.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // A quick identity check that skips the 28 field comparisons when both references are the
        // same object.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. Because the class is
        // final, no subclass instance can pass this test.
        if (!(obj instanceof AccidentVehicleEntryAddEditRequest)) {
            return false;
        }
        AccidentVehicleEntryAddEditRequest accidentVehicleEntryAddEditRequest = (AccidentVehicleEntryAddEditRequest) obj;
        // Compares every field that hashCode uses, so equal objects always have equal hashes.
        // Intrinsics.areEqual treats two nulls as equal and a single null as unequal; otherwise it
        // calls equals. The || chain stops at the first field that differs.
        if (!Intrinsics.areEqual(this.dCMDriverConductorID, accidentVehicleEntryAddEditRequest.dCMDriverConductorID) || !Intrinsics.areEqual(this.aVEMTPNumberOfInjuries, accidentVehicleEntryAddEditRequest.aVEMTPNumberOfInjuries) || !Intrinsics.areEqual(this.aVEMCauseOfAccident, accidentVehicleEntryAddEditRequest.aVEMCauseOfAccident) || !Intrinsics.areEqual(this.bMBusID, accidentVehicleEntryAddEditRequest.bMBusID) || !Intrinsics.areEqual(this.aVEMReportedToPolice, accidentVehicleEntryAddEditRequest.aVEMReportedToPolice) || !Intrinsics.areEqual(this.aVEMMovingFrom, accidentVehicleEntryAddEditRequest.aVEMMovingFrom) || !Intrinsics.areEqual(this.aVEMTPNumberOfDeaths, accidentVehicleEntryAddEditRequest.aVEMTPNumberOfDeaths) || !Intrinsics.areEqual(this.aVEMNumberOfDeaths, accidentVehicleEntryAddEditRequest.aVEMNumberOfDeaths) || !Intrinsics.areEqual(this.bSScheduleDate, accidentVehicleEntryAddEditRequest.bSScheduleDate) || !Intrinsics.areEqual(this.aVEMAttemptedUserID, accidentVehicleEntryAddEditRequest.aVEMAttemptedUserID) || !Intrinsics.areEqual(this.aVEMRemarks, accidentVehicleEntryAddEditRequest.aVEMRemarks) || !Intrinsics.areEqual(this.aVEMNumberOfInjuries, accidentVehicleEntryAddEditRequest.aVEMNumberOfInjuries) || !Intrinsics.areEqual(this.aVEMTheftMaterialValue, accidentVehicleEntryAddEditRequest.aVEMTheftMaterialValue) || !Intrinsics.areEqual(this.myProperty, accidentVehicleEntryAddEditRequest.myProperty) || !Intrinsics.areEqual(this.aVEMAccidentDateTime, accidentVehicleEntryAddEditRequest.aVEMAccidentDateTime) || !Intrinsics.areEqual(this.aVEMID, accidentVehicleEntryAddEditRequest.aVEMID) || !Intrinsics.areEqual(this.aVEMIsActive, accidentVehicleEntryAddEditRequest.aVEMIsActive) || !Intrinsics.areEqual(this.aVEMMovingTo, accidentVehicleEntryAddEditRequest.aVEMMovingTo) || !Intrinsics.areEqual(this.aVEMIsWeb, accidentVehicleEntryAddEditRequest.aVEMIsWeb) || !Intrinsics.areEqual(this.cMCompanyID, accidentVehicleEntryAddEditRequest.cMCompanyID) || !Intrinsics.areEqual(this.aVEMCleanerName, accidentVehicleEntryAddEditRequest.aVEMCleanerName) || !Intrinsics.areEqual(this.aVEMAttemptedBranchID, accidentVehicleEntryAddEditRequest.aVEMAttemptedBranchID) || !Intrinsics.areEqual(this.aVEMCompromiseLetterClosed, accidentVehicleEntryAddEditRequest.aVEMCompromiseLetterClosed) || !Intrinsics.areEqual(this.aVEMLoadedType, accidentVehicleEntryAddEditRequest.aVEMLoadedType) || !Intrinsics.areEqual(this.aVEMPlaceOfAccident, accidentVehicleEntryAddEditRequest.aVEMPlaceOfAccident) || !Intrinsics.areEqual(this.aVEMDamageOfMaterialValue, accidentVehicleEntryAddEditRequest.aVEMDamageOfMaterialValue) || !Intrinsics.areEqual(this.aVEMCrimeNumber, accidentVehicleEntryAddEditRequest.aVEMCrimeNumber) || !Intrinsics.areEqual(this.aVEMIsMajorAccident, accidentVehicleEntryAddEditRequest.aVEMIsMajorAccident)) {
            return false;
        }
        return true;
    }
}
