/*
 * Parses a reply whose data object holds a RouteMatrix array, unlike RouteMatrixResponse, where
 * data is the array itself. If one shape is fed to the other class, Gson rejects it with an
 * exception, because it meets an array where it expects an object, or the reverse.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteMatrixWrapperResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private RouteMatrixPayload data;
    @SerializedName("message")
    @Expose
    private String message;

    public RouteMatrixPayload getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public class RouteMatrixPayload {
        @SerializedName("RouteMatrix")
        @Expose
        private List<Object> routeMatrix;
    }
}
