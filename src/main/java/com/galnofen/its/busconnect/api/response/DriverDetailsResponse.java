package com.galnofen.its.busconnect.api.response;

import java.util.List;
import m6.a_2;
import m6.c_2;

/**
 * Response wrapper for driver or conductor master details. data starts as null, and status is a
 * boxed Integer that can also be null, so unboxing it needs a check first.
 */
public class DriverDetailsResponse {

    @c_2("data")
    @a_2
    private List<DriverDetails> data = null;
    @c_2("message")
    @a_2
    private String message;
    @c_2("status")
    @a_2
    private Integer status;

    public List<DriverDetails> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Inner class tied to an enclosing DriverDetailsResponse. Every field is a String, including
     * ids, dates, flags and numbers, so callers parse and compare the text themselves. Fields such
     * as MSG, STATUS, the creation date and the licence copy have no getter. The getters below map
     * to the DCM_ keys by name, with the prefix dropped.
     */
    public class DriverDetails {

        @c_2("BM_BusID")
        @a_2
        private String bMBusID;
        @c_2("CM_CompanyID")
        @a_2
        private String cMCompanyID;
        @c_2("DCM_AccountNumber")
        @a_2
        private String dCMAccountNumber;
        @c_2("DCM_AccountType")
        @a_2
        private String dCMAccountType;
        @c_2("DCM_Address")
        @a_2
        private String dCMAddress;
        @c_2("DCM_BadgeNo")
        @a_2
        private String dCMBadgeNo;
        @c_2("DCM_BankBranchName")
        @a_2
        private String dCMBankBranchName;
        @c_2("DCM_BankName")
        @a_2
        private String dCMBankName;
        @c_2("DCM_BeneficiaryName")
        @a_2
        private String dCMBeneficiaryName;
        @c_2("DCM_BirthDate")
        @a_2
        private String dCMBirthDate;
        @c_2("DCM_ContactNo")
        @a_2
        private String dCMContactNo;
        @c_2("DCM_ContactNo1")
        @a_2
        private String dCMContactNo1;
        @c_2("DCM_CreatedDate")
        @a_2
        private String dCMCreatedDate;
        @c_2("DCM_DateOfRelease")
        @a_2
        private String dCMDateOfRelease;
        @c_2("DCM_DriverConductorCode")
        @a_2
        private String dCMDriverConductorCode;
        @c_2("DCM_DriverConductorID")
        @a_2
        private String dCMDriverConductorID;
        @c_2("DCM_IFSC")
        @a_2
        private String dCMIFSC;
        @c_2("DCM_InsuranceExpDate")
        @a_2
        private String dCMInsuranceExpDate;
        @c_2("DCM_InsuranceOfCompany")
        @a_2
        private String dCMInsuranceOfCompany;
        @c_2("DCM_InsurancePolicyNo")
        @a_2
        private String dCMInsurancePolicyNo;
        @c_2("DCM_IsActive")
        @a_2
        private String dCMIsActive;
        @c_2("DCM_IsBlackListed")
        @a_2
        private String dCMIsBlackListed;
        @c_2("DCM_JoiningDate")
        @a_2
        private String dCMJoiningDate;
        @c_2("DCM_LicenseCopy")
        @a_2
        private String dCMLicenseCopy;
        @c_2("DCM_LicenseExpiryDate1")
        @a_2
        private String dCMLicenseExpiryDate1;
        @c_2("DCM_LicenseExpiryDate2")
        @a_2
        private String dCMLicenseExpiryDate2;
        @c_2("DCM_LicenseNumber1")
        @a_2
        private String dCMLicenseNumber1;
        @c_2("DCM_LicenseNumber2")
        @a_2
        private String dCMLicenseNumber2;
        @c_2("DCM_LicenseUrl")
        @a_2
        private String dCMLicenseUrl;
        @c_2("DCM_MediclaimInsuranceCompany")
        @a_2
        private String dCMMediclaimInsuranceCompany;
        @c_2("DCM_MediclaimInsuranceExp")
        @a_2
        private String dCMMediclaimInsuranceExp;
        @c_2("DCM_MediclaimInsurancePolicyNO")
        @a_2
        private String dCMMediclaimInsurancePolicyNO;
        @c_2("DCM_Name")
        @a_2
        private String dCMName;
        @c_2("DCM_Password")
        @a_2
        private String dCMPassword;
        @c_2("DCM_Photo")
        @a_2
        private String dCMPhoto;
        @c_2("DCM_PhotoURL")
        @a_2
        private String dCMPhotoURL;
        @c_2("DCM_Remarks")
        @a_2
        private String dCMRemarks;
        @c_2("DCM_Status")
        @a_2
        private String dCMStatus;
        @c_2("DCM_UserName")
        @a_2
        private String dCMUserName;
        @c_2("MSG")
        @a_2
        private String msg;
        @c_2("STATUS")
        @a_2
        private String sTATUS;

