/*
 * Maps a driver and conductor expiry reply into a numeric status, a message and a list of rows.
 * Each row gives one person's ID, name, status, contact number, bus number and flag texts. Gson
 * fills the fields from the keys named in the annotations, and callers can only read them back,
 * since there are no setters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverExpiryResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<DriverExpiryStatus> data = null;

    /**
     * Boxed, so a missing status stays null and unboxing it throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DriverExpiryStatus> getData() {
        return data;
    }

    public class DriverExpiryStatus {

        @Expose
        @SerializedName("DCM_DriverConductorID")
        private String driverConductorId;

        @Expose
        @SerializedName("DCM_Name")
        private String name;

        @Expose
        @SerializedName("DCM_Status")
        private String driverStatus;

        /**
         * Kept as text, so a number such as "0987" keeps its leading zero.
         */
        @Expose
        @SerializedName("DCM_ContactNo")
        private String contactNo;

        @Expose
        @SerializedName("BM_BusNo")
        private String busNo;

        /**
         * The flags are Strings. Gson's String reading turns a JSON true or 1 into the text "true"
         * or "1", so compare with equals against the text actually sent.
         */
        @Expose
        @SerializedName("IsDocumentExpired")
        private String isDocumentExpired;

        @Expose
        @SerializedName("IsDocumentExpiring")
        private String isDocumentExpiring;

        @Expose
        @SerializedName("DCM_IsBlackListed")
        private String isBlackListed;

        @Expose
        @SerializedName("DCM_IsActive")
        private String isActive;

        public String getDriverConductorId() {
            return driverConductorId;
        }

        public String getName() {
            return name;
        }

        public String getDriverStatus() {
            return driverStatus;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getBusNo() {
            return busNo;
        }

        public String getIsDocumentExpired() {
            return isDocumentExpired;
        }

        public String getIsDocumentExpiring() {
            return isDocumentExpiring;
        }

        public String getIsBlackListed() {
            return isBlackListed;
        }

        public String getIsActive() {
            return isActive;
        }
    }
}
