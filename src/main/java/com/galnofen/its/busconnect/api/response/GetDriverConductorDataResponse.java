/*
 * Models a JSON reply about drivers and conductors as immutable objects that Gson fills in. The
 * top level holds a status code, a message and a data block, and the data block holds three lists:
 * detail, complaint and bar-history items. Each class has a no-argument constructor that leaves
 * every field null, and Gson builds the instance through it before it assigns fields reflectively.
 * So any key missing from the JSON stays null, and every getter may return null. Equality, hashing
 * and toString cover every field, and nested objects and lists are compared through their own
 * equals, so two replies parsed from identical JSON compare equal.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GetDriverConductorDataResponse {

    /**
     * Null when the reply omits the data key or sends JSON null, so callers must check it before
     * they reach any of the three lists.
     */
    @SerializedName("data")
    private final DriverData data;
    @SerializedName("message")
    private final String message;
    /**
     * Boxed, so a missing status stays null instead of becoming 0; unboxing it straight into an
     * int throws NullPointerException when the key was absent.
     */
    @SerializedName("status")
    private final Integer status;

    public GetDriverConductorDataResponse() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields end up null; Gson then overwrites only
        // the fields whose keys appear in the JSON.
        this(null, null, null, 7, null);
    }

    /**
     * Stores the references exactly as given, with no copying, so lists reachable through data are
     * shared with whoever built them.
     */
    public GetDriverConductorDataResponse(DriverData data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    // Default-arguments constructor: each set bit of mask replaces that argument with null
    public GetDriverConductorDataResponse(DriverData data, String message, Integer status, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls data and status but keeps message; the marker
        // argument is never read.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
    }

    public DriverData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Groups the three lists of the data block; a missing key leaves its list null, while an empty
     * JSON array gives Gson an empty list, so callers see two different states.
     */
    public static final class DriverData {
        /**
         * Gson matches key names case-sensitively, so these capitalised names must match the JSON
         * exactly or the list silently stays null.
         */
        @SerializedName("DriverDetail")
        private final List<DriverDetailItem> driverDetail;
        @SerializedName("DriverComplaint")
        private final List<DriverComplaintItem> driverComplaint;
        @SerializedName("History")
        private final List<BarHistoryItem> history;

        public DriverData() {
            // Mask 7 nulls all three lists.
            this(null, null, null, 7, null);
        }

        public DriverData(List<DriverDetailItem> driverDetail, List<DriverComplaintItem> driverComplaint, List<BarHistoryItem> history) {
            this.driverDetail = driverDetail;
            this.driverComplaint = driverComplaint;
            this.history = history;
        }

        // Default-arguments constructor: each set bit of mask replaces that argument with null
        public DriverData(List<DriverDetailItem> driverDetail, List<DriverComplaintItem> driverComplaint, List<BarHistoryItem> history, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : driverDetail, (mask & 2) != 0 ? null : driverComplaint, (mask & 4) != 0 ? null : history);
        }

        public List<DriverComplaintItem> getDriverComplaint() {
            return driverComplaint;
        }

        public List<DriverDetailItem> getDriverDetail() {
            return driverDetail;
        }

        public List<BarHistoryItem> getHistory() {
            return history;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DriverData)) {
                return false;
            }
            DriverData other = (DriverData) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls List.equals, which
            // compares elements pairwise in order; the same items in a different order therefore
            // make the objects unequal.
            if (!Intrinsics.areEqual(this.driverDetail, other.driverDetail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.driverComplaint, other.driverComplaint)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.history, other.history)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<DriverDetailItem> driverDetail = this.driverDetail;
            // Folds the field hashes as (h1 * 31 + h2) * 31 + h3, using 0 for null, so equal
            // objects hash alike; all-null lists give 0, and int overflow wraps silently.
            int hash = (driverDetail == null ? 0 : driverDetail.hashCode()) * 31;
            List<DriverComplaintItem> driverComplaint = this.driverComplaint;
            int hash2 = (hash + (driverComplaint == null ? 0 : driverComplaint.hashCode())) * 31;
            List<BarHistoryItem> history = this.history;
            return hash2 + (history != null ? history.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Output is labelled Data( rather than DriverData(, which matters when you search logs
            // for it.
            return "Data(driverDetail=" + this.driverDetail + ", driverComplaint=" + this.driverComplaint + ", history=" + this.history + ")";
        }
    } // end data

    /**
     * One entry of the DriverDetail list; all seven fields are nullable, the Integer ones
     * included, so a missing IsBar or DCB_ID reads as null and not 0.
     */
    public static final class DriverDetailItem {
        @SerializedName("DriverConductorID")
        private final Integer driverConductorID;
        @SerializedName("IsBar")
        private final Integer isBar;
        @SerializedName("ContactNo")
        private final String contactNo;
        @SerializedName("HubName")
        private final String hubName;
        /**
         * Kept as the raw JSON string; this class does no date parsing or validation.
         */
        @SerializedName("JoiningDate")
        private final String joiningDate;
        @SerializedName("DriverConductorName")
        private final String driverConductorName;
        @SerializedName("DCB_ID")
        private final Integer dCBID;

        public DriverDetailItem() {
            // Mask 127 sets the seven low bits, one per argument, so every field is null.
            this(null, null, null, null, null, null, null, 127, null);
        }

        public DriverDetailItem(Integer driverConductorID, Integer isBar, String contactNo, String hubName, String joiningDate, String driverConductorName, Integer dCBID) {
            this.driverConductorID = driverConductorID;
            this.isBar = isBar;
            this.contactNo = contactNo;
            this.hubName = hubName;
            this.joiningDate = joiningDate;
            this.driverConductorName = driverConductorName;
            this.dCBID = dCBID;
        }

        // Default-arguments constructor: each set bit of mask replaces that argument with null
        public DriverDetailItem(Integer driverConductorID, Integer isBar, String contactNo, String hubName, String joiningDate, String driverConductorName, Integer dCBID, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 follow argument order; for example, mask 0x41
            // nulls driverConductorID and dCBID and keeps the other five.
            this((mask & 1) != 0 ? null : driverConductorID, (mask & 2) != 0 ? null : isBar, (mask & 4) != 0 ? null : contactNo,
                    (mask & 8) != 0 ? null : hubName, (mask & 0x10) != 0 ? null : joiningDate, (mask & 0x20) != 0 ? null : driverConductorName,
                    (mask & 0x40) != 0 ? null : dCBID);
        }

        public String getContactNo() {
            return contactNo;
        }

        public Integer getDCBID() {
            return dCBID;
        }

        public Integer getDriverConductorID() {
            return driverConductorID;
        }

        public String getDriverConductorName() {
            return driverConductorName;
        }

        public String getHubName() {
            return hubName;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        /**
         * Returns the raw Integer from IsBar, possibly null; this class gives its values no
         * meaning.
         */
        public Integer getIsBar() {
            return isBar;
        }

        @Override
        public String toString() {
            // Prints every field, contactNo and driverConductorName included, so logging this
            // object writes those values into the log.
            return "DriverDetailItem(driverConductorID=" + this.driverConductorID + ", isBar=" + this.isBar + ", contactNo=" + this.contactNo + ", hubName=" + this.hubName + ", joiningDate=" + this.joiningDate + ", driverConductorName=" + this.driverConductorName + ", dCBID=" + this.dCBID + ")";
        }

        @Override
        public int hashCode() {
            Integer driverConductorID = this.driverConductorID;
            // Uses the same multiply-by-31 fold over seven fields in declaration order; reordering
            // these steps changes every hash value but does not change equality.
            int hash = (driverConductorID == null ? 0 : driverConductorID.hashCode()) * 31;
            Integer isBar = this.isBar;
            int hash2 = (hash + (isBar == null ? 0 : isBar.hashCode())) * 31;
            String contactNo = this.contactNo;
            int hash3 = (hash2 + (contactNo == null ? 0 : contactNo.hashCode())) * 31;
            String hubName = this.hubName;
            int hash4 = (hash3 + (hubName == null ? 0 : hubName.hashCode())) * 31;
            String joiningDate = this.joiningDate;
            int hash5 = (hash4 + (joiningDate == null ? 0 : joiningDate.hashCode())) * 31;
            String driverConductorName = this.driverConductorName;
            int hash6 = (hash5 + (driverConductorName == null ? 0 : driverConductorName.hashCode())) * 31;
            Integer dCBID = this.dCBID;
            return hash6 + (dCBID != null ? dCBID.hashCode() : 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DriverDetailItem)) {
                return false;
            }
            DriverDetailItem other = (DriverDetailItem) o;
            // All seven fields must match, so two items with the same driverConductorID but a
            // different hubName are unequal.
            if (!Intrinsics.areEqual(this.driverConductorID, other.driverConductorID)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isBar, other.isBar)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contactNo, other.contactNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.hubName, other.hubName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.joiningDate, other.joiningDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.driverConductorName, other.driverConductorName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dCBID, other.dCBID)) {
                return false;
            }
            return true;
        }
    }

    /**
     * One entry of the DriverComplaint list, holding an id, a bar name, a submission date string
     * and a user name.
     */
    public static final class DriverComplaintItem {
        @SerializedName("DriverConductorID")
        private final Integer driverConductorID;
        @SerializedName("BarName")
        private final String barName;
        @SerializedName("IsBarredSubmitDate")
        private final String isBarredSubmitDate;
        @SerializedName("BarredByUserName")
        private final String barredByUserName;

        public DriverComplaintItem() {
            // Mask 15 covers the four low bits, so every field is null.
            this(null, null, null, null, 15, null);
        }

        public DriverComplaintItem(Integer driverConductorID, String barName, String isBarredSubmitDate, String barredByUserName) {
            this.driverConductorID = driverConductorID;
            this.barName = barName;
            this.isBarredSubmitDate = isBarredSubmitDate;
            this.barredByUserName = barredByUserName;
        }

        // Default-arguments constructor: each set bit of mask replaces that argument with null
        public DriverComplaintItem(Integer driverConductorID, String barName, String isBarredSubmitDate, String barredByUserName, int mask, DefaultConstructorMarker marker) {
            // Example: mask 0x0C (bits 4 and 8) nulls isBarredSubmitDate and barredByUserName and
            // keeps driverConductorID and barName.
            this((mask & 1) != 0 ? null : driverConductorID, (mask & 2) != 0 ? null : barName, (mask & 4) != 0 ? null : isBarredSubmitDate,
                    (mask & 8) != 0 ? null : barredByUserName);
        }

        public String getBarName() {
            return barName;
        }

        public String getBarredByUserName() {
            return barredByUserName;
        }

        public String getIsBarredSubmitDate() {
            return isBarredSubmitDate;
        }

        @Override
        public String toString() {
            // The string includes driverConductorID, which takes part in equality and hashing like
            // the other three fields.
            return "DriverComplaintItem(driverConductorID=" + this.driverConductorID + ", barName=" + this.barName + ", isBarredSubmitDate=" + this.isBarredSubmitDate + ", barredByUserName=" + this.barredByUserName + ")";
        }

        @Override
        public int hashCode() {
            Integer driverConductorID = this.driverConductorID;
            // Four-field fold with a multiplier of 31; null fields contribute 0, so an all-null
            // item hashes to 0.
            int hash = (driverConductorID == null ? 0 : driverConductorID.hashCode()) * 31;
            String barName = this.barName;
            int hash2 = (hash + (barName == null ? 0 : barName.hashCode())) * 31;
            String isBarredSubmitDate = this.isBarredSubmitDate;
            int hash3 = (hash2 + (isBarredSubmitDate == null ? 0 : isBarredSubmitDate.hashCode())) * 31;
            String barredByUserName = this.barredByUserName;
            return hash3 + (barredByUserName != null ? barredByUserName.hashCode() : 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DriverComplaintItem)) {
                return false;
            }
            DriverComplaintItem other = (DriverComplaintItem) o;
            // Fields are checked in declaration order, and the first mismatch returns false
            // without checking the rest.
            if (!Intrinsics.areEqual(this.driverConductorID, other.driverConductorID)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.barName, other.barName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isBarredSubmitDate, other.isBarredSubmitDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.barredByUserName, other.barredByUserName)) {
                return false;
            }
            return true;
        }
    } // end complaint

    /**
     * One entry of the History list; it carries the same fields as a complaint plus
     * IsBarredClearDate and ClearByUserName, which stay null when the reply omits them.
     */
    public static final class BarHistoryItem {
        @SerializedName("DriverConductorID")
        private final Integer driverConductorID;
        @SerializedName("BarName")
        private final String barName;
        @SerializedName("IsBarredClearDate")
        private final String isBarredClearDate;
        @SerializedName("ClearByUserName")
        private final String clearByUserName;
        @SerializedName("IsBarredSubmitDate")
        private final String isBarredSubmitDate;
        @SerializedName("BarredByUserName")
        private final String barredByUserName;

        public BarHistoryItem() {
            // Mask 63 is the six low bits, so every field is null.
            this(null, null, null, null, null, null, 63, null);
        }

        public BarHistoryItem(Integer driverConductorID, String barName, String isBarredClearDate, String clearByUserName, String isBarredSubmitDate, String barredByUserName) {
            this.driverConductorID = driverConductorID;
            this.barName = barName;
            this.isBarredClearDate = isBarredClearDate;
            this.clearByUserName = clearByUserName;
            this.isBarredSubmitDate = isBarredSubmitDate;
            this.barredByUserName = barredByUserName;
        }

        // Default-arguments constructor: each set bit of mask replaces that argument with null
        public BarHistoryItem(Integer driverConductorID, String barName, String isBarredClearDate, String clearByUserName, String isBarredSubmitDate, String barredByUserName, int mask, DefaultConstructorMarker marker) {
            // With mask 0x0C, isBarredClearDate (bit 4) and clearByUserName (bit 8) are nulled;
            // bits 0x10 and 0x20 cover the two submit fields.
            this((mask & 1) != 0 ? null : driverConductorID, (mask & 2) != 0 ? null : barName, (mask & 4) != 0 ? null : isBarredClearDate,
                    (mask & 8) != 0 ? null : clearByUserName, (mask & 0x10) != 0 ? null : isBarredSubmitDate, (mask & 0x20) != 0 ? null : barredByUserName);
        }

        public String getBarName() {
            return barName;
        }

        public String getBarredByUserName() {
            return barredByUserName;
        }

        public String getClearByUserName() {
            return clearByUserName;
        }

        /**
         * Raw date string, or null when the key is missing; this class draws no conclusion from a
         * null value.
         */
        public String getIsBarredClearDate() {
            return isBarredClearDate;
        }

        public String getIsBarredSubmitDate() {
            return isBarredSubmitDate;
        }

        @Override
        public String toString() {
            // Output is labelled HistoryItem( rather than BarHistoryItem(, so log searches must
            // use that prefix.
            return "HistoryItem(driverConductorID=" + this.driverConductorID + ", barName=" + this.barName + ", isBarredClearDate=" + this.isBarredClearDate + ", clearByUserName=" + this.clearByUserName + ", isBarredSubmitDate=" + this.isBarredSubmitDate + ", barredByUserName=" + this.barredByUserName + ")";
        }

        @Override
        public int hashCode() {
            // Six-field fold in declaration order, matching the field order that equals checks.
            Integer driverConductorID = this.driverConductorID;
            int hash = (driverConductorID == null ? 0 : driverConductorID.hashCode()) * 31;
            String barName = this.barName;
            int hash2 = (hash + (barName == null ? 0 : barName.hashCode())) * 31;
            String isBarredClearDate = this.isBarredClearDate;
            int hash3 = (hash2 + (isBarredClearDate == null ? 0 : isBarredClearDate.hashCode())) * 31;
            String clearByUserName = this.clearByUserName;
            int hash4 = (hash3 + (clearByUserName == null ? 0 : clearByUserName.hashCode())) * 31;
            String isBarredSubmitDate = this.isBarredSubmitDate;
            int hash5 = (hash4 + (isBarredSubmitDate == null ? 0 : isBarredSubmitDate.hashCode())) * 31;
            String barredByUserName = this.barredByUserName;
            return hash5 + (barredByUserName != null ? barredByUserName.hashCode() : 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BarHistoryItem)) {
                return false;
            }
            BarHistoryItem other = (BarHistoryItem) o;
            // Six null-safe comparisons; items are equal only if every field matches, nulls
            // included.
            if (!Intrinsics.areEqual(this.driverConductorID, other.driverConductorID)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.barName, other.barName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isBarredClearDate, other.isBarredClearDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.clearByUserName, other.clearByUserName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isBarredSubmitDate, other.isBarredSubmitDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.barredByUserName, other.barredByUserName)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        // Calls DriverData.toString, which prints each list through its items' toString, so one
        // call renders the whole nested reply.
        return "GetDriverConductorDataResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        DriverData data = this.data;
        // The data hash goes in first and depends on every nested list and item; for example, a
        // reply with only status 200 set gives (0 * 31 + 0) * 31 + 200 = 200.
        int hash = (data == null ? 0 : data.hashCode()) * 31;
        String message = this.message;
        int hash2 = (hash + (message == null ? 0 : message.hashCode())) * 31;
        Integer status = this.status;
        return hash2 + (status != null ? status.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetDriverConductorDataResponse)) {
            return false;
        }
        GetDriverConductorDataResponse other = (GetDriverConductorDataResponse) o;
        // Comparing data recurses through DriverData.equals into every list element, so comparing
        // large replies costs time in proportion to their size.
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        return true;
    }
}
