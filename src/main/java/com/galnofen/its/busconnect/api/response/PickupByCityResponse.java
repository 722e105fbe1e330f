/*
 * Models a reply that lists pickup points, each with a name, a numeric ID and an active flag, plus
 * status and message. Both levels define equals and hashCode over all fields, with nulls allowed,
 * so equal content gives equal objects and equal hashes. toString prints them under the labels
 * GetAllPickupByCityResponse and DataItem.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * GetAllPickupByCityResponse
 */
public final class PickupByCityResponse {

    @SerializedName("data")
    private List<PickupItem> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private Integer status;

    /**
     * Passes three nulls to the full constructor, giving Gson, which uses a no-argument
     * constructor when one exists, an empty instance to fill.
     */
    public PickupByCityResponse() {
        this(null, null, null);
    }

    public PickupByCityResponse(List<PickupItem> data, String message, Integer status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    public final List<PickupItem> getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test accepts only PickupByCityResponse instances and rejects null.
        if (!(o instanceof PickupByCityResponse)) return false;

        PickupByCityResponse other = (PickupByCityResponse) o;

        // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals; for data
        // that means list equality, element by element through PickupItem.equals.
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        if (!Intrinsics.areEqual(this.status, other.status)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        List<PickupItem> data = this.data;
        // The hash is built as (h(data)*31 + h(message))*31 + h(status), with nulls as 0 and the
        // same fields that equals compares; with everything null the hash is 0.
        int result = (data == null ? 0 : data.hashCode()) * 31;
        String message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        Integer status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetAllPickupByCityResponse(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }

    /**
     * DataItem
     */
    public static final class PickupItem {

        @SerializedName("PM_PickupName")
        private String pMPickupName;

        @SerializedName("PM_PickupID")
        private Integer pMPickupID;

        @SerializedName("PM_IsActive")
        private Integer pMIsActive;

        /**
         * Delegates with nulls for name, ID and active flag, so parsing starts from an empty item.
         */
        public PickupItem() {
            this(null, null, null);
        }

        public PickupItem(String pMPickupName, Integer pMPickupID, Integer pMIsActive) {
            this.pMPickupName = pMPickupName;
            this.pMPickupID = pMPickupID;
            this.pMIsActive = pMIsActive;
        }

        public final Integer getPMPickupID() {
            return pMPickupID;
        }

        public final String getPMPickupName() {
            return pMPickupName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PickupItem)) return false;

            PickupItem other = (PickupItem) o;

            // Equality includes the active flag even though no getter exposes it, so two items
            // with the same name and ID but different flags are unequal.
            if (!Intrinsics.areEqual(this.pMPickupName, other.pMPickupName)) return false;
            if (!Intrinsics.areEqual(this.pMPickupID, other.pMPickupID)) return false;
            if (!Intrinsics.areEqual(this.pMIsActive, other.pMIsActive)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            String pMPickupname = this.pMPickupName;
            // The hash is (h(name)*31 + h(id))*31 + h(active); with name null, ID 2 and flag 1 it
            // gives (0 + 2)*31 + 1 = 63.
            int result = (pMPickupname == null ? 0 : pMPickupname.hashCode()) * 31;
            Integer pMPickupId = this.pMPickupID;
            result = (result + (pMPickupId == null ? 0 : pMPickupId.hashCode())) * 31;
            Integer pMIsActive = this.pMIsActive;
            return result + (pMIsActive != null ? pMIsActive.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DataItem(pMPickupName=" + this.pMPickupName + ", pMPickupID=" + this.pMPickupID + ", pMIsActive=" + this.pMIsActive + ")";
        }
    }
}
