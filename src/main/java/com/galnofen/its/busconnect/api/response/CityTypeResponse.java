/*
 * Maps a city type reply into CityType entries, whose id and name are read through getCityTypeId
 * and getCityTypeName. Because the nested class is static, callers can create entries without an
 * enclosing response.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityTypeResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<CityType> data = null;

    public List<CityType> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public static class CityType {
        @Expose
        @SerializedName("CT_ID")
        private String cityTypeId;
        @Expose
        @SerializedName("CT_Name")
        private String cTName;
        /**
         * Each entry has its own Msg and StatusCode alongside the envelope message and status, but
         * only the id and name have getters.
         */
        @Expose
        @SerializedName("Msg")
        private String msg;
        @Expose
        @SerializedName("StatusCode")
        private Integer statusCode;

        public String getCityTypeId() {
            return cityTypeId;
        }

        public String getCityTypeName() {
            return cTName;
        }
    }
}
