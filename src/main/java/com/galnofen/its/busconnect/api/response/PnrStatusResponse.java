/*
 * Holds a parsed reply about PNR status: a list of status entries, plus an outer status and
 * message. Each PnrStatusItem carries its own message, PNR number and status, but only its status
 * has a getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class PnrStatusResponse {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Stays null when the "data" key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<PnrStatusItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class PnrStatusItem {
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("PNRNO")
        private String pNRNO;
        /**
         * This per-entry status is separate from the outer status field and is read through the
         * item's own getStatus().
         */
        @Expose
        @SerializedName("Status")
        private Integer status;
        public PnrStatusItem() {
        }
        
        public Integer getStatus() {
            return this.status;
        }
    }
    
    public List<PnrStatusItem> getData() {
        return this.data;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
