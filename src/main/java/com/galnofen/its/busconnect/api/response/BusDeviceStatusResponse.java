/*
 * Carries a device status reply. Data is parsed into BusDeviceStatus rows, one per bus, each
 * giving the id, number, device name, status code, a colour string and a timestamp string. Unlike
 * the other responses, no field here carries @Expose, so if Gson is set to exclude fields without
 * it, nothing in this class is filled.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusDeviceStatusResponse {
    @SerializedName("data")
    private List<BusDeviceStatus> data;

    @SerializedName("message")
    private String message;

    /**
     * A primitive, so a missing or null status reads as 0 rather than null. The same holds for the
     * int fields of each row.
     */
    @SerializedName("status")
    private int status;

    public class BusDeviceStatus {
        @SerializedName("BM_BusID")
        private int bMBusID;

        @SerializedName("BM_BusNo")
        private String bMBusNo;

        @SerializedName("CM_CompanyID")
        private int cMCompanyID;

        @SerializedName("DeviceStatus")
        private int deviceStatus;

        @SerializedName("DeviceStatusColor")
        private String deviceStatusColor;

        @SerializedName("MB_DeviceName")
        private String mBDeviceName;

        @SerializedName("mydatetime")
        private String mydatetime;

        public int getBusId() {
            return bMBusID;
        }

        public String getBusNumber() {
            return bMBusNo;
        }

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public String getDeviceStatusColor() {
            return deviceStatusColor;
        }

        public String getDeviceName() {
            return mBDeviceName;
        }

        public String getMydatetime() {
            return mydatetime;
        }
    }


    public List<BusDeviceStatus> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
