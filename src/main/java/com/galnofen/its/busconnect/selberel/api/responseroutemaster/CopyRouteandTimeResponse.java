package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import m6.a_2;
import m6.c_2;

public class CopyRouteandTimeResponse {

    @a_2
    @c_2(value = "data")
    private CopyTimeData data;

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "status")
    private String status;

    public CopyTimeData getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    // ---------------- Inner models ----------------

    public class CopyTimeData {

        @a_2
        @c_2(value = "CopyTime")
        private List<CopiedTimeItem> copyTime;

        public List<CopiedTimeItem> getCopyTime() { return copyTime; }
    }

    /**
     * One entry of the CopyTime list. RetStatus and RT_RoutetimeID have no getters, so callers see
     * the outcome only through getRetMessage.
     */
    public class CopiedTimeItem {

        @a_2
        @c_2(value = "RT_RoutetimeID")
        private String rTRoutetimeID;

        @a_2
        @c_2(value = "RetMessage")
        private String retMessage;

        @a_2
        @c_2(value = "RetStatus")
        private String retStatus;

        public String getRetMessage() { return retMessage; }
    }
}