        /**
         * The accessors are not in field order: licence URL, mediclaim, name and credentials come
         * first, then bus, company, bank and licence details. Look one up by name, not by
         * position.
         */
        public String getLicenseUrl() {
            return dCMLicenseUrl;
        }
        public String getMediclaimInsuranceCompany() {
            return dCMMediclaimInsuranceCompany;
        }
        public String getMediclaimInsuranceExp() {
            return dCMMediclaimInsuranceExp;
        }
        public String getMediclaimInsurancePolicyNo() {
            return dCMMediclaimInsurancePolicyNO;
        }
        public String getName() {
            return dCMName;
        }
        public String getPassword() {
            return dCMPassword;
        }
        public String getPhotoUrl() {
            return dCMPhotoURL;
        }
        public String getRemarks() {
            return dCMRemarks;
        }
        /**
         * Named getDriverStatus so it is not confused with the wrapper's getStatus; it returns
         * DCM_Status as text.
         */
        public String getDriverStatus() {
            return dCMStatus;
        }
        public String getUserName() {
            return dCMUserName;
        }

        /**
         * The bus and company ids are Strings here, while VehicleLocation holds the company id as
         * an Integer, so convert before comparing across the two responses.
         */
        public String getBusId() {
            return bMBusID;
        }
        public String getCompanyId() {
            return cMCompanyID;
        }
        public String getAccountNumber() {
            return dCMAccountNumber;
        }
        public String getAccountType() {
            return dCMAccountType;
        }
        public String getAddress() {
            return dCMAddress;
        }
        public String getBadgeNo() {
            return dCMBadgeNo;
        }
        public String getBankBranchName() {
            return dCMBankBranchName;
        }
        public String getBankName() {
            return dCMBankName;
        }
        public String getBeneficiaryName() {
            return dCMBeneficiaryName;
        }
        public String getBirthDate() {
            return dCMBirthDate;
        }
        public String getContactNo() {
            return dCMContactNo;
        }
        /**
         * Second contact number, kept apart from DCM_ContactNo.
         */
        public String getContactNo1() {
            return dCMContactNo1;
        }
        public String getDateOfRelease() {
            return dCMDateOfRelease;
        }
        public String getDriverConductorCode() {
            return dCMDriverConductorCode;
        }
        public String getDriverConductorId() {
            return dCMDriverConductorID;
        }
        public String getIfsc() {
            return dCMIFSC;
        }
        public String getInsuranceExpDate() {
            return dCMInsuranceExpDate;
        }
        public String getInsuranceOfCompany() {
            return dCMInsuranceOfCompany;
        }
        public String getInsurancePolicyNo() {
            return dCMInsurancePolicyNo;
        }
        /**
         * Active and blacklisted flags are returned as raw text, not booleans. Compare them
         * against the exact strings the server sends.
         */
        public String getIsActive() {
            return dCMIsActive;
        }
        public String getIsBlackListed() {
            return dCMIsBlackListed;
        }
        public String getJoiningDate() {
            return dCMJoiningDate;
        }

        /**
         * The suffix pairs each licence with its expiry: ExpiryDate1 belongs to LicenseNumber1 and
         * ExpiryDate2 to LicenseNumber2. Keep those pairs together when changing either one.
         */
        public String getLicenseExpiryDate1() {
            return dCMLicenseExpiryDate1;
        }
        public String getLicenseExpiryDate2() {
            return dCMLicenseExpiryDate2;
        }

        public String getLicenseNumber1() {
            return dCMLicenseNumber1;
        }
        public String getLicenseNumber2() {
            return dCMLicenseNumber2;
        }
        }
    }
