/*
 * Maps a cancel-status reply. Gson reads a message, a status and a list of CancelStatus rows, each
 * pairing a TDRM_ID number with a status message; on the outer class, only the row list has a
 * getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelStatusResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<CancelStatus> data = null;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<CancelStatus> getData() {
        return data;
    }

    public class CancelStatus {

        /**
         * Integer, so a row without TDRM_ID gives null and must be checked before unboxing.
         */
        @Expose
        @SerializedName("TDRM_ID")
        private Integer tDRMID;

        @Expose
        @SerializedName("StatusMsg")
        private String statusMsg;

        public String getStatusMsg() {
            return statusMsg;
        }

        public Integer getTDRMID() {
            return tDRMID;
        }

    }
}
