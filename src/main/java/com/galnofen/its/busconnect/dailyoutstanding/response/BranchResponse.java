/*
 * Holds Gson's parsed form of a JSON reply listing branches. The outer object has message and
 * status text and a data object whose "BranchList" key fills the list of Branch entries. Each
 * Branch maps many "BM_" keys plus country, state, city, pickup and company ids. Getters expose
 * only the branch id, name, parcel prepaid flag, parcel balance and active flag. Every field
 * except the commission percentage is text, so flags and balances arrive as strings that callers
 * must compare or parse.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private BranchListData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public BranchListData getData() {
        return data;
    }

    public class BranchListData {

        /**
         * Key is matched by exact case; the list is null if "BranchList" is missing and is
         * returned as this same reference.
         */
        @Expose
        @SerializedName(value = "BranchList")
        private List<Branch> branchList;
        public List<Branch> getItems() {
            return branchList;
        }
    }

    public class Branch {
        @Expose
        @SerializedName(value = "BM_UserName")
        private String bMUserName;

        @Expose
        @SerializedName(value = "BM_Address")
        private String bMAddress;

        @Expose
        @SerializedName(value = "BM_CreatedDate")
        private String bMCreatedDate;

        @Expose
        @SerializedName(value = "BM_PhoneNo")
        private String bMPhoneNo;

        @Expose
        @SerializedName(value = "BM_ContactNo")
        private String bMContactNo;

        @Expose
        @SerializedName(value = "BM_ContactNo1")
        private String bMContactNo1;

        @Expose
        @SerializedName(value = "BM_ParentBranchID")
        private String bMParentBranchID;

        /**
         * The only Double in Branch; the commission amount just below is still a String, so the
         * two are read differently.
         */
        @Expose
        @SerializedName(value = "BM_CommissionPer")
        private Double bMCommissionPer;

        @Expose
        @SerializedName(value = "BM_CommissionAmt")
        private String bMCommissionAmt;

        @Expose
        @SerializedName(value = "BM_NoOfUsers")
        private String bMNoOfUsers;

        @Expose
        @SerializedName(value = "BM_IsActive")
        private String bMIsActive;

        @Expose
        @SerializedName(value = "BM_IsBranchVoucher")
        private String bMIsBranchVoucher;

        @Expose
        @SerializedName(value = "BM_BranchID")
        private String bMBranchID;

        @Expose
        @SerializedName(value = "BM_BranchName")
        private String bMBranchName;

        @Expose
        @SerializedName(value = "BM_BranchCode")
        private String bMBranchCode;

        @Expose
        @SerializedName(value = "BM_BranchManager")
        private String bMBranchManager;

        @Expose
        @SerializedName(value = "BM_Password")
        private String bMPassword;

        @Expose
        @SerializedName(value = "BM_IsPrepaid")
        private String bMIsPrepaid;

        /**
         * A text flag with no conversion to boolean here, so callers must compare its string
         * value.
         */
        @Expose
        @SerializedName(value = "BM_IsPrepaidBranchForParcel")
        private String bMIsPrepaidBranchForParcel;
        @Expose
        @SerializedName(value = "CM_CountryID")
        private String cMCountryID;
        @Expose
        @SerializedName(value = "CM_CityID")
        private String cMCityID;
        @Expose
        @SerializedName(value = "SM_StateID")
        private String sMStateID;
        @Expose
        @SerializedName(value = "PM_PickupID")
        private String pMPickupID;
        @Expose
        @SerializedName(value = "CM_CompanyID")
        private String cMCompanyID;
        /**
         * A String, not a number, so arithmetic on it needs parsing that fails on null or
         * non-numeric text.
         */
        @Expose
        @SerializedName(value = "ParcelBalance")
        private String ParcelBalance;

        public String getBMBranchID() {
            return bMBranchID;
        }

        public String getBMBranchName() {
            return bMBranchName;
        }

        public String getBMIsPrepaidBranchForParcel() {
            return bMIsPrepaidBranchForParcel;
        }
        public String getParcelBalance() {
            return ParcelBalance;
        }

        /**
         * The getter name drops the "BM" prefix but returns the "BM_IsActive" string unchanged.
         */
        public String getIsActive() {
            return bMIsActive;
        }
    }
}
