/*
 * Holds one parsed reply: an integer status, a text message and a data object that carries two
 * lists of untyped entries. Gson fills each field from the JSON key named in its @SerializedName,
 * and a key that is missing leaves its field null. Callers read getData() and then
 * getArrangement(); the message and the SMSTable list are parsed but have no getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class ArrangementResponse {
    @Expose
    @SerializedName("data")
    private ArrangementData data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    
    /**
     * Deserialized API response payload.
     */
    public class ArrangementData {
        /**
         * The entries are typed Object, so Gson turns each one into plain maps, lists, strings or
         * doubles. The caller has to cast or walk them.
         */
        @Expose
        @SerializedName("Arrangement")
        private List<Object> arrangement;
        @Expose
        @SerializedName("SMSTable")
        private List<Object> sMSTable;
        public ArrangementData() {
        }
        
        public List<Object> getArrangement() {
            return this.arrangement;
        }
    }
    
    public ArrangementData getData() {
        return this.data;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
