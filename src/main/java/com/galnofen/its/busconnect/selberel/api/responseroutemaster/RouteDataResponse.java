/*
 * Parses a reply of status, message and data, where data reuses the PickupDropData type nested in
 * DeletePickupDropResponse. Any change to that type therefore also changes what this reply can
 * read.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteDataResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private DeletePickupDropResponse.PickupDropData data;
    @SerializedName("message")
    @Expose
    private String message;

    public DeletePickupDropResponse.PickupDropData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

}
