/*
 * Gson target for a list reply whose data array holds records with a text under the key "Massage"
 * and an integer status. That spelling is the server's key and must stay as written for parsing to
 * match.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MassageListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private List<MassageItem> data = null;

    public List<MassageItem> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class MassageItem {
        @Expose
        @SerializedName("Massage")
        private String massage;

        public String getMassage() {
            return massage;
        }

        /**
         * A per-item status, separate from the top-level status; both are Integer and null when
         * absent.
         */
        @Expose
        @SerializedName("Status")
        private Integer status;

        public Integer getStatus() {
            return status;
        }
    }
}
