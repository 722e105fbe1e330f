/*
 * Carries a driver/conductor document-expiry list, with status and message at the top and one
 * DriverExpiryStatus per person under "data". Gson binds each field by its @SerializedName key.
 * @Expose only has an effect when the Gson instance is configured to require it. Every record
 * value except Status arrives as text, dates and flags included, and none of it is parsed here.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverConductorResponse {

    @SerializedName("data")
    @Expose
    private List<DriverExpiryStatus> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<DriverExpiryStatus> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing DriverConductorResponse
     * instance.
     */
    public class DriverExpiryStatus {

        @SerializedName("DCM_Name")
        @Expose
        private String dCMName;
        @SerializedName("DCM_DriverConductorID")
        @Expose
        private String dCMDriverConductorID;
        @SerializedName("DCM_ContactNo")
        @Expose
        private String dCMContactNo;
        /**
         * The two licence dates pair with the two licence status fields below through their 1/2
         * suffix.
         */
        @SerializedName("DCM_LicenseExpiryDate1")
        @Expose
        private String dCMLicenseExpiryDate1;
        @SerializedName("DCM_LicenseExpiryDate2")
        @Expose
        private String dCMLicenseExpiryDate2;
        @SerializedName("DCM_License1ExpiryStatus")
        @Expose
        private String dCMLicense1ExpiryStatus;
        @SerializedName("DCM_License2ExpiryStatus")
        @Expose
        private String dCMLicense2ExpiryStatus;
        @SerializedName("DCM_InsuranceExpDate")
        @Expose
        private String dCMInsuranceExpDate;
        @SerializedName("DCM_InsuranceExpireStatus")
        @Expose
        private String dCMInsuranceExpireStatus;
        @SerializedName("DCM_MediclaimInsuranceExpDate")
        @Expose
        private String dCMMediclaimInsuranceExpDate;
        @SerializedName("DCM_MediclaimInsuranceStatus")
        @Expose
        private String dCMMediclaimInsuranceStatus;
        @SerializedName("DCM_IsActive")
        @Expose
        private String dCMIsActive;
        @SerializedName("DCM_IsBlackListed")
        @Expose
        private String dCMIsBlackListed;
        @SerializedName("DCM_Status")
        @Expose
        private String dCMStatus;
        @SerializedName("BM_BusNo")
        @Expose
        private String bMBusNo;
        @SerializedName("IsDocumentExpired")
        @Expose
        private String isDocumentExpired;
        @SerializedName("IsDocumentExpiring")
        @Expose
        private String isDocumentExpiring;
        /**
         * The per-record Status and MSG are separate values from the top-level status and message.
         */
        @SerializedName("Status")
        @Expose
        private Integer status;
        @SerializedName("MSG")
        @Expose
        private String msg;

        /**
         * The bus number binds from a BM_ key, not a DCM_ one, within the same record.
         */
        public String getBusNo() { return bMBusNo; }
        public String getContactNo() {
            return dCMContactNo;
        }

        public String getDriverConductorId() {
            return dCMDriverConductorID;
        }
        public String getIsActive() {
            return dCMIsActive;
        }
        public String getIsBlackListed() {
            return dCMIsBlackListed;
        }
        public String getName() {
            return dCMName;
        }
        public String getDriverStatus() {
            return dCMStatus;
        }
        /**
         * Returned as the server's string, so callers compare text rather than a boolean.
         */
        public String getIsDocumentExpired() {
            return isDocumentExpired;
        }
        public String getIsDocumentExpiring() {
            return isDocumentExpiring;
        }
    }
}
