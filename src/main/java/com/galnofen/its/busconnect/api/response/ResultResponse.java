/*
 * Reads a reply whose data array holds result items, each a MSG text and an integer Result code,
 * with status and message beside them; the getters return fields unchanged, or null when a key is
 * missing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private java.util.List<ResultItem> data = null;

    public java.util.List<ResultItem> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class ResultItem {
        @Expose
        @SerializedName("MSG")
        private String mSG;

        /**
         * Result is parsed as a whole number; a fractional or non-numeric value fails the parse.
         */
        @Expose
        @SerializedName("Result")
        private Integer result;

        public String getMSG() {
            return mSG;
        }

        public Integer getResult() {
            return result;
        }
    }
}
