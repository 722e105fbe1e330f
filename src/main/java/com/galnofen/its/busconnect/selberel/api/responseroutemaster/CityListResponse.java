/*
 * Models the reply of the CityList endpoint: status and message strings, plus a data object whose
 * CityDetails list holds one entry per city. Each entry has fields under CCM_, CM_ and SM_
 * prefixed keys and a combined StateCityName. Gson creates the inner classes while decoding, and
 * each field stays null when its key is missing.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityListResponse {

    @Expose
    @SerializedName(value = "data")
    private CityListData data;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private String status;

    /**
     * getData() returns null when the reply has no data key, so a chain like
     * getData().getCityDetails() needs a null check at each step.
     */
    public CityListData getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    // -------------------- Inner models --------------------
    public class CityListData {

        @Expose
        @SerializedName(value = "CityDetails")
        private List<CityItem> cityDetails;

        public List<CityItem> getCityDetails() { return cityDetails; }
    }

    public class CityItem {

        @Expose
        @SerializedName(value = "CCM_CompanyCityID")
        private String cCMCompanyCityID;

        @Expose
        @SerializedName(value = "CCM_CompanyCityName")
        private String cCMCompanyCityName;

        /**
         * Flags such as CCM_IsActive and CM_IsActive stay strings, with no conversion to boolean
         * here. A JSON true arrives as the text "true".
         */
        @Expose
        @SerializedName(value = "CCM_IsActive")
        private String cCMIsActive;

        @Expose
        @SerializedName(value = "CCM_PhoneNo")
        private String cCMPhoneNo;

        /**
         * CM_CityID and CM_CityID1 are separate keys mapped to separate fields, and only the first
         * is exposed, through getCMCityID().
         */
        @Expose
        @SerializedName(value = "CM_CityID")
        private String cMCityID;

        @Expose
        @SerializedName(value = "CM_CityID1")
        private String cMCityID1;

        @Expose
        @SerializedName(value = "CM_CityName")
        private String cMCityName;

        @Expose
        @SerializedName(value = "CM_CityPincode")
        private String cMCityPincode;

        @Expose
        @SerializedName(value = "CM_CityShortName")
        private String cMCityShortName;

        @Expose
        @SerializedName(value = "CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName(value = "CM_CountryID")
        private String cMCountryID;

        @Expose
        @SerializedName(value = "CM_IsActive")
        private String cMIsActive;

        @Expose
        @SerializedName(value = "SM_StateID")
        private String sMStateID;

        @Expose
        @SerializedName(value = "SM_StateName")
        private String sMStateName;

        @Expose
        @SerializedName(value = "StateCityName")
        private String stateCityName;

        // Getters
        public String getCMCityID() { return cMCityID; }
        public String getCMCityName() { return cMCityName; }
    }
}
