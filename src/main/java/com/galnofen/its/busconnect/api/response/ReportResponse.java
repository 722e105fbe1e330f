/*
 * Parses a report reply into a status, a message and a data object that declares no fields.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportResponse {

    @Expose
    @SerializedName("data")
    private ReportData data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;


    public ReportData getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }


    public Integer getStatus() {
        return status;
    }

    /**
     * With no fields, parsing keeps none of the keys inside the data object, and getData only
     * shows whether it was present.
     */
    public class ReportData {


    }
}
