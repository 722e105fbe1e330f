package com.galnofen.its.busconnect.api.response;

/**
 * Exposes status and message. status is an Integer and may be null.
 */
public class BusDataResponse {

    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("data")
    private ResponseData data;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class ResponseData{

    }
}
