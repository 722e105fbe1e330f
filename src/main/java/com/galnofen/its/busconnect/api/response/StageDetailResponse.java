/*
 * Models a stage detail reply. Data becomes StageDetail rows carrying a bus, a city, a category
 * id, entry and expiry dates, a quantity, remarks, an image URL, a stage id and an SM_ID value.
 * Most ids arrive as strings, so callers comparing them with the Integer ids of other responses
 * must convert first. Several getters use names that differ from their keys, such as
 * getScheduleMasterId for SM_ID and getCategoryId for CT_ID, so when searching by JSON key, look
 * at the annotation rather than the getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StageDetailResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<StageDetail> data = null;

    public List<StageDetail> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class StageDetail {
        @Expose
        @SerializedName("BM_BusID")
        private String bMBusID;
        /**
         * The key is BM_BusNO with an upper-case O, unlike BM_BusNo elsewhere. Gson matches keys
         * case-sensitively, so a reply using the other casing leaves this field null.
         */
        @Expose
        @SerializedName("BM_BusNO")
        private String bMBusNO;
        @Expose
        @SerializedName("CM_CityID")
        private String cMCityID;
        @Expose
        @SerializedName("CM_CityName")
        private String cMCityName;
        @Expose
        @SerializedName("CT_ID")
        private String categoryId;
        /**
         * SD_AlertBeforeDays, SD_IsActive, StatusCode and StatusMessage are parsed into each row
         * but have no getter.
         */
        @Expose
        @SerializedName("SD_AlertBeforeDays")
        private Integer sDAlertBeforeDays;
        @Expose
        @SerializedName("SD_EntryDate")
        private String sDEntryDate;
        @Expose
        @SerializedName("SD_ExpiryDate")
        private String sDExpiryDate;
        /**
         * Expiry days is a string, not a number, so comparing it with the alert-before days needs
         * parsing. For example, "5" must be converted before it can be checked against an alert
         * value of 7.
         */
        @Expose
        @SerializedName("SD_ExpiryDays")
        private String sDExpiryDays;
        @Expose
        @SerializedName("SD_ID")
        private String stageId;
        @Expose
        @SerializedName("SD_ImageURL")
        private String sDImageURL;
        @Expose
        @SerializedName("SD_IsActive")
        private Integer sDIsActive;
        @Expose
        @SerializedName("SD_Qty")
        private String sDQty;
        @Expose
        @SerializedName("SD_Remarks")
        private String sDRemarks;
        @Expose
        @SerializedName("SM_ID")
        private String sMID;
        @Expose
        @SerializedName("StatusCode")
        private Integer statusCode;
        @Expose
        @SerializedName("StatusMessage")
        private String statusMessage;

        public String getBusId() {
            return bMBusID;
        }

        public String getBusNumber() {
            return bMBusNO;
        }

        public String getCityId() {
            return cMCityID;
        }

        public String getCityName() {
            return cMCityName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getEntryDate() {
            return sDEntryDate;
        }

        public String getExpiryDate() {
            return sDExpiryDate;
        }

        public String getExpiryDays() {
            return sDExpiryDays;
        }

        public String getStageId() {
            return stageId;
        }

        public String getImageUrl() {
            return sDImageURL;
        }

        public String getQuantity() {
            return sDQty;
        }

        public String getRemarks() {
            return sDRemarks;
        }

        public String getScheduleMasterId() {
            return sMID;
        }
    }
}
