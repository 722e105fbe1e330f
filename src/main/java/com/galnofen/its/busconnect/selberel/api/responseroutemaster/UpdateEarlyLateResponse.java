/*
 * Parses a reply whose data object holds an UpdateEarlyLate array of untyped elements. Status and
 * message come back as Strings, and getData returns null when the data key is absent.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEarlyLateResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private UpdateEarlyLateData data;
    @SerializedName("message")
    @Expose
    private String message;

    public UpdateEarlyLateData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public class UpdateEarlyLateData {

        @SerializedName("UpdateEarlyLate")
        @Expose
        private List<Object> updateEarlyLate;
    }
}
