/*
 * Gson model of a login reply: the top-level object carries a message, a numeric status and a data
 * object, whose LoginDetails array becomes a list of LoginDetail records holding branch,
 * branch-user, company and login-option values. Reading runs top-down through getData() and then
 * getLoginDetails(), and nothing is computed along the way. Any key absent from the JSON leaves
 * its field null. Of all the per-record fields, only verifyCall can be read back through a getter.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @Expose
    @SerializedName("data")
    private LoginData data;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Boxed Integer, unlike the String status of the route-time and schedule-code replies. A
     * missing or JSON-null status therefore stays null rather than 0, and a value that is not a
     * whole number makes Gson throw while parsing.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public LoginData getData() {
        return data;
    }
    public String getMessage() {
        return message;
    }
    /**
     * Can return null, so unboxing it straight into an int comparison throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Wraps the data object. getLoginDetails() keeps the array's order and returns null, not an
     * empty list, when the LoginDetails key is missing.
     */
    public class LoginData {

        @Expose
        @SerializedName("LoginDetails")
        private List<LoginDetail> loginDetails;

        public List<LoginDetail> getLoginDetails() {
            return loginDetails;
        }
    }

    public class LoginDetail {

        @Expose @SerializedName("BM_Address")
        private String bMAddress;

        @Expose @SerializedName("BM_BranchCode")
        private String bMBranchCode;

        @Expose @SerializedName("BM_BranchID")
        private Integer bMBranchID;

        @Expose @SerializedName("BM_BranchName")
        private String bMBranchName;

        @Expose @SerializedName("BM_ContactNo")
        private String bMContactNo;

        /**
         * This field and the other BM_Is*, BM_RequiredPhone, CM_IsActive, GA_ and OS_ fields are
         * Integer, not String. A value there that is not a whole number fails the whole parse.
         */
        @Expose @SerializedName("BM_IsBranchTicketPrint")
        private Integer bMIsBranchTicketPrint;

        @Expose @SerializedName("BM_IsPrepaid")
        private Integer bMIsPrepaid;

        @Expose @SerializedName("BM_RequiredPhone")
        private Integer bMRequiredPhone;

        @Expose @SerializedName("BUM_BranchUserID")
        private Integer bUMBranchUserID;

        @Expose @SerializedName("BUM_FullName")
        private String bUMFullName;

        @Expose @SerializedName("BUM_Password")
        private String bUMPassword;

        @Expose @SerializedName("BUM_PasswordChangeDate")
        private String bUMPasswordChangeDate;

        @Expose @SerializedName("BUM_UserName")
        private String bUMUserName;

        @Expose @SerializedName("BranchUserPhone")
        private String branchUserPhone;

        @Expose @SerializedName("CM_Address")
        private String cMAddress;

        @Expose @SerializedName("CM_CityID")
        private Integer cMCityID;

        @Expose @SerializedName("CM_CompanyCode")
        private String cMCompanyCode;

        /**
         * Kept as a String, while CM_ITSComapnyCommission below is a Double. This field accepts
         * any JSON text, but the Double one fails the parse on non-numeric input.
         */
        @Expose @SerializedName("CM_CompanyCommission")
        private String cMCompanyCommission;

        @Expose @SerializedName("CM_CompanyID")
        private Integer cMCompanyID;

        @Expose @SerializedName("CM_CompanyID1")
        private Integer cMCompanyID1;

        @Expose @SerializedName("CM_CompanyLogo")
        private String cMCompanyLogo;

        @Expose @SerializedName("CM_CompanyName")
        private String cMCompanyName;

        @Expose @SerializedName("CM_CompanyPassword")
        private String cMCompanyPassword;

        @Expose @SerializedName("CM_CompanyShortName")
        private String cMCompanyShortName;

        @Expose @SerializedName("CM_CompanyUserName")
        private String cMCompanyUserName;

        @Expose @SerializedName("CM_CountryID")
        private Integer cMCountryID;

        @Expose @SerializedName("CM_CreatedDate")
        private String cMCreatedDate;

        @Expose @SerializedName("CM_Email")
        private String cMEmail;

        @Expose @SerializedName("CM_ITSComapnyCommission")
        private Double cMITSComapnyCommission;

        @Expose @SerializedName("CM_IsActive")
        private Integer cMIsActive;

        @Expose @SerializedName("CM_NoOfBranches")
        private Integer cMNoOfBranches;

        @Expose @SerializedName("CM_OwnerName")
        private String cMOwnerName;

        @Expose @SerializedName("CM_PhoneNo")
        private String cMPhoneNo;

        @Expose @SerializedName("CM_PhoneNo1")
        private String cMPhoneNo1;

        @Expose @SerializedName("CM_PhoneNo2")
        private String cMPhoneNo2;

        @Expose @SerializedName("CM_Remarks")
        private String cMRemarks;

        @Expose @SerializedName("CM_Theme")
        private String cMTheme;

        @Expose @SerializedName("GA_AllowDirectWebLogin")
        private Integer gAAllowDirectWebLogin;

        @Expose @SerializedName("GA_AllowToAskOTPinEXELogin")
        private Integer gAAllowToAskOTPinEXELogin;

        @Expose @SerializedName("OS_AskOTPInLogin")
        private Integer oSAskOTPInLogin;

        @Expose @SerializedName("OTP")
        private String oTP;

        @Expose @SerializedName("SMSString")
        private String sMSString;

        @Expose @SerializedName("SM_StateID")
        private Integer sMStateID;

        @Expose @SerializedName("TFM_TimeFormat")
        private Integer tFMTimeFormat;

        @Expose @SerializedName("UM_UserID")
        private Integer uMUserID;

        @Expose @SerializedName("VerifyCall")
        private String verifyCall;

        /**
         * The only accessor in LoginDetail. It returns null when the reply has no VerifyCall key.
         */
        public String getVerifyCall() {
            return verifyCall;
        }
    }
}
