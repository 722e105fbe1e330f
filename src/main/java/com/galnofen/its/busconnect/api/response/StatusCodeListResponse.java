/*
 * Parses a status code list: a string top-level status and a data array of code and message pairs,
 * both strings. Only the data list has a getter, so callers read nothing else from the top level.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusCodeListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("data")
    private List<StatusCodeItem> data = null;

    public List<StatusCodeItem> getData() {
        return data;
    }

    public class StatusCodeItem {

        public String getStatusCode() {
            return statusCode;
        }

        /**
         * Codes are strings, so values such as "01" and "1" stay distinct.
         */
        @Expose
        @SerializedName("StatusCode")
        private String statusCode;

        @Expose
        @SerializedName("StatusMsg")
        private String statusMsg;

        public String getStatusMsg() {
            return statusMsg;
        }
    }
}
