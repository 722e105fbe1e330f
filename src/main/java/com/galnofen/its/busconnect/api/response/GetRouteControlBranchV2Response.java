/*
 * Holds a parsed reply that lists route-control branches, with a status and a message, as
 * immutable values. Every field is final and is set only through the constructors. equals,
 * hashCode and toString compare, combine and print all three fields, and treat nulls as equal to
 * each other. The nested RouteControlBranchItem follows the same pattern for a branch id and name.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public final class GetRouteControlBranchV2Response {
    @SerializedName("data")
    private final List<RouteControlBranchItem> data;
    @SerializedName("message")
    private final String message;
    @SerializedName("status")
    private final Integer status;
    public GetRouteControlBranchV2Response() {
        // Passes mask 7, which is binary 111 and sets all three low bits, so data, message and
        // status all become null.
        this(null, null, null, 7, null);
    }
    public GetRouteControlBranchV2Response(List<RouteControlBranchItem> data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }
    
    /**
     * Bit 1 nulls data, bit 2 nulls message and bit 4 nulls status; any other argument is passed
     * through. For example, mask 5 keeps only message. The marker argument is not read.
     */
    public GetRouteControlBranchV2Response(List data, String message, Integer status, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((List<RouteControlBranchItem>) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : status);
    }
    
    public final List<RouteControlBranchItem> getData() {
        return this.data;
    }
    
    public final String getMessage() {
        return this.message;
    }
    
    public final Integer getStatus() {
        return this.status;
    }
    
    /**
     * Intrinsics.areEqual compares fields null-safely, so two instances whose fields are all null
     * are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetRouteControlBranchV2Response)) {
            return false;
        }
        GetRouteControlBranchV2Response getRouteControlBranchV2Response = (GetRouteControlBranchV2Response) other;
        if (!Intrinsics.areEqual(this.data, getRouteControlBranchV2Response.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, getRouteControlBranchV2Response.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, getRouteControlBranchV2Response.status);
    }
    
    /**
     * Folds the fields in order as (data*31 + message)*31 + status, with null counting as 0. For
     * example, with data and message null and status 1: (0*31 + 0)*31 + 1 = 1.
     */
    public int hashCode() {
        int hashCode = (this.data == null ? 0 : this.data.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return hashCode2 + (this.status != null ? this.status.hashCode() : 0);
    }
    
    public String toString() {
        return "GetRouteControlBranchV2Response(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }
    
    /**
     * Deserialized API response payload.
     */
    public static final class RouteControlBranchItem {
        /**
         * The branch id is text, not a number, so id comparisons are string comparisons.
         */
        @SerializedName("RCB_ID")
        private final String rCBID;
        @SerializedName("RCB_BranchName")
        private final String rCBBranchName;
        public RouteControlBranchItem() {
            // Mask 3, binary 11, nulls both the id and the branch name.
            this(null, null, 3, null);
        }
        public RouteControlBranchItem(String rCBID, String rCBBranchName) {
            this.rCBID = rCBID;
            this.rCBBranchName = rCBBranchName;
        }
        
        /**
         * Bit 1 nulls the id and bit 2 nulls the name, so mask 2 keeps only the id.
         */
        public RouteControlBranchItem(String rCBID, String rCBBranchName, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : rCBID, (mask & 2) != 0 ? null : rCBBranchName);
        }
        
        public final String getRCBBranchName() {
            return this.rCBBranchName;
        }
        
        public final String getRCBID() {
            return this.rCBID;
        }
        
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RouteControlBranchItem)) {
                return false;
            }
            RouteControlBranchItem routeControlBranchItem = (RouteControlBranchItem) other;
            if (!Intrinsics.areEqual(this.rCBID, routeControlBranchItem.rCBID)) {
                return false;
            }
            return Intrinsics.areEqual(this.rCBBranchName, routeControlBranchItem.rCBBranchName);
        }
        
        /**
         * Combined as id*31 + name, with null counting as 0.
         */
        public int hashCode() {
            int hashCode = (this.rCBID == null ? 0 : this.rCBID.hashCode()) * 31;
            return hashCode + (this.rCBBranchName != null ? this.rCBBranchName.hashCode() : 0);
        }
        
        /**
         * The output starts with the label "DataItem", not the class name, which matters for
         * anything that searches logs for this text.
         */
        public String toString() {
            return "DataItem(rCBID=" + this.rCBID + ", rCBBranchName=" + this.rCBBranchName + ")";
        }
    }
}
