/*
 * Holds a parsed reply whose data is a list of return-message entries, plus a status and a
 * message, all as immutable values. Each RetMessageItem wraps a single text field keyed "RetMsg".
 * Value equality, hashing and printing cover every field, and nulls count as equal to each other.
 * Callers read getData() and then getRetMsg() on each entry.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public final class InsertUpdateDriverBarDetailsResponse {
    @SerializedName("data")
    private final List<RetMessageItem> data;
    @SerializedName("message")
    private final String message;
    @SerializedName("status")
    private final Integer status;
    public InsertUpdateDriverBarDetailsResponse() {
        // Mask 7 sets all three bits, so every field starts null.
        this(null, null, null, 7, null);
    }
    public InsertUpdateDriverBarDetailsResponse(List<RetMessageItem> data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }
    
    /**
     * Bit 1 drops data, bit 2 drops message and bit 4 drops status to null. For example, mask 6
     * keeps only data. The marker argument is ignored.
     */
    public InsertUpdateDriverBarDetailsResponse(List data, String message, Integer status, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((List<RetMessageItem>) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
    }
    
    public final List<RetMessageItem> getData() {
        return this.data;
    }
    
    public final String getMessage() {
        return this.message;
    }
    
    public final Integer getStatus() {
        return this.status;
    }
    
    /**
     * Two responses are equal only when data, message and status all match, with null matching
     * null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsertUpdateDriverBarDetailsResponse)) {
            return false;
        }
        InsertUpdateDriverBarDetailsResponse insertUpdateDriverBarDetailsResponse = (InsertUpdateDriverBarDetailsResponse) other;
        if (!Intrinsics.areEqual(this.data, insertUpdateDriverBarDetailsResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, insertUpdateDriverBarDetailsResponse.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, insertUpdateDriverBarDetailsResponse.status);
    }
    
    /**
     * With data null, message null and status 0, the result is (0*31 + 0)*31 + 0 = 0, the same as
     * for an instance with all fields null.
     */
    public int hashCode() {
        int hashCode = (this.data == null ? 0 : this.data.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return hashCode2 + (this.status != null ? this.status.hashCode() : 0);
    }
    
    public String toString() {
        return "InsertUpdateDriverBarDetailsResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }
    
    /**
     * Deserialized API response payload.
     */
    public static final class RetMessageItem {
        @SerializedName("RetMsg")
        private final String retMsg;
        public RetMessageItem() {
            // Mask 1 sets the only bit used, so retMsg starts null.
            this(null, 1, null);
        }
        public RetMessageItem(String retMsg) {
            this.retMsg = retMsg;
        }
        
        public RetMessageItem(String retMsg, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : retMsg);
        }
        
        public final String getRetMsg() {
            return this.retMsg;
        }
        
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RetMessageItem)) {
                return false;
            }
            RetMessageItem retMessageItem = (RetMessageItem) other;
            return Intrinsics.areEqual(this.retMsg, retMessageItem.retMsg);
        }
        
        /**
         * The hash is just the message's own hash, or 0 when it is null.
         */
        public int hashCode() {
            return this.retMsg == null ? 0 : this.retMsg.hashCode();
        }
        
        public String toString() {
            return "DataItem(retMsg=" + this.retMsg + ")";
        }
    }
}
