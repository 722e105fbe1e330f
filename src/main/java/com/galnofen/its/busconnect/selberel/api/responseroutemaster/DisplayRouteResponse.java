package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import m6.a_2;
import m6.c_2;

/**
 * Route listing wrapper whose rows sit under data.DisplayRoute. Unlike most responses here, the
 * nested models are static, so they need no enclosing DisplayRouteResponse instance.
 */
public class DisplayRouteResponse {


        @a_2
        @c_2(value = "data")
        private DisplayRouteData data;

        @a_2
        @c_2(value = "message")
        private String message;

        @a_2
        @c_2(value = "status")
        private String status;

        public DisplayRouteData getData() { return data; }

        public String getMessage() { return message; }

        public String getStatus() { return status; }

        // ---------------- MODELS ----------------

        public static class DisplayRouteData {

            @a_2
            @c_2(value = "DisplayRoute")
            private List<DisplayRouteItem> displayRoute = null;

            public List<DisplayRouteItem> getDisplayRoute() {
                return displayRoute;
            }
        }

        public static class DisplayRouteItem {

            @a_2
            @c_2(value = "CAM_Arrangement")
            private String cAMArrangement;

            @a_2
            @c_2(value = "CM_CompanyID")
            private String cMCompanyID;

            @a_2
            @c_2(value = "FromCity")
            private String fromCity;

            @a_2
            @c_2(value = "FromCityID")
            private String fromCityID;

            @a_2
            @c_2(value = "JM_JourneyStartDate")
            private String jMJourneyStartDate;

            @a_2
            @c_2(value = "RM_RouteID")
            private String rMRouteID;

            /**
             * This field keeps the key's underscored name, but its getter follows the camel style
             * as getRMRouteNameDisplay.
             */
            @a_2
            @c_2(value = "RM_RouteNameDisplay")
            private String RM_RouteNameDisplay;

            @a_2
            @c_2(value = "RT_Category")
            private String rTCategory;
            /**
             * RT_Time and RTime are two distinct keys. getRTTime returns RT_Time and getRTime
             * returns RTime, so the near-identical getter names must not be swapped.
             */
            @a_2
            @c_2(value = "RT_Time")
            private String RT_Time;

            @a_2
            @c_2(value = "RT_IsActive")
            private String rTIsActive;

            @a_2
            @c_2(value = "RT_Mean")
            private String rTMean;

            @a_2
            @c_2(value = "RT_RouteTimeID")
            private String rTRouteTimeID;

            @a_2
            @c_2(value = "RT_ScheduleCode")
            private String rTScheduleCode;

            @a_2
            @c_2(value = "RTime")
            private String rTime;

            @a_2
            @c_2(value = "ToCity")
            private String toCity;

            @a_2
            @c_2(value = "ToCityID")
            private String toCityID;

            @a_2
            @c_2(value = "ViaCity")
            private String viaCity;

            // -------- Getters --------

            public String getCAMArrangement() { return cAMArrangement; }
            public String getFromCity() { return fromCity; }
            public String getFromCityID() { return fromCityID; }
            public String getJMJourneyStartDate() { return jMJourneyStartDate; }
            public String getRMRouteID() { return rMRouteID; }
            public String getRMRouteNameDisplay() { return RM_RouteNameDisplay; }
            public String getRTCategory() { return rTCategory; }
            public String getRTMean() { return rTMean; }
            public String getRTRouteTimeID() { return rTRouteTimeID; }
            public String getRTScheduleCode() { return rTScheduleCode; }
            public String getRTime() { return rTime; }
            public String getRTTime() { return RT_Time; }
            public String getToCity() { return toCity; }
            public String getToCityID() { return toCityID; }
            public String getViaCity() { return viaCity; }
        }

    }
