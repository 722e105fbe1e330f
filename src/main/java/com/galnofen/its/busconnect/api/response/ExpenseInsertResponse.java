/*
 * Represents the reply to an expense insert call: a list of ExpenseInsertItem results, a message
 * and a status, with Kotlin-style value semantics. Gson binds the final fields by key. The
 * constructors follow the Kotlin default-argument pattern, in which a bit mask picks which
 * arguments fall back to null. equals and hashCode compare the same three fields in the same
 * order, so equal objects always get equal hashes.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseInsertResponse {
    @SerializedName("data")
    private final List<ExpenseInsertItem> data;
    @SerializedName("message")
    private final String message;
    @SerializedName("status")
    private final Integer status;

    /**
     * Passes mask 7 (bits 1, 2 and 4 all set), so the masking constructor replaces every argument
     * with null.
     */
    public ExpenseInsertResponse() {
        this(null, null, null, 7, null);
    }

    public ExpenseInsertResponse(List<ExpenseInsertItem> data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    /**
     * Bit 1 nulls the list, bit 2 the message and bit 4 the status. For example, mask 2 keeps the
     * list and status and nulls the message. The marker argument is ignored.
     */
    public ExpenseInsertResponse(List list, String message, Integer status, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
    }

    public final List<ExpenseInsertItem> getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpenseInsertResponse)) {
            return false;
        }
        ExpenseInsertResponse other = (ExpenseInsertResponse) o;
        // Intrinsics.areEqual is null-safe: two nulls match, but a single null does not.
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

    @Override
    public int hashCode() {
        // Folds data, message and status with a 31 multiplier, treating null as 0. For example,
        // data null, message "a" (hash 97) and status 1 gives (0 + 97) * 31 + 1 = 3008.
        int result = (this.data == null ? 0 : this.data.hashCode()) * 31;
        int result2 = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return result2 + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public String toString() {
        // Logs show this object under the label GeneralCRExpenseInsertUpdateResponse rather than
        // the class name.
        return "GeneralCRExpenseInsertUpdateResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }

    public static final class ExpenseInsertItem {
        @SerializedName("MasterCRID")
        private final Integer masterCRID;
        @SerializedName("RetMsg")
        private final String retMsg;
        @SerializedName("InsertedID")
        private final Integer insertedID;

        public ExpenseInsertItem() {
            // Same all-null default as the outer no-arg constructor, using mask 7.
            this(null, null, null, 7, null);
        }

        /**
         * The argument order is retMsg, masterCRID, insertedID, which differs from the field
         * declaration order. Both ids are Integer, so swapping them still compiles.
         */
        public ExpenseInsertItem(String retMsg, Integer masterCRID, Integer insertedID) {
            this.retMsg = retMsg;
            this.masterCRID = masterCRID;
            this.insertedID = insertedID;
        }

        public ExpenseInsertItem(String retMsg, Integer masterCRID, Integer insertedID, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : retMsg, (mask & 2) != 0 ? null : masterCRID, (mask & 4) != 0 ? null : insertedID);
        }

        public final String getRetMsg() {
            return this.retMsg;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ExpenseInsertItem)) {
                return false;
            }
            ExpenseInsertItem other = (ExpenseInsertItem) o;
            if (!Intrinsics.areEqual(this.retMsg, other.retMsg)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.masterCRID, other.masterCRID)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.insertedID, other.insertedID)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds retMsg, masterCRID and insertedID in that order, matching the order equals
            // uses.
            int result = (this.retMsg == null ? 0 : this.retMsg.hashCode()) * 31;
            int result2 = (result + (this.masterCRID == null ? 0 : this.masterCRID.hashCode())) * 31;
            return result2 + (this.insertedID == null ? 0 : this.insertedID.hashCode());
        }

        @Override
        public String toString() {
            // Appears in output under the label DataItem.
            return "DataItem(retMsg=" + this.retMsg + ", masterCRID=" + this.masterCRID + ", insertedID=" + this.insertedID + ")";
        }
    }
}
