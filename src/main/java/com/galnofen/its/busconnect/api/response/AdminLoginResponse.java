/*
 * Gson maps an admin login reply onto this object graph. The top level holds a status code, a
 * message and a data object; data holds a list of login detail records, and each record carries
 * login state, OTP fields and user account columns. Parsing fills the private fields by reflection
 * through their @SerializedName keys, so the getters only read what the JSON supplied and give
 * null for any key that was absent. Callers read getStatus and then walk
 * getData().getAdminLoginDetails(), checking each level for null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminLoginResponse {

    /**
     * Null when the reply has no "data" key or sends JSON null, so callers must check it before
     * reaching the details list.
     */
    @Expose
    @SerializedName("data")
    private AdminLoginData data;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Boxed Integer, so a missing "status" key leaves null rather than 0, and unboxing it in a
     * comparison with an int throws NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public AdminLoginData getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Non-static inner class: Gson still builds it while parsing, but code that wants to create
     * one itself needs an enclosing AdminLoginResponse instance.
     */
    public class AdminLoginData {

        @Expose
        @SerializedName("adminLoginDetails")
        private List<AdminLoginDetail> adminLoginDetails;

        public List<AdminLoginDetail> getAdminLoginDetails() {
            return adminLoginDetails;
        }
    }

    public class AdminLoginDetail {

        /**
         * The annotation string, not the Java field name, decides which JSON key fills this field,
         * so renaming the field is harmless but editing the annotation changes parsing.
         */
        @Expose
        @SerializedName("LoginStatus")
        private String LoginStatus;
        @Expose
        @SerializedName("OTP")
        private String oTP;
        @Expose
        @SerializedName("OTPMessage")
        private String OTPMessage;
        @Expose
        @SerializedName("OTPNotes")
        private String OTPNotes;
        /**
         * Declared as Object, so Gson fills these with whatever JSON type arrives: a String, a
         * Double for any number, a Boolean, a list, a map, or null.
         */
        @Expose
        @SerializedName("CM_CityID")
        private Object cMCityID;
        @Expose
        @SerializedName("CM_CountryID")
        private Object cMCountryID;
        @Expose
        @SerializedName("SMS_String")
        private String sMSString;
        @Expose
        @SerializedName("SMS_URL")
        private String sMSURL;
        @Expose
        @SerializedName("SM_StateID")
        private Object sMStateID;
        @Expose
        @SerializedName("Status")
        private Integer status;
        /**
         * A number rather than a boolean, and null when the key is absent, so test it null-safely
         * before treating it as a flag.
         */
        @Expose
        @SerializedName("IsOTPRequired")
        private Integer isOtpRequired;
        @Expose
        @SerializedName("UM_Address")
        private String uMAddress;
        @Expose
        @SerializedName("UM_BirthDate")
        private Object uMBirthDate;
        @Expose
        @SerializedName("UM_CreatedDate")
        private Object uMCreatedDate;
        @Expose
        @SerializedName("UM_EmpID")
        private String uMEmpID;
        @Expose
        @SerializedName("UM_IsActive")
        private Integer uMIsActive;
        @Expose
        @SerializedName("UM_JoiningDate")
        private Object uMJoiningDate;
        @Expose
        @SerializedName("UM_MarketingUser")
        private Integer uMMarketingUser;
        @Expose
        @SerializedName("UM_Name")
        private String uMName;
        @Expose
        @SerializedName("UM_Password")
        private String uMPassword;
        @Expose
        @SerializedName("UM_PhoneNo1")
        private String uMPhoneNo1;
        @Expose
        @SerializedName("UM_PhoneNo2")
        private Object uMPhoneNo2;
        @Expose
        @SerializedName("UM_Photo")
        private Object uMPhoto;
        @Expose
        @SerializedName("UM_RefenceBy")
        private Object uMRefenceBy;
        @Expose
        @SerializedName("UM_Remarks")
        private Object uMRemarks;
        @Expose
        @SerializedName("UM_UserEmail")
        private String uMUserEmail;
        @Expose
        @SerializedName("UM_UserID")
        private Integer uMUserID;
        @Expose
        @SerializedName("UM_UserName")
        private String uMUserName;
        @Expose
        @SerializedName("URM_UserRight")
        private Object uRMUserRight;

        public String getLoginStatus() {
            return LoginStatus;
        }

        public String getOTP() {
            return oTP;
        }

        public String getOTPMessage() {
            return OTPMessage;
        }

        public String getOTPNotes() {
            return OTPNotes;
        }

        public Integer getStatus() {
            return status;
        }
        public Integer getIsOtpRequired() {
            return isOtpRequired;
        }

        public Integer getUMMarketingUser() {
            return uMMarketingUser;
        }

        public Integer getUMUserID() {
            return uMUserID;
        }
    }

}
