/*
 * Parses an error reply whose data key is a single object rather than a list. Through ErrorData it
 * gives callers an error message, a message and a download link.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @Expose
    @SerializedName("data")
    private ErrorData data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public ErrorData getData() {
        return data;
    }

    public class ErrorData {

        @Expose
        @SerializedName("ErrorMessage")
        private String ErrorMessage;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("DownloadUrl")
        private String downloadUrl;

        public String getErrorMessage() {
            return ErrorMessage;
        }

        /**
         * Returns the inner Message key, not the envelope message, which has no getter here.
         */
        public String getMessage() {
            return message;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
