package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import m6.a_2;
import m6.c_2;

public class GetCountResponse {

    /**
     * Here data is a bare string, not a nested object, so any count has to be parsed from it.
     */
    @a_2
    @c_2(value = "data")
    private String data;

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "status")
    private String status;

    public String getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }
}
