/*
 * Holds a parsed luggage reply: a list of entries, each with a return message and a numeric ID,
 * plus a status and a message, all as immutable values. Constructors with a bit mask substitute
 * null for the fields whose bits are set. equals, hashCode and toString cover all fields at both
 * levels. Callers can read each entry's message, but the ID is exposed only through equality,
 * hashing and toString.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public final class PassengerLuggageResponse {
    @SerializedName("data")
    private final List<LuggageItem> data;
    @SerializedName("message")
    private final String message;
    @SerializedName("status")
    private final Integer status;
    public PassengerLuggageResponse() {
        // Mask 7 sets all three bits, so data, message and status all start null.
        this(null, null, null, 7, null);
    }
    public PassengerLuggageResponse(List<LuggageItem> data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }
    
    /**
     * Bit 1 nulls data, bit 2 nulls message and bit 4 nulls status. For example, mask 3 keeps only
     * status.
     */
    public PassengerLuggageResponse(List data, String message, Integer status, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((List<LuggageItem>) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
    }
    
    public final List<LuggageItem> getData() {
        return this.data;
    }
    
    public final String getMessage() {
        return this.message;
    }
    
    public final Integer getStatus() {
        return this.status;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassengerLuggageResponse)) {
            return false;
        }
        PassengerLuggageResponse passengerLuggageResponse = (PassengerLuggageResponse) other;
        if (!Intrinsics.areEqual(this.data, passengerLuggageResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, passengerLuggageResponse.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, passengerLuggageResponse.status);
    }
    
    /**
     * Uses the same 31-based fold as the other replies, so two instances with equal fields always
     * hash alike.
     */
    public int hashCode() {
        int hashCode = (this.data == null ? 0 : this.data.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return hashCode2 + (this.status != null ? this.status.hashCode() : 0);
    }
    
    public String toString() {
        return "PassengerLuggageResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }
    
    /**
     * Deserialized API response payload.
     */
    public static final class LuggageItem {
        @SerializedName("RetMsg")
        private final String retMsg;
        /**
         * A boxed Integer with no getter; it still counts toward equals and hashCode.
         */
        @SerializedName("ID")
        private final Integer iD;
        public LuggageItem() {
            // Mask 3, binary 11, nulls both retMsg and iD.
            this(null, null, 3, null);
        }
        public LuggageItem(String retMsg, Integer iD) {
            this.retMsg = retMsg;
            this.iD = iD;
        }
        
        public LuggageItem(String retMsg, Integer iD, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : retMsg, (mask & 2) != 0 ? null : iD);
        }
        
        public final String getRetMsg() {
            return this.retMsg;
        }
        
        /**
         * Entries with the same message but different IDs are not equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LuggageItem)) {
                return false;
            }
            LuggageItem luggageItem = (LuggageItem) other;
            if (!Intrinsics.areEqual(this.retMsg, luggageItem.retMsg)) {
                return false;
            }
            return Intrinsics.areEqual(this.iD, luggageItem.iD);
        }
        
        /**
         * For example, with retMsg null and iD 2: 0*31 + 2 = 2.
         */
        public int hashCode() {
            int hashCode = (this.retMsg == null ? 0 : this.retMsg.hashCode()) * 31;
            return hashCode + (this.iD != null ? this.iD.hashCode() : 0);
        }
        
        public String toString() {
            return "DataItem(retMsg=" + this.retMsg + ", iD=" + this.iD + ")";
        }
    }
}
