/*
 * Parses a city route reply into a list of CityRoute entries. Each entry links a from-city and a
 * to-city pair under a main route id, with display names. CityRoute is a static nested class, so
 * it can be created and held without an enclosing response.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityRouteResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<CityRoute> data = null;

    public List<CityRoute> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public static class CityRoute {

        @Expose
        @SerializedName("CityName")
        private String cityName;
        @Expose
        @SerializedName("FromCityID")
        private Integer fromCityID;
        @Expose
        @SerializedName("FromCityName")
        private String fromCityName;
        @SerializedName("id")
        private long id;
        @Expose
        @SerializedName("MainRouteID")
        private Integer mainRouteID;
        @Expose
        @SerializedName("ToCityID")
        private Integer toCityID;

        public String getCityName() {
            return cityName;
        }

        public Integer getFromCityID() {
            return fromCityID;
        }

        public String getFromCityName() {
            return fromCityName;
        }

        public long getId() {
            return id;
        }

        public Integer getMainRouteID() {
            return mainRouteID;
        }

        public Integer getToCityID() {
            return toCityID;
        }
    }
}
