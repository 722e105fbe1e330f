package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import m6.a_2;
import m6.c_2;

public class DeletePickupDropResponse {

    @a_2
    @c_2(value = "data")
    private PickupDropData data;

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "status")
    private String status;

    public PickupDropData getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    // ---------------- Inner models ----------------

    public class PickupDropData {

        /**
         * All three lists are typed Object, so their elements must be cast or inspected before
         * use. Only RouteTimeCity has a getter.
         */
        @a_2
        @c_2(value = "AllPickupDrop")
        private List<Object> allPickupDrop;

        @a_2
        @c_2(value = "RouteTimeCity")
        private List<Object> routeTimeCity;

        @a_2
        @c_2(value = "SelectedPickupDrop")
        private List<Object> selectedPickupDrop;

        public List<Object> getRouteTimeCity() { return routeTimeCity; }
    }
}
