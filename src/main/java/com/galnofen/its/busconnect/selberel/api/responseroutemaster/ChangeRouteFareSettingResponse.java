package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import m6.a_2;
import m6.c_2;

public class ChangeRouteFareSettingResponse {

    @a_2
    @c_2(value = "data")
    private RouteFareData data;

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "status")
    private String status;

    // getters
    public RouteFareData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    // -----------------------------------------
    // MODEL FOR EACH ITEM inside RouteFare array
    // -----------------------------------------
    public class RouteFareItem {

        /**
         * AllCityNameTo, RM_Hour, RM_KM and RM_Min are stored without getters. Code outside this
         * class can reach only the fares and the two city IDs.
         */
        @a_2
        @c_2(value = "AllCityNameTo")
        private String allCityNameTo;

        /**
         * Each fare arrives as a string, in AC and NonAc groups, each with SLP, Seat and Slmb
         * columns. Parse them before doing any arithmetic.
         */
        @a_2
        @c_2(value = "RM_AcSLP")
        private String rMAcSLP;

        @a_2
        @c_2(value = "RM_AcSeat")
        private String rMAcSeat;

        @a_2
        @c_2(value = "RM_AcSlmb")
        private String rMAcSlmb;

        @a_2
        @c_2(value = "RM_FromCityID")
        private String rMFromCityID;

        @a_2
        @c_2(value = "RM_Hour")
        private String rMHour;

        @a_2
        @c_2(value = "RM_KM")
        private String rMKM;

        @a_2
        @c_2(value = "RM_Min")
        private String rMMin;

        @a_2
        @c_2(value = "RM_NonAcSLP")
        private String rMNonAcSLP;

        @a_2
        @c_2(value = "RM_NonAcSeat")
        private String rMNonAcSeat;

        @a_2
        @c_2(value = "RM_NonAcSlmb")
        private String rMNonAcSlmb;

        @a_2
        @c_2(value = "RM_ToCityID")
        private String rMToCityID;

        // getters
        public String getRMAcSLP() { return rMAcSLP; }
        public String getRMAcSeat() { return rMAcSeat; }
        public String getRMAcSlmb() { return rMAcSlmb; }
        public String getRMFromCityID() { return rMFromCityID; }
        public String getRMNonAcSLP() { return rMNonAcSLP; }
        public String getRMNonAcSeat() { return rMNonAcSeat; }
        public String getRMNonAcSlmb() { return rMNonAcSlmb; }
        public String getRMToCityID() { return rMToCityID; }
    }

    // -----------------------------------------
    // MODEL FOR INNER DATA (RouteFare list)
    // -----------------------------------------
    public class RouteFareData {

        /**
         * RouteFareData and RouteFareItem are inner, not static, classes. Each of their instances
         * therefore holds a reference to an enclosing ChangeRouteFareSettingResponse.
         */
        @a_2
        @c_2(value = "RouteFare")
        private List<RouteFareItem> routeFare;

        public List<RouteFareItem> getRouteFare() {
            return routeFare;
        }
    }
}
