/*
 * Holds a parsed area-list reply. Gson fills status, message and a data object whose "Area" array
 * becomes a list of Area entries, each with a city number, an area ID and a name. Callers reach
 * the entries through getData().getArea(), and any level is null when its key is missing from the
 * JSON.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaResponse {

    @Expose
    @SerializedName("data")
    private AreaData data;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    public AreaData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Wraps the single array under the data key, so the path to the entries is data, then Area.
     */
    public class AreaData {

        @Expose
        @SerializedName("Area")
        private List<Area> area;

        public List<Area> getArea() {
            return area;
        }

    }

    public class Area {

        @Expose
        @SerializedName("CityID")
        private Integer cityID;

        @Expose
        @SerializedName("AreaID")
        private String areaID;

        @Expose
        @SerializedName("AreaName")
        private String areaName;

        public String getAreaID() {
            return areaID;
        }

        public String getAreaName() {
            return areaName;
        }

    }

}
