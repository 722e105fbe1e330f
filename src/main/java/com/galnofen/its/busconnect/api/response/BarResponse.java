/*
 * Models a reply that carries a list of bar items, each an ID and a name, with status and message
 * beside it, as immutable value objects. Both levels compare and hash by every field, with nulls
 * allowed, so two replies with the same content are equal and share a hash. toString labels them
 * GetDriverBarMasterResponse and DataItem, so logged output shows those names rather than the
 * class names.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * GetDriverBarMasterResponse
 */
public final class BarResponse {

    @SerializedName("data")
    private final List<BarItem> data;

    @SerializedName("message")
    private final String message;

    @SerializedName("status")
    private final Integer status;

    /**
     * Delegates with all nulls, so an instance made this way, as Gson does when a no-argument
     * constructor exists, starts empty before the parsed fields are set.
     */
    public BarResponse() {
        this(null, null, null);
    }

    public BarResponse(List<BarItem> data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    public final List<BarItem> getData() {
        return data;
    }

    public final Integer getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BarResponse)) return false;

        BarResponse other = (BarResponse) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null list
        // or message never throws here.
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        if (!Intrinsics.areEqual(this.status, other.status)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        List<BarItem> data = this.data;
        // Combines fields as (h(data)*31 + h(message))*31 + h(status), with null counting 0; for
        // data null, message "a" (hash 97) and status 1 the result is 97*31 + 1 = 3008.
        int result = (data == null ? 0 : data.hashCode()) * 31;
        String message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        Integer status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetDriverBarMasterResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }

    /**
     * DataItem
     */
    public static final class BarItem {

        @SerializedName("BarName")
        private final String barName;

        @SerializedName("ID")
        private final Integer iD;

        public BarItem() {
            this(null, null);
        }

        public BarItem(String barName, Integer iD) {
            this.barName = barName;
            this.iD = iD;
        }

        public final String getBarName() {
            return barName;
        }

        public final Integer getID() {
            return iD;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BarItem)) return false;

            BarItem other = (BarItem) o;

            if (!Intrinsics.areEqual(this.barName, other.barName)) return false;
            if (!Intrinsics.areEqual(this.iD, other.iD)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            String barName = this.barName;
            // Same scheme with two fields: name "a" (hash 97) and ID 5 give 97*31 + 5 = 3012, and
            // both null give 0.
            int result = (barName == null ? 0 : barName.hashCode()) * 31;
            Integer iD = this.iD;
            return result + (iD != null ? iD.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DataItem(barName=" + this.barName + ", iD=" + this.iD + ")";
        }
    }
}
