package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Deserialized API response payload.
 */
public class PnrStatusResponse {
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    @m6.a_2
    @m6.c_2("data")
    private List<PnrStatusItem> data = null;
    
    /**
     * Deserialized API response payload.
     */
    public class PnrStatusItem {
        @m6.a_2
        @m6.c_2("Message")
        private String message;
        /**
         * Only status has a getter. message and pNRNO cannot be read outside this class.
         */
        @m6.a_2
        @m6.c_2("PNRNO")
        private String pNRNO;
        /**
         * The key "Status" differs only in case from the outer "status" key.
         */
        @m6.a_2
        @m6.c_2("Status")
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
