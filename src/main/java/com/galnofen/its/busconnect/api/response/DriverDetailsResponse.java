/*
 * Carries full driver or conductor profiles: a status/message envelope and a list of DriverDetails
 * under "data". Each DriverDetails holds identity, contact, bank, licence, insurance and login
 * values. All are bound by @SerializedName key and all are kept as strings, so dates, ids and
 * flags are neither parsed nor checked here. Getters return the bound fields unchanged, so a key
 * missing from the JSON surfaces as null from its getter.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverDetailsResponse {

    @SerializedName("data")
    @Expose
    private List<DriverDetails> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Integer, so an absent "status" is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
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
     * Non-static inner class, so creating one outside Gson parsing requires an outer
     * DriverDetailsResponse.
     */
    public class DriverDetails {

        /**
         * Bus and company ids use BM_ and CM_ keys. Every other field uses the DCM_ prefix, except
         * MSG and STATUS.
         */
        @SerializedName("BM_BusID")
        @Expose
        private String bMBusID;
        @SerializedName("CM_CompanyID")
        @Expose
        private String cMCompanyID;
        /**
         * The bank payout values (account number, account type, branch, bank name, beneficiary and
         * IFSC) are separate keys, so any of them may be null on its own.
         */
        @SerializedName("DCM_AccountNumber")
        @Expose
        private String dCMAccountNumber;
        @SerializedName("DCM_AccountType")
        @Expose
        private String dCMAccountType;
        @SerializedName("DCM_Address")
        @Expose
        private String dCMAddress;
        @SerializedName("DCM_BadgeNo")
        @Expose
        private String dCMBadgeNo;
        @SerializedName("DCM_BankBranchName")
        @Expose
        private String dCMBankBranchName;
        @SerializedName("DCM_BankName")
        @Expose
        private String dCMBankName;
        @SerializedName("DCM_BeneficiaryName")
        @Expose
        private String dCMBeneficiaryName;
        /**
         * Dates such as birth, creation, release and joining, as well as the expiry dates, are
         * kept exactly as the server formats them.
         */
        @SerializedName("DCM_BirthDate")
        @Expose
        private String dCMBirthDate;
        /**
         * Two separate contact numbers, exposed as getContactNo and getContactNo1.
         */
        @SerializedName("DCM_ContactNo")
        @Expose
        private String dCMContactNo;
        @SerializedName("DCM_ContactNo1")
        @Expose
        private String dCMContactNo1;
        @SerializedName("DCM_CreatedDate")
        @Expose
        private String dCMCreatedDate;
        @SerializedName("DCM_DateOfRelease")
        @Expose
        private String dCMDateOfRelease;
        @SerializedName("DCM_DriverConductorCode")
        @Expose
        private String dCMDriverConductorCode;
        @SerializedName("DCM_DriverConductorID")
        @Expose
        private String dCMDriverConductorID;
        @SerializedName("DCM_IFSC")
        @Expose
        private String dCMIFSC;
        /**
         * Insurance and mediclaim insurance are kept apart, each with its own company, policy
         * number and expiry key. The mediclaim expiry binds from DCM_MediclaimInsuranceExp here,
         * not the DCM_MediclaimInsuranceExpDate key used in the expiry-status response.
         */
        @SerializedName("DCM_InsuranceExpDate")
        @Expose
        private String dCMInsuranceExpDate;
        @SerializedName("DCM_InsuranceOfCompany")
        @Expose
        private String dCMInsuranceOfCompany;
        @SerializedName("DCM_InsurancePolicyNo")
        @Expose
        private String dCMInsurancePolicyNo;
        @SerializedName("DCM_IsActive")
        @Expose
        private String dCMIsActive;
        @SerializedName("DCM_IsBlackListed")
        @Expose
        private String dCMIsBlackListed;
        @SerializedName("DCM_JoiningDate")
        @Expose
        private String dCMJoiningDate;
        @SerializedName("DCM_LicenseCopy")
        @Expose
        private String dCMLicenseCopy;
        /**
         * Licence slots 1 and 2 each pair a number with an expiry date, and the getters keep the
         * same 1/2 numbering.
         */
        @SerializedName("DCM_LicenseExpiryDate1")
        @Expose
        private String dCMLicenseExpiryDate1;
        @SerializedName("DCM_LicenseExpiryDate2")
        @Expose
        private String dCMLicenseExpiryDate2;
        @SerializedName("DCM_LicenseNumber1")
        @Expose
        private String dCMLicenseNumber1;
        @SerializedName("DCM_LicenseNumber2")
        @Expose
        private String dCMLicenseNumber2;
        @SerializedName("DCM_LicenseUrl")
        @Expose
        private String dCMLicenseUrl;
        @SerializedName("DCM_MediclaimInsuranceCompany")
        @Expose
        private String dCMMediclaimInsuranceCompany;
        @SerializedName("DCM_MediclaimInsuranceExp")
        @Expose
        private String dCMMediclaimInsuranceExp;
        /**
         * The key ends in upper-case NO while the getter is getMediclaimInsurancePolicyNo.
         * Renaming the getter does not affect binding, but changing the annotation would.
         */
        @SerializedName("DCM_MediclaimInsurancePolicyNO")
        @Expose
        private String dCMMediclaimInsurancePolicyNO;
        @SerializedName("DCM_Name")
        @Expose
        private String dCMName;
        /**
         * The login name and password arrive in this same record, and getPassword returns the text
         * as received.
         */
        @SerializedName("DCM_Password")
        @Expose
        private String dCMPassword;
        @SerializedName("DCM_Photo")
        @Expose
        private String dCMPhoto;
        @SerializedName("DCM_PhotoURL")
        @Expose
        private String dCMPhotoURL;
        @SerializedName("DCM_Remarks")
        @Expose
        private String dCMRemarks;
        @SerializedName("DCM_Status")
        @Expose
        private String dCMStatus;
        @SerializedName("DCM_UserName")
        @Expose
        private String dCMUserName;
        @SerializedName("MSG")
        @Expose
        private String msg;
        @SerializedName("STATUS")
        @Expose
        private String sTATUS;

        /**
         * Each getter below maps to exactly one field and only renames it. None formats or
         * validates its value.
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
         * Reads DCM_Status, which is distinct from the record-level STATUS key.
         */
        public String getDriverStatus() {
            return dCMStatus;
        }
        public String getUserName() {
            return dCMUserName;
        }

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
        public String getContactNo1() {
            return dCMContactNo1;
        }
        public String getDateOfRelease() {
            return dCMDateOfRelease;
        }
        public String getDriverConductorCode() {
            return dCMDriverConductorCode;
        }
        /**
         * The id is a string, so comparisons must use equals, not numeric order.
         */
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
         * The expiry getters return raw date text, so any comparison with today happens in the
         * caller.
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
