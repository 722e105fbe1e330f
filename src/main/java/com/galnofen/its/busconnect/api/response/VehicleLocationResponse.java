/*
 * Parses vehicle positions: status and message plus a list of VehicleLocation records. Each record
 * carries company, location text, coordinates, vehicle status and a refresh interval.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLocationResponse {

    @SerializedName("data")
    @Expose
    private List<VehicleLocation> data = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<VehicleLocation> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class VehicleLocation {

        @SerializedName("CM_CompanyID")
        @Expose
        private Integer cMCompanyID;
        @SerializedName("CM_CompanyName")
        @Expose
        private String cMCompanyName;
        @SerializedName("LD_Location")
        @Expose
        private String lDLocation;
        /**
         * The coordinates are boxed Double, so a missing or null key gives null, and unboxing it
         * in arithmetic throws NullPointerException.
         */
        @SerializedName("LD_Latitude")
        @Expose
        private Double lDLatitude;
        @SerializedName("LD_Longitude")
        @Expose
        private Double lDLongitude;
        /**
         * The field keeps its JSON key as its Java name, but only the annotation drives binding.
         */
        @SerializedName("LD_VehicleStatus")
        @Expose
        private String LD_VehicleStatus;
        /**
         * Sent with each record rather than at the top level. As a boxed Integer, it is null when
         * the key is absent.
         */
        @SerializedName("RefreshInterval")
        @Expose
        private Integer refreshInterval;

        public Double getLatitude() {
            return lDLatitude;
        }

        public String getLocation() {
            return lDLocation;
        }

        public Double getLongitude() {
            return lDLongitude;
        }

        public String getVehicleStatus() {
            return LD_VehicleStatus;
        }
        public Integer getRefreshInterval() {
            return refreshInterval;
        }
    }
}
