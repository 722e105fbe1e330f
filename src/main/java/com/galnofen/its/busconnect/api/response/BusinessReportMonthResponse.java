/*
 * Models a monthly business report reply as a tree: a message, a status and a Data object holding
 * a month list plus three tables, where Table1 and Table2 rows keep every value as a string and
 * Table3 entries may have any shape. Gson fills the fields from the JSON keys named in
 * @SerializedName. Every class here repeats one pattern: a no-argument constructor that goes
 * through a mask constructor with every bit set, so all fields start null; a full constructor;
 * getters; and value-based equals, hashCode and toString built field by field in declaration
 * order.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessReportMonthResponse {

    /**
     * Null when the object comes from the no-argument constructor and parsing sets nothing;
     * getData hands it back as is, with no empty default.
     */
    @SerializedName("data")
    private final Data data;

    @SerializedName("message")
    private final String message;

    /**
     * Boxed Integer, so a missing or null status stays null instead of becoming 0.
     */
    @SerializedName("status")
    private final Integer status;

    /**
     * Passes mask 7, binary 111, so bits 1, 2 and 4 are all set and the mask constructor replaces
     * data, message and status with null; this lets the object be created with no arguments before
     * parsed values are set.
     */
    public BusinessReportMonthResponse() {
        this(null, null, null, 7, null);
    }

    /**
     * Stores the three references as given, with no null checks and no copying, so the caller's
     * Data object is shared, not duplicated.
     */
    public BusinessReportMonthResponse(Data data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    public final Data getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getStatus() {
        return status;
    }

    /**
     * Each set bit of mask replaces the matching argument with null: bit 1 data, bit 2 message,
     * bit 4 status. Example: mask 5, binary 101, nulls data and status and keeps message. The
     * marker parameter is never read; it only gives this constructor a signature distinct from the
     * others.
     */
    public BusinessReportMonthResponse(
            Data data,
            String message,
            Integer status,
            int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
    }

    /**
     * Groups the month list and the three tables of the reply's data object; any of the four lists
     * is null when its key is absent.
     */
    public static final class Data {

        @SerializedName("month")
        private final List<MonthItem> month;

        @SerializedName("Table2")
        private final List<Table2Item> table2;

        /**
         * Element type is Object, so Gson keeps each entry in its generic form (a map, list,
         * string, number or boolean) rather than a typed row; this list has no getter.
         */
        @SerializedName("Table3")
        private final List<Object> table3;

        @SerializedName("Table1")
        private final List<Table1Item> table1;

        /**
         * Mask 15, binary 1111, sets all four bits, so every list starts null.
         */
        public Data() {
            this(null, null, null, null, 15, null);
        }

        /**
         * Returns the stored list reference itself, not a copy, and it may be null.
         */
        public final List<MonthItem> getMonth() {
            return month;
        }

        public final List<Table1Item> getTable1() {
            return table1;
        }

        public final List<Table2Item> getTable2() {
            return table2;
        }

        /**
         * Parameter order is month, table2, table3, table1, following the field declarations
         * rather than table numbers; because all four are lists, swapped arguments compile without
         * complaint.
         */
        public Data(List<MonthItem> month, List<Table2Item> table2, List<Object> table3, List<Table1Item> table1) {
            this.month = month;
            this.table2 = table2;
            this.table3 = table3;
            this.table1 = table1;
        }

        /**
         * Bits 1, 2, 4 and 8 null month, table2, table3 and table1 in that order. Example: mask
         * 10, binary 1010, nulls table2 and table1 and keeps month and table3.
         */
        public Data(
                List month,
                List table2,
                List table3,
                List table1,
                int mask,
                DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : month, (mask & 2) != 0 ? null : table2, (mask & 4) != 0 ? null : table3, (mask & 8) != 0 ? null : table1);
        }

        /**
         * One entry of the month list, holding the raw strings sent under the keys oldmoth and
         * currentmoth with no parsing.
         */
        public static final class MonthItem {

            @SerializedName("oldmoth")
            private final String oldmoth;

            @SerializedName("currentmoth")
            private final String currentmoth;

            /**
             * Mask 3 sets both bits, so both strings start null.
             */
            public MonthItem() {
                this(null, null, 3, null);
            }

            public MonthItem(String oldmoth, String currentmoth) {
                this.oldmoth = oldmoth;
                this.currentmoth = currentmoth;
            }

            public final String getCurrentmoth() {
                return currentmoth;
            }

            public final String getOldmoth() {
                return oldmoth;
            }

            /**
             * Bit 1 nulls oldmoth and bit 2 nulls currentmoth; for example mask 2 keeps only
             * oldmoth.
             */
            public MonthItem(
                    String oldmoth,
                    String currentmoth,
                    int mask,
                    DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : oldmoth, (mask & 2) != 0 ? null : currentmoth);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MonthItem)) return false;
                MonthItem other = (MonthItem) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value, so two items whose strings are both null compare equal.
                if (!Intrinsics.areEqual(oldmoth, other.oldmoth)) return false;
                if (!Intrinsics.areEqual(currentmoth, other.currentmoth)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Combines hashes as 31 times the running result plus the next hash, with null
                // counting as 0, so equal items always hash alike. Example: oldmoth null and
                // currentmoth "x" give 0 × 31 + 120 = 120.
                int result = (oldmoth == null ? 0 : oldmoth.hashCode());
                result = result * 31 + (currentmoth == null ? 0 : currentmoth.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "MonthItem(oldmoth=" + oldmoth + ", currentmoth=" + currentmoth + ")";
            }
        }

        /**
         * One row of Table1; every value is kept as a string, so any arithmetic on these fields
         * needs parsing by the caller, who must allow for null or non-numeric text.
         */
        public static final class Table1Item {

            @SerializedName("JM_JourneyDate")
            private final String jMJourneyDate;

            @SerializedName("Agent")
            private final String agent;

            @SerializedName("HubName")
            private final String hubName;

            @SerializedName("VarianceCUMNetAmount")
            private final String varianceCUMNetAmount;

            @SerializedName("CUMSeatsSold")
            private final String cUMSeatsSold;

            @SerializedName("ORCUM")
            private final String oRCUM;

            @SerializedName("PMCUMNetAmount")
            private String pMCUMNetAmount;

            @SerializedName("PMCUMSeatsSold")
            private final String pMCUMSeatsSold;

            @SerializedName("VarianceCUM")
            private final String varianceCUM;

            @SerializedName("CityName")
            private final String cityName;

            @SerializedName("PMORCUM")
            private final String pMORCUM;

            @SerializedName("CUMNetAmount")
            private final String cUMNetAmount;

            /**
             * Mask 4095 is 0xFFF, the twelve low bits, one per field, so all twelve fields start
             * null.
             */
            public Table1Item() {
                this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
            }

            /**
             * Takes arguments in field declaration order, not the order of the getters below;
             * twelve String parameters mean a swapped pair compiles without warning.
             */
            public Table1Item(
                    String jMJourneyDate,
                    String agent,
                    String hubName,
                    String varianceCUMNetAmount,
                    String cUMSeatsSold,
                    String oRCUM,
                    String pMCUMNetAmount,
                    String pMCUMSeatsSold,
                    String varianceCUM,
                    String cityName,
                    String pMORCUM,
                    String cUMNetAmount) {
                this.jMJourneyDate = jMJourneyDate;
                this.agent = agent;
                this.hubName = hubName;
                this.varianceCUMNetAmount = varianceCUMNetAmount;
                this.cUMSeatsSold = cUMSeatsSold;
                this.oRCUM = oRCUM;
                this.pMCUMNetAmount = pMCUMNetAmount;
                this.pMCUMSeatsSold = pMCUMSeatsSold;
                this.varianceCUM = varianceCUM;
                this.cityName = cityName;
                this.pMORCUM = pMORCUM;
                this.cUMNetAmount = cUMNetAmount;
            }

            /**
             * Bits 1, 2, 4 up to 0x800 each null one parameter in declaration order. Example: mask
             * 0x201 nulls jMJourneyDate (bit 1) and cityName (0x200, the tenth parameter) and
             * passes the other ten through.
             */
            public Table1Item(
                    String jMJourneyDate,
                    String agent,
                    String hubName,
                    String varianceCUMNetAmount,
                    String cUMSeatsSold,
                    String oRCUM,
                    String pMCUMNetAmount,
                    String pMCUMSeatsSold,
                    String varianceCUM,
                    String cityName,
                    String pMORCUM,
                    String cUMNetAmount,
                    int mask,
                    DefaultConstructorMarker marker) {
                this(
                        (mask & 1) != 0 ? null : jMJourneyDate,
                        (mask & 2) != 0 ? null : agent,
                        (mask & 4) != 0 ? null : hubName,
                        (mask & 8) != 0 ? null : varianceCUMNetAmount,
                        (mask & 0x10) != 0 ? null : cUMSeatsSold,
                        (mask & 0x20) != 0 ? null : oRCUM,
                        (mask & 0x40) != 0 ? null : pMCUMNetAmount,
                        (mask & 0x80) != 0 ? null : pMCUMSeatsSold,
                        (mask & 0x100) != 0 ? null : varianceCUM,
                        (mask & 0x200) != 0 ? null : cityName,
                        (mask & 0x400) != 0 ? null : pMORCUM,
                        (mask & 0x800) != 0 ? null : cUMNetAmount
                );
            }

            public final String getAgent() {
                return agent;
            }

            public final String getCUMNetAmount() {
                return cUMNetAmount;
            }

            public final String getCUMSeatsSold() {
                return cUMSeatsSold;
            }

            public final String getCityName() {
                return cityName;
            }

            public final String getHubName() {
                return hubName;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Table1Item)) return false;
                Table1Item other = (Table1Item) o;
                // Compares all twelve fields with null-safe Intrinsics.areEqual and returns false
                // at the first mismatch, so rows differing in a single string are unequal.
                if (!Intrinsics.areEqual(jMJourneyDate, other.jMJourneyDate)) return false;
                if (!Intrinsics.areEqual(agent, other.agent)) return false;
                if (!Intrinsics.areEqual(hubName, other.hubName)) return false;
                if (!Intrinsics.areEqual(varianceCUMNetAmount, other.varianceCUMNetAmount)) return false;
                if (!Intrinsics.areEqual(cUMSeatsSold, other.cUMSeatsSold)) return false;
                if (!Intrinsics.areEqual(oRCUM, other.oRCUM)) return false;
                if (!Intrinsics.areEqual(pMCUMNetAmount, other.pMCUMNetAmount)) return false;
                if (!Intrinsics.areEqual(pMCUMSeatsSold, other.pMCUMSeatsSold)) return false;
                if (!Intrinsics.areEqual(varianceCUM, other.varianceCUM)) return false;
                if (!Intrinsics.areEqual(cityName, other.cityName)) return false;
                if (!Intrinsics.areEqual(pMORCUM, other.pMORCUM)) return false;
                if (!Intrinsics.areEqual(cUMNetAmount, other.cUMNetAmount)) return false;
                return true;
            }

            public final String getORCUM() {
                return oRCUM;
            }

            public final String getPMCUMNetAmount() {
                return pMCUMNetAmount;
            }

            public final String getPMCUMSeatsSold() {
                return pMCUMSeatsSold;
            }

            @Override
            public int hashCode() {
                // Folds the twelve fields in the same order as equals, multiplying by 31 at each
                // step in int arithmetic that wraps silently on overflow; null fields add 0.
                int result = (jMJourneyDate == null ? 0 : jMJourneyDate.hashCode());
                result = result * 31 + (agent == null ? 0 : agent.hashCode());
                result = result * 31 + (hubName == null ? 0 : hubName.hashCode());
                result = result * 31 + (varianceCUMNetAmount == null ? 0 : varianceCUMNetAmount.hashCode());
                result = result * 31 + (cUMSeatsSold == null ? 0 : cUMSeatsSold.hashCode());
                result = result * 31 + (oRCUM == null ? 0 : oRCUM.hashCode());
                result = result * 31 + (pMCUMNetAmount == null ? 0 : pMCUMNetAmount.hashCode());
                result = result * 31 + (pMCUMSeatsSold == null ? 0 : pMCUMSeatsSold.hashCode());
                result = result * 31 + (varianceCUM == null ? 0 : varianceCUM.hashCode());
                result = result * 31 + (cityName == null ? 0 : cityName.hashCode());
                result = result * 31 + (pMORCUM == null ? 0 : pMORCUM.hashCode());
                result = result * 31 + (cUMNetAmount == null ? 0 : cUMNetAmount.hashCode());
                return result;
            }

            public final String getPMORCUM() {
                return pMORCUM;
            }

            public final String getVarianceCUM() {
                return varianceCUM;
            }

            public final String getVarianceCUMNetAmount() {
                return varianceCUMNetAmount;
            }

            @Override
            public String toString() {
                // Prints every field in declaration order, with null values shown as the text
                // null.
                return "Table1Item(jMJourneyDate=" + jMJourneyDate + ", agent=" + agent + ", hubName=" + hubName +
                        ", varianceCUMNetAmount=" + varianceCUMNetAmount + ", cUMSeatsSold=" + cUMSeatsSold +
                        ", oRCUM=" + oRCUM + ", pMCUMNetAmount=" + pMCUMNetAmount + ", pMCUMSeatsSold=" + pMCUMSeatsSold +
                        ", varianceCUM=" + varianceCUM + ", cityName=" + cityName + ", pMORCUM=" + pMORCUM +
                        ", cUMNetAmount=" + cUMNetAmount + ")";
            }
        }

        /**
         * One row of Table2, whose keys are totals plus Total and Column1 to Column3; every value
         * is a string that may be null. The total and column fields have no getters, so they show
         * only through equals, hashCode and toString.
         */
        public static final class Table2Item {

            @SerializedName("TotalORCUM")
            private final String totalORCUM;

            @SerializedName("TotalVarianceCUM")
            private final String totalVarianceCUM;

            @SerializedName("TotalCUMNetAmount")
            private final String totalCUMNetAmount;

            @SerializedName("TotalVarianceCUMNetAmount")
            private final String totalVarianceCUMNetAmount;

            @SerializedName("TotalCUMSeatsSold")
            private final String totalCUMSeatsSold;

            @SerializedName("Total")
            private final String total;

            @SerializedName("Column2")
            private final String column2;

            @SerializedName("TotalPMORCUM")
            private final String totalPMORCUM;

            @SerializedName("Column3")
            private final String column3;

            @SerializedName("TotalPMCUMSeatsSold")
            private final String totalPMCUMSeatsSold;

            @SerializedName("TotalPMCUMNetAmount")
            private final String totalPMCUMNetAmount;

            @SerializedName("Column1")
            private final String column1;

            /**
             * Mask 4095 again nulls all twelve fields.
             */
            public Table2Item() {
                this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
            }

            /**
             * Parameter order follows the field declarations, which place column2 and column3
             * between the totals and column1 last; rows built by hand must match this order
             * exactly.
             */
            public Table2Item(
                    String totalORCUM,
                    String totalVarianceCUM,
                    String totalCUMNetAmount,
                    String totalVarianceCUMNetAmount,
                    String totalCUMSeatsSold,
                    String total,
                    String column2,
                    String totalPMORCUM,
                    String column3,
                    String totalPMCUMSeatsSold,
                    String totalPMCUMNetAmount,
                    String column1) {
                this.totalORCUM = totalORCUM;
                this.totalVarianceCUM = totalVarianceCUM;
                this.totalCUMNetAmount = totalCUMNetAmount;
                this.totalVarianceCUMNetAmount = totalVarianceCUMNetAmount;
                this.totalCUMSeatsSold = totalCUMSeatsSold;
                this.total = total;
                this.column2 = column2;
                this.totalPMORCUM = totalPMORCUM;
                this.column3 = column3;
                this.totalPMCUMSeatsSold = totalPMCUMSeatsSold;
                this.totalPMCUMNetAmount = totalPMCUMNetAmount;
                this.column1 = column1;
            }

            /**
             * Same bit layout as Table1Item, from bit 1 for totalORCUM to 0x800 for column1.
             * Example: mask 0x40 nulls only column2, the seventh parameter.
             */
            public Table2Item(
                    String totalORCUM,
                    String totalVarianceCUM,
                    String totalCUMNetAmount,
                    String totalVarianceCUMNetAmount,
                    String totalCUMSeatsSold,
                    String total,
                    String column2,
                    String totalPMORCUM,
                    String column3,
                    String totalPMCUMSeatsSold,
                    String totalPMCUMNetAmount,
                    String column1,
                    int mask,
                    DefaultConstructorMarker marker) {
                this(
                        (mask & 1) != 0 ? null : totalORCUM,
                        (mask & 2) != 0 ? null : totalVarianceCUM,
                        (mask & 4) != 0 ? null : totalCUMNetAmount,
                        (mask & 8) != 0 ? null : totalVarianceCUMNetAmount,
                        (mask & 0x10) != 0 ? null : totalCUMSeatsSold,
                        (mask & 0x20) != 0 ? null : total,
                        (mask & 0x40) != 0 ? null : column2,
                        (mask & 0x80) != 0 ? null : totalPMORCUM,
                        (mask & 0x100) != 0 ? null : column3,
                        (mask & 0x200) != 0 ? null : totalPMCUMSeatsSold,
                        (mask & 0x400) != 0 ? null : totalPMCUMNetAmount,
                        (mask & 0x800) != 0 ? null : column1
                );
            }

            public final String getTotalCUMNetAmount() {
                return totalCUMNetAmount;
            }

            public final String getTotalCUMSeatsSold() {
                return totalCUMSeatsSold;
            }

            public final String getTotalORCUM() {
                return totalORCUM;
            }

            public final String getTotalPMCUMNetAmount() {
                return totalPMCUMNetAmount;
            }

            public final String getTotalPMCUMSeatsSold() {
                return totalPMCUMSeatsSold;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Table2Item)) return false;
                Table2Item other = (Table2Item) o;
                // All twelve fields must match under null-safe comparison, checked in declaration
                // order.
                if (!Intrinsics.areEqual(totalORCUM, other.totalORCUM)) return false;
                if (!Intrinsics.areEqual(totalVarianceCUM, other.totalVarianceCUM)) return false;
                if (!Intrinsics.areEqual(totalCUMNetAmount, other.totalCUMNetAmount)) return false;
                if (!Intrinsics.areEqual(totalVarianceCUMNetAmount, other.totalVarianceCUMNetAmount))
                    return false;
                if (!Intrinsics.areEqual(totalCUMSeatsSold, other.totalCUMSeatsSold)) return false;
                if (!Intrinsics.areEqual(total, other.total)) return false;
                if (!Intrinsics.areEqual(column2, other.column2)) return false;
                if (!Intrinsics.areEqual(totalPMORCUM, other.totalPMORCUM)) return false;
                if (!Intrinsics.areEqual(column3, other.column3)) return false;
                if (!Intrinsics.areEqual(totalPMCUMSeatsSold, other.totalPMCUMSeatsSold)) return false;
                if (!Intrinsics.areEqual(totalPMCUMNetAmount, other.totalPMCUMNetAmount)) return false;
                if (!Intrinsics.areEqual(column1, other.column1)) return false;
                return true;
            }

            public final String getTotalPMORCUM() {
                return totalPMORCUM;
            }

            public final String getTotalVarianceCUM() {
                return totalVarianceCUM;
            }

            public final String getTotalVarianceCUMNetAmount() {
                return totalVarianceCUMNetAmount;
            }

            @Override
            public int hashCode() {
                // Same 31-multiplier fold in the order equals uses; a row whose fields are all
                // null hashes to 0.
                int result = (totalORCUM == null ? 0 : totalORCUM.hashCode());
                result = result * 31 + (totalVarianceCUM == null ? 0 : totalVarianceCUM.hashCode());
                result = result * 31 + (totalCUMNetAmount == null ? 0 : totalCUMNetAmount.hashCode());
                result = result * 31 + (totalVarianceCUMNetAmount == null ? 0 : totalVarianceCUMNetAmount.hashCode());
                result = result * 31 + (totalCUMSeatsSold == null ? 0 : totalCUMSeatsSold.hashCode());
                result = result * 31 + (total == null ? 0 : total.hashCode());
                result = result * 31 + (column2 == null ? 0 : column2.hashCode());
                result = result * 31 + (totalPMORCUM == null ? 0 : totalPMORCUM.hashCode());
                result = result * 31 + (column3 == null ? 0 : column3.hashCode());
                result = result * 31 + (totalPMCUMSeatsSold == null ? 0 : totalPMCUMSeatsSold.hashCode());
                result = result * 31 + (totalPMCUMNetAmount == null ? 0 : totalPMCUMNetAmount.hashCode());
                result = result * 31 + (column1 == null ? 0 : column1.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "Table2Item(totalORCUM=" + totalORCUM + ", totalVarianceCUM=" + totalVarianceCUM +
                        ", totalCUMNetAmount=" + totalCUMNetAmount + ", totalVarianceCUMNetAmount=" +
                        totalVarianceCUMNetAmount + ", totalCUMSeatsSold=" + totalCUMSeatsSold +
                        ", total=" + total + ", column2=" + column2 + ", totalPMORCUM=" + totalPMORCUM +
                        ", column3=" + column3 + ", totalPMCUMSeatsSold=" + totalPMCUMSeatsSold +
                        ", totalPMCUMNetAmount=" + totalPMCUMNetAmount + ", column1=" + column1 + ")";
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;
            Data other = (Data) o;
            // Lists compare through List.equals, element by element using the item classes'
            // equals, so two Data objects parsed from the same JSON compare equal although their
            // lists are distinct objects.
            if (!Intrinsics.areEqual(month, other.month)) return false;
            if (!Intrinsics.areEqual(table2, other.table2)) return false;
            if (!Intrinsics.areEqual(table3, other.table3)) return false;
            if (!Intrinsics.areEqual(table1, other.table1)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null list adds 0; a non-null list adds List.hashCode, which depends on every
            // element's hashCode.
            int result = (month == null ? 0 : month.hashCode());
            result = result * 31 + (table2 == null ? 0 : table2.hashCode());
            result = result * 31 + (table3 == null ? 0 : table3.hashCode());
            result = result * 31 + (table1 == null ? 0 : table1.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Each list prints through its elements' toString, so a full report produces long
            // output.
            return "Data(month=" + month + ", table2=" + table2 + ", table3=" + table3 + ", table1=" + table1 + ")";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BusinessReportMonthResponse)) return false;
        BusinessReportMonthResponse other = (BusinessReportMonthResponse) o;
        // data compares through Data.equals, which descends into every list and row, so this check
        // costs time in proportion to the whole report.
        if (!Intrinsics.areEqual(data, other.data)) return false;
        if (!Intrinsics.areEqual(message, other.message)) return false;
        if (!Intrinsics.areEqual(status, other.status)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Same fold as the nested classes; the Integer status contributes its int value as its
        // hash.
        int result = (data == null ? 0 : data.hashCode());
        result = result * 31 + (message == null ? 0 : message.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GetBusinessReportMonthByMonthV2Response(data=" + data + ", message=" + message + ", status=" + status + ")";
    }
}
