/*
 * Maps a reply whose data object wraps an ExistingRouteFromCity array of route items, each with a
 * route ID and a display name. Callers reach the items through
 * getData().getExistingRouteFromCity(). Each step in that chain can be null, because Gson leaves a
 * field unset when its key is missing from the reply.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExistingRouteResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ExistingRouteFromCityData data;
    @SerializedName("message")
    @Expose
    private String message;

    public ExistingRouteFromCityData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public class ExistingRouteFromCityData {

        @SerializedName("ExistingRouteFromCity")
        @Expose
        private List<ExistingRouteItem> existingRouteFromCity;

        public List<ExistingRouteItem> getExistingRouteFromCity() {
            return existingRouteFromCity;
        }
    }


    public class ExistingRouteItem {
        /**
         * The JSON key RM_RouteID is what ties this field to the reply, so the field itself can be
         * renamed freely. Editing the annotation string, however, breaks the mapping.
         */
        @SerializedName("RM_RouteID")
        @Expose
        private String rMRouteID;

        @SerializedName("RM_RouteNameDisplay")
        @Expose
        private String rMRouteNameDisplay;

        public String getRMRouteID() {
            return rMRouteID;
        }

        public String getRMRouteNameDisplay() {
            return rMRouteNameDisplay;
        }
    }

}
