/*
 * Only the message is readable. The status reads 0 when absent, and MessageData has no fields, so
 * any keys under data are ignored.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

public class ResendChartSmsResponse {
    @SerializedName(value = "data")
    private MessageData data;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "status")
    private int status;

    public String getMessage() {
        return this.message;
    }

    public class MessageData {
    }
}
