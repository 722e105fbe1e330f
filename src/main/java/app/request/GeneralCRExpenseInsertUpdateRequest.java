/*
 * Holds one expense record's fifteen fields for a JSON insert/update body, with value-based
 * equals, hashCode and toString over all of them. An instance is built either empty, through the
 * no-argument constructor, or in full, through the fifteen-argument constructor. Fields are then
 * overwritten one at a time through final setters. The masked constructor turns each set bit into
 * a null for the matching argument and passes the result on to the full constructor. equals and
 * hashCode read the same fields, so two equal requests always hash alike.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralCRExpenseInsertUpdateRequest {

    @SerializedName("GCREM_GrandTotal")
    private Double gCREMGrandTotal;

    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;

    /**
     * Payment mode, bank id and instrument number are free Strings; no value or format is checked
     * here.
     */
    @SerializedName("GCREM_PaymentMode")
    private String gCREMPaymentMode;

    @SerializedName("GCREM_ID")
    private Integer gCREMID;

    @SerializedName("GCRM_ID")
    private String gCRMID;

    @SerializedName("GCREM_InstrumentNumber")
    private String gCREMInstrumentNumber;

    @SerializedName("GCREM_BankID")
    private String gCREMBankID;

    @SerializedName("GCREM_ReceivedFrom")
    private String gCREMReceivedFrom;

    @SerializedName("GCREM_GST")
    private Double gCREMGST;

    /**
     * An Integer rather than a boolean, so it is written as a JSON number and may be null.
     */
    @SerializedName("GCREM_IsActive")
    private Integer gCREMIsActive;

    @SerializedName("GCREM_SubTotal")
    private Double gCREMSubTotal;

    /**
     * The instrument date is kept as a String; nothing here parses it or checks its format.
     */
    @SerializedName("GCREM_InstrumentDate")
    private String gCREMInstrumentDate;

    @SerializedName("UM_UserID")
    private Integer uMUserID;

    @SerializedName("GCREM_DeviceID")
    private String gCREMDeviceID;

    @SerializedName("GCREM_Remarks")
    private String gCREMRemarks;


    /**
     * Passes mask 32767, which is 2^15 − 1: the low fifteen bits are all set, one for each field.
     * The masked constructor therefore nulls every argument, and all fields start null. The
     * trailing null fills the marker slot.
     */
    public GeneralCRExpenseInsertUpdateRequest() {
        this(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 32767, null
                );
    }

    /**
     * Assigns each argument to its field as given, with no null checks or validation. The other
     * two constructors delegate here, so this is the one place that sets fields at construction
     * time.
     */
    public GeneralCRExpenseInsertUpdateRequest(Double gCREMGrandTotal, Integer cMCompanyID,
                                               String gCREMPaymentMode, Integer gCREMID,
                                               String gCRMID, String gCREMInstrumentNumber,
                                               String gCREMBankID, String gCREMReceivedFrom,
                                               Double gCREMGST, Integer gCREMIsActive,
                                               Double gCREMSubTotal, String gCREMInstrumentDate,
                                               Integer uMUserID, String gCREMDeviceID,
                                               String gCREMRemarks) {
        this.gCREMGrandTotal = gCREMGrandTotal;
        this.cMCompanyID = cMCompanyID;
        this.gCREMPaymentMode = gCREMPaymentMode;
        this.gCREMID = gCREMID;
        this.gCRMID = gCRMID;
        this.gCREMInstrumentNumber = gCREMInstrumentNumber;
        this.gCREMBankID = gCREMBankID;
        this.gCREMReceivedFrom = gCREMReceivedFrom;
        this.gCREMGST = gCREMGST;
        this.gCREMIsActive = gCREMIsActive;
        this.gCREMSubTotal = gCREMSubTotal;
        this.gCREMInstrumentDate = gCREMInstrumentDate;
        this.uMUserID = uMUserID;
        this.gCREMDeviceID = gCREMDeviceID;
        this.gCREMRemarks = gCREMRemarks;
    }

    // Each set bit in mask replaces the matching argument with null.
    public GeneralCRExpenseInsertUpdateRequest(Double gCREMGrandTotal, Integer cMCompanyID, String gCREMPaymentMode, Integer gCREMID,
                                               String gCRMID, String gCREMInstrumentNumber,
                                               String gCREMBankID, String gCREMReceivedFrom, Double gCREMGST,
                                               Integer gCREMIsActive, Double gCREMSubTotal,
                                               String gCREMInstrumentDate, Integer uMUserID,
                                               String gCREMDeviceID, String gCREMRemarks, int mask,
                                               DefaultConstructorMarker marker) {
        // Bit value 2^k stands for the parameter at position k, counting from 0, from 1 for the
        // grand total up to 16384 for the remarks. For example, mask 6 (2 + 4) nulls the company
        // id and the payment mode and keeps every other argument. Bits above 16384 have no effect,
        // and the marker argument is never read.
        this((mask & 1) != 0 ? null : gCREMGrandTotal, (mask & 2) != 0 ? null : cMCompanyID,
                (mask & 4) != 0 ? null : gCREMPaymentMode, (mask & 8) != 0 ? null : gCREMID,
                (mask & 16) != 0 ? null : gCRMID, (mask & 32) != 0 ? null : gCREMInstrumentNumber,
                (mask & 64) != 0 ? null : gCREMBankID, (mask & 128) != 0 ? null : gCREMReceivedFrom,
                (mask & 256) != 0 ? null : gCREMGST, (mask & 512) != 0 ? null : gCREMIsActive,
                (mask & 1024) != 0 ? null : gCREMSubTotal, (mask & 2048) != 0 ? null : gCREMInstrumentDate,
                (mask & 4096) != 0 ? null : uMUserID, (mask & 8192) != 0 ? null : gCREMDeviceID,
                (mask & 16384) != 0 ? null : gCREMRemarks);
    }

    /**
     * The setters are final and assign without checks. Passing null clears a field: hashCode then
     * counts it as 0 and toString prints null.
     */
    public final void setCompanyId(Integer companyId) {
        this.cMCompanyID = companyId;
    }

    public final void setBankId(String bankId) {
        this.gCREMBankID = bankId;
    }

    public final void setDeviceId(String deviceId) {
        this.gCREMDeviceID = deviceId;
    }

    public final void setGst(Double gst) {
        this.gCREMGST = gst;
    }

    public final void setGrandTotal(Double grandTotal) {
        this.gCREMGrandTotal = grandTotal;
    }

    /**
     * Two requests are equal only when all fifteen fields match pairwise. Intrinsics.areEqual
     * treats two nulls as equal and otherwise calls equals on the first value, so the Double
     * fields follow Double.equals: NaN equals NaN, but 0.0 differs from -0.0.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof GeneralCRExpenseInsertUpdateRequest)) {
            return false;
        }
        GeneralCRExpenseInsertUpdateRequest general = (GeneralCRExpenseInsertUpdateRequest) obj;
        // The checks stop at the first field that differs, so the order of the checks changes only
        // how early false is returned, never the result.
        if (!Intrinsics.areEqual(this.gCREMGrandTotal, general.gCREMGrandTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cMCompanyID, general.cMCompanyID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMPaymentMode, general.gCREMPaymentMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMID, general.gCREMID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCRMID, general.gCRMID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMInstrumentNumber, general.gCREMInstrumentNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMBankID, general.gCREMBankID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMReceivedFrom, general.gCREMReceivedFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMGST, general.gCREMGST)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMIsActive, general.gCREMIsActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMSubTotal, general.gCREMSubTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMInstrumentDate, general.gCREMInstrumentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uMUserID, general.uMUserID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMDeviceID, general.gCREMDeviceID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gCREMRemarks, general.gCREMRemarks)) {
            return false;
        }
        return true;
    }

    /**
     * setExpenseId writes the Integer key GCREM_ID, while setCrmId writes the String key GCRM_ID.
     * These are two separate fields despite the similar names.
     */
    public final void setExpenseId(Integer expenseId) {
        this.gCREMID = expenseId;
    }

    public final void setInstrumentDate(String instrumentDate) {
        this.gCREMInstrumentDate = instrumentDate;
    }

    public final void setInstrumentNumber(String instrumentNumber) {
        this.gCREMInstrumentNumber = instrumentNumber;
    }

    /**
     * Folds the fields in declaration order. After each field except the last, result = (result +
     * h) * 31, where h is 0 for a null field. Intermediate values wrap around on int overflow.
     */
    @Override
    public int hashCode() {
        int grandTotalHash;
        int companyIdHash;
        int paymentModeHash;
        int expenseIdHash;
        int crmIdHash;
        int instrumentNumberHash;
        int bankIdHash;
        int receivedFromHash;
        int gstHash;
        int isActiveHash;
        int subTotalHash;
        int instrumentDateHash;
        int userIdHash;
        int deviceIdHash;
        Double grandTotal = this.gCREMGrandTotal;
        // remarksHash starts at 0 because only the non-null branch for remarks assigns it; every
        // other hash is assigned in both branches.
        int remarksHash = 0;
        if (grandTotal != null) {
            grandTotalHash = grandTotal.hashCode();
        } else {
            grandTotalHash = 0;
        }
        // Worked example: if only the grand total is set, with hash g, every later step adds 0 and
        // multiplies by 31, giving g · 31^14 mod 2^32. If only the remarks are set, with hash r,
        // the result is just r, since the last step adds r with no multiply.
        int result = grandTotalHash * 31;
        Integer companyId = this.cMCompanyID;
        if (companyId != null) {
            companyIdHash = companyId.hashCode();
        } else {
            companyIdHash = 0;
        }
        result = (result + companyIdHash) * 31;
        String paymentMode = this.gCREMPaymentMode;
        if (paymentMode != null) {
            paymentModeHash = paymentMode.hashCode();
        } else {
            paymentModeHash = 0;
        }
        result = (result + paymentModeHash) * 31;
        Integer expenseId = this.gCREMID;
        if (expenseId != null) {
            expenseIdHash = expenseId.hashCode();
        } else {
            expenseIdHash = 0;
        }
        result = (result + expenseIdHash) * 31;
        String crmId = this.gCRMID;
        if (crmId != null) {
            crmIdHash = crmId.hashCode();
        } else {
            crmIdHash = 0;
        }
        result = (result + crmIdHash) * 31;
        String instrumentNumber = this.gCREMInstrumentNumber;
        if (instrumentNumber != null) {
            instrumentNumberHash = instrumentNumber.hashCode();
        } else {
            instrumentNumberHash = 0;
        }
        result = (result + instrumentNumberHash) * 31;
        String bankId = this.gCREMBankID;
        if (bankId != null) {
            bankIdHash = bankId.hashCode();
        } else {
            bankIdHash = 0;
        }
        result = (result + bankIdHash) * 31;
        String receivedFrom = this.gCREMReceivedFrom;
        if (receivedFrom != null) {
            receivedFromHash = receivedFrom.hashCode();
        } else {
            receivedFromHash = 0;
        }
        result = (result + receivedFromHash) * 31;
        Double gst = this.gCREMGST;
        if (gst != null) {
            gstHash = gst.hashCode();
        } else {
            gstHash = 0;
        }
        result = (result + gstHash) * 31;
        Integer isActive = this.gCREMIsActive;
        if (isActive != null) {
            isActiveHash = isActive.hashCode();
        } else {
            isActiveHash = 0;
        }
        result = (result + isActiveHash) * 31;
        Double subTotal = this.gCREMSubTotal;
        if (subTotal != null) {
            subTotalHash = subTotal.hashCode();
        } else {
            subTotalHash = 0;
        }
        result = (result + subTotalHash) * 31;
        String instrumentDate = this.gCREMInstrumentDate;
        if (instrumentDate != null) {
            instrumentDateHash = instrumentDate.hashCode();
        } else {
            instrumentDateHash = 0;
        }
        result = (result + instrumentDateHash) * 31;
        Integer userId = this.uMUserID;
        if (userId != null) {
            userIdHash = userId.hashCode();
        } else {
            userIdHash = 0;
        }
        result = (result + userIdHash) * 31;
        String deviceId = this.gCREMDeviceID;
        if (deviceId != null) {
            deviceIdHash = deviceId.hashCode();
        } else {
            deviceIdHash = 0;
        }
        result = (result + deviceIdHash) * 31;
        String remarks = this.gCREMRemarks;
        if (remarks != null) {
            remarksHash = remarks.hashCode();
        }
        // When every field is null, as after the no-argument constructor, this returns 0.
        return result + remarksHash;
    }

    public final void setIsActive(Integer isActive) {
        this.gCREMIsActive = isActive;
    }

    public final void setPaymentMode(String paymentMode) {
        this.gCREMPaymentMode = paymentMode;
    }

    public final void setReceivedFrom(String receivedFrom) {
        this.gCREMReceivedFrom = receivedFrom;
    }

    public final void setRemarks(String remarks) {
        this.gCREMRemarks = remarks;
    }

    public final void setSubTotal(Double subTotal) {
        this.gCREMSubTotal = subTotal;
    }

    public final void setCrmId(String crmId) {
        this.gCRMID = crmId;
    }

    public final void setUserId(Integer userId) {
        this.uMUserID = userId;
    }

    /**
     * Lists all fifteen fields under their Java field names, not their JSON keys, and prints nulls
     * as null; the output is not the request body.
     */
    @Override
    public String toString() {
        return "GeneralCRExpenseInsertUpdateRequest(gCREMGrandTotal=" + this.gCREMGrandTotal + ", cMCompanyID=" + this.cMCompanyID + ", gCREMPaymentMode=" + this.gCREMPaymentMode + ", gCREMID=" + this.gCREMID + ", gCRMID=" + this.gCRMID + ", gCREMInstrumentNumber=" + this.gCREMInstrumentNumber + ", gCREMBankID=" + this.gCREMBankID + ", gCREMReceivedFrom=" + this.gCREMReceivedFrom + ", gCREMGST=" + this.gCREMGST + ", gCREMIsActive=" + this.gCREMIsActive + ", gCREMSubTotal=" + this.gCREMSubTotal + ", gCREMInstrumentDate=" + this.gCREMInstrumentDate + ", uMUserID=" + this.uMUserID + ", gCREMDeviceID=" + this.gCREMDeviceID + ", gCREMRemarks=" + this.gCREMRemarks + ")";
    }
}
