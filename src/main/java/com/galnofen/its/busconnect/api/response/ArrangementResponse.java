package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class ArrangementResponse {
    @m6.a_2
    @m6.c_2("data")
    private ArrangementData data;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    
    /**
     * Deserialized API response payload.
     */
    public class ArrangementData {
        @m6.a_2
        @m6.c_2("Arrangement")
        private List<Object> arrangement;
        /**
         * sMSTable has no getter and cannot be read outside this class.
         */
        @m6.a_2
        @m6.c_2("SMSTable")
        private List<Object> sMSTable;
        public ArrangementData() {
        }
        
        public List<Object> getArrangement() {
            return this.arrangement;
        }
    }
    
    /**
     * No shown code assigns data, so expect null before calling getArrangement.
     */
    public ArrangementData getData() {
        return this.data;
    }
    
    public Integer getStatus() {
        return this.status;
    }
}
