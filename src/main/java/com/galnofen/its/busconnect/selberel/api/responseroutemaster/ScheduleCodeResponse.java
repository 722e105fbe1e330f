/*
 * Gson model of a schedule-code reply: data.SchdeduleCode is read into ScheduleCodeItem entries,
 * each tying a route-time code and its id to a route, a company and an RT_RouteTimeID. Status is a
 * String, as in the route-time reply, and only the code text and RT_RouteTimeID have getters.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleCodeResponse {

    @Expose
    @SerializedName("data")
    private ScheduleCodeData data;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    public ScheduleCodeData getData() {
        return data;
    }
    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }

    public class ScheduleCodeData {

        /**
         * The key SchdeduleCode is matched exactly and case-sensitively. Any other spelling in the
         * reply leaves this list null.
         */
        @Expose
        @SerializedName("SchdeduleCode")
        private List<ScheduleCodeItem> schdeduleCode;

        public List<ScheduleCodeItem> getSchdeduleCode() {
            return schdeduleCode;
        }
    }

    public class ScheduleCodeItem {

        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName("RM_RouteID")
        private String rMRouteID;

        @Expose
        @SerializedName("RT_RouteTimeCode")
        private String rTRouteTimeCode;

        @Expose
        @SerializedName("RT_RouteTimeCodeID")
        private String rTRouteTimeCodeID;

        @Expose
        @SerializedName("RT_RouteTimeID")
        private String rTRouteTimeID;

        public String getRTRouteTimeCode() {
            return rTRouteTimeCode;
        }

        /**
         * Same key as in RouteTimeItem, and both classes keep it as a String, so matching entries
         * across the two replies means comparing strings.
         */
        public String getRTRouteTimeID() {
            return rTRouteTimeID;
        }
    }
}
