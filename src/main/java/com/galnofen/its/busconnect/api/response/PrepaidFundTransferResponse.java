/*
 * Maps the prepaid fund transfer reply. It keeps data as an untyped Object, which Gson fills with
 * its default maps, lists, strings, doubles or booleans. Only message has a getter, and toString
 * prints data, message and status.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

public class PrepaidFundTransferResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Object data;

    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return
                "GetPrepaidBranchFundTransferResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

}
