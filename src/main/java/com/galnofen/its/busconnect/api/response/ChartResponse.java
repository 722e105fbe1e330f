/*
 * Maps a booking chart reply into a numeric status, a message and a list of BookingItem rows, all
 * read through getters. The boxed status and the data list stay null when their keys are absent.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.models.BookingItem;

public class ChartResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<BookingItem> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookingItem> getData() {
        return data;
    }
}
