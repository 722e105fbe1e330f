/*
 * Maps a generic result reply: a top-level status and a list of ResultStatus rows, each with its
 * own Status code and Message. JSON keys are case-sensitive, so the row keys Status and Message
 * are read separately from the top-level status and message.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultStatusResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<ResultStatus> data = null;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<ResultStatus> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class ResultStatus {

        /**
         * A boxed Integer, null when the row omits Status.
         */
        @Expose
        @SerializedName("Status")
        private Integer status;

        @Expose
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public Integer getStatus() {
            return status;
        }

    }
}
