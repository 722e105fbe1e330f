package com.galnofen.its.busconnect.api.response;

import java.util.List;
import m6.a_2;
import m6.c_2;

/**
 * Response wrapper for vehicle positions. Only getters are declared, so nothing in this class sets
 * data, message or status beyond data's null initializer; callers must expect null for any of
 * them.
 */
public class VehicleLocationResponse {

    @c_2("data")
    @a_2
    private List<VehicleLocation> data = null;
    @c_2("message")
    @a_2
    private String message;
    @c_2("status")
    @a_2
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

    /**
     * Inner (non-static) class, so every instance is tied to an enclosing VehicleLocationResponse.
     */
    public class VehicleLocation {

        @c_2("CM_CompanyID")
        @a_2
        private Integer cMCompanyID;
        @c_2("CM_CompanyName")
        @a_2
        private String cMCompanyName;
        @c_2("LD_Location")
        @a_2
        private String lDLocation;
        @c_2("LD_Latitude")
        @a_2
        private Double lDLatitude;
        @c_2("LD_Longitude")
        @a_2
        private Double lDLongitude;
        @c_2("LD_VehicleStatus")
        @a_2
        private String LD_VehicleStatus;
        @c_2("RefreshInterval")
        @a_2
        private Integer refreshInterval;

        /**
         * Boxed Double: unboxing a missing latitude into a double throws NullPointerException.
         */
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
