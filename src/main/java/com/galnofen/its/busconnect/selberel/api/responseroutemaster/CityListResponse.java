package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import m6.a_2;
import m6.c_2;

/**
 * City lookup wrapper whose cities sit under data.CityDetails. Status and message are strings, as
 * in the other responses.
 */
public class CityListResponse {

    @a_2
    @c_2(value = "data")
    private CityListData data;

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "status")
    private String status;

    public CityListData getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    // -------------------- Inner models --------------------
    public class CityListData {

        @a_2
        @c_2(value = "CityDetails")
        private List<CityItem> cityDetails;

        public List<CityItem> getCityDetails() { return cityDetails; }
    }

    public class CityItem {

        /**
         * Only CM_CityID and CM_CityName have getters. Company-city, state, pincode, phone and
         * both active flags are held but cannot be reached from outside, and the flags are strings
         * rather than booleans.
         */
        @a_2
        @c_2(value = "CCM_CompanyCityID")
        private String cCMCompanyCityID;

        @a_2
        @c_2(value = "CCM_CompanyCityName")
        private String cCMCompanyCityName;

        @a_2
        @c_2(value = "CCM_IsActive")
        private String cCMIsActive;

        @a_2
        @c_2(value = "CCM_PhoneNo")
        private String cCMPhoneNo;

        @a_2
        @c_2(value = "CM_CityID")
        private String cMCityID;

        /**
         * CM_CityID and CM_CityID1 are separate keys, and getCMCityID reads only CM_CityID.
         */
        @a_2
        @c_2(value = "CM_CityID1")
        private String cMCityID1;

        @a_2
        @c_2(value = "CM_CityName")
        private String cMCityName;

        @a_2
        @c_2(value = "CM_CityPincode")
        private String cMCityPincode;

        @a_2
        @c_2(value = "CM_CityShortName")
        private String cMCityShortName;

        @a_2
        @c_2(value = "CM_CompanyID")
        private String cMCompanyID;

        @a_2
        @c_2(value = "CM_CountryID")
        private String cMCountryID;

        @a_2
        @c_2(value = "CM_IsActive")
        private String cMIsActive;

        @a_2
        @c_2(value = "SM_StateID")
        private String sMStateID;

        @a_2
        @c_2(value = "SM_StateName")
        private String sMStateName;

        @a_2
        @c_2(value = "StateCityName")
        private String stateCityName;

        // Getters
        public String getCMCityID() { return cMCityID; }
        public String getCMCityName() { return cMCityName; }
    }
}
