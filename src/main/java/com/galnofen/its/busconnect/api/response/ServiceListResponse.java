/*
 * Holds the decoded service list reply: a status, a message and a list of service rows keyed by
 * prefixed JSON names. Each row keeps every value, including ids, flags and dates, as the raw
 * String from the JSON; statusCode is the one exception and is an Integer. Rows are a static
 * nested class with setters as well as getters, so code can build or edit a row without an
 * enclosing response instead of only receiving one from Gson.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceListResponse {
    /**
     * Null when the reply has no data key; getData passes that null straight through.
     */
    @Expose
    @SerializedName("data")
    private List<ServiceItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<ServiceItem> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * A static nested class with the implicit default constructor; Gson can create it on its own,
     * and a key missing from the JSON leaves its field null.
     */
    public static class ServiceItem {
        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName("CT_ID")
        private String cTID;

        @Expose
        @SerializedName("Msg")
        private String msg;

        @Expose
        @SerializedName("SM_ID")
        private String sMID;

        /**
         * The flag values here are Strings, not booleans, so they are compared as text; no
         * conversion happens in this class.
         */
        @Expose
        @SerializedName("SM_ISActive")
        private String sMISActive;

        @Expose
        @SerializedName("SM_ISCity")
        private String sMISCity;

        @Expose
        @SerializedName("SM_ISExpirydate")
        private String sMISExpirydate;

        @Expose
        @SerializedName("SM_ISPhoto")
        private String sMISPhoto;

        @Expose
        @SerializedName("SM_ISRemarks")
        private String sMISRemarks;

        @Expose
        @SerializedName("SM_IsBusNo")
        private String sMIsBusNo;

        @Expose
        @SerializedName("SM_IsEntryDate")
        private String sMIsEntryDate;

        @Expose
        @SerializedName("SM_IsQty")
        private String sMIsQty;

        @Expose
        @SerializedName("SM_ServiceName")
        private String sMServiceName;

        /**
         * The only non-String field in a row; a non-numeric JSON value under StatusCode makes Gson
         * fail the whole decode instead of leaving it null.
         */
        @Expose
        @SerializedName("StatusCode")
        private Integer statusCode;

        public String getCMCompanyID() {
            return this.cMCompanyID;
        }

        public String getSMID() {
            return this.sMID;
        }

        public String getSMISCity() {
            return this.sMISCity;
        }

        public String getSMISExpirydate() {
            return this.sMISExpirydate;
        }

        public String getSMISPhoto() {
            return this.sMISPhoto;
        }

        public String getSMISRemarks() {
            return this.sMISRemarks;
        }

        public String getSMIsBusNo() {
            return this.sMIsBusNo;
        }

        public String getSMIsEntryDate() {
            return this.sMIsEntryDate;
        }

        public String getSMIsQty() {
            return this.sMIsQty;
        }

        public String getSMServiceName() {
            return this.sMServiceName;
        }

        /**
         * Each setter only assigns its field; none validates or converts, so any string, null
         * included, is stored as given.
         */
        public void setCMCompanyID(String str) {
            this.cMCompanyID = str;
        }

        public void setSMID(String str) {
            this.sMID = str;
        }

        public void setSMISActive(String str) {
            this.sMISActive = str;
        }

        public void setSMISCity(String str) {
            this.sMISCity = str;
        }

        public void setSMISExpirydate(String str) {
            this.sMISExpirydate = str;
        }

        public void setSMISPhoto(String str) {
            this.sMISPhoto = str;
        }

        public void setSMISRemarks(String str) {
            this.sMISRemarks = str;
        }

        public void setSMIsBusNo(String str) {
            this.sMIsBusNo = str;
        }

        public void setSMIsEntryDate(String str) {
            this.sMIsEntryDate = str;
        }

        public void setSMIsQty(String str) {
            this.sMIsQty = str;
        }

        public void setSMServiceName(String str) {
            this.sMServiceName = str;
        }
    }
}
