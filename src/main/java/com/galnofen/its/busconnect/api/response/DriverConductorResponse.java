package com.galnofen.its.busconnect.api.response;

import java.util.List;
import m6.a_2;
import m6.c_2;

/**
 * Wrapper listing document expiry states for each driver or conductor. data starts as null.
 */
public class DriverConductorResponse {

    @c_2("data")
    @a_2
    private List<DriverExpiryStatus> data = null;
    @c_2("message")
    @a_2
    private String message;
    @c_2("status")
    @a_2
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
     * Inner class tied to an enclosing DriverConductorResponse. Expiry dates and their status
     * flags are all Strings, but the row-level Status is an Integer. Many expiry fields have no
     * getter; only the id, contact, flags and the document-expired and expiring markers can be
     * read.
     */
    public class DriverExpiryStatus {

        @c_2("DCM_Name")
        @a_2
        private String dCMName;
        @c_2("DCM_DriverConductorID")
        @a_2
        private String dCMDriverConductorID;
        @c_2("DCM_ContactNo")
        @a_2
        private String dCMContactNo;
        @c_2("DCM_LicenseExpiryDate1")
        @a_2
        private String dCMLicenseExpiryDate1;
        @c_2("DCM_LicenseExpiryDate2")
        @a_2
        private String dCMLicenseExpiryDate2;
        @c_2("DCM_License1ExpiryStatus")
        @a_2
        private String dCMLicense1ExpiryStatus;
        @c_2("DCM_License2ExpiryStatus")
        @a_2
        private String dCMLicense2ExpiryStatus;
        @c_2("DCM_InsuranceExpDate")
        @a_2
        private String dCMInsuranceExpDate;
        @c_2("DCM_InsuranceExpireStatus")
        @a_2
        private String dCMInsuranceExpireStatus;
        @c_2("DCM_MediclaimInsuranceExpDate")
        @a_2
        private String dCMMediclaimInsuranceExpDate;
        @c_2("DCM_MediclaimInsuranceStatus")
        @a_2
        private String dCMMediclaimInsuranceStatus;
        @c_2("DCM_IsActive")
        @a_2
        private String dCMIsActive;
        @c_2("DCM_IsBlackListed")
        @a_2
        private String dCMIsBlackListed;
        @c_2("DCM_Status")
        @a_2
        private String dCMStatus;
        @c_2("BM_BusNo")
        @a_2
        private String bMBusNo;
        @c_2("IsDocumentExpired")
        @a_2
        private String isDocumentExpired;
        @c_2("IsDocumentExpiring")
        @a_2
        private String isDocumentExpiring;
        @c_2("Status")
        @a_2
        private Integer status;
        @c_2("MSG")
        @a_2
        private String msg;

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
         * Returned as raw text. Compare against the server's exact value rather than treating it
         * as a boolean.
         */
        public String getIsDocumentExpired() {
            return isDocumentExpired;
        }
        public String getIsDocumentExpiring() {
            return isDocumentExpiring;
        }
    }
}
