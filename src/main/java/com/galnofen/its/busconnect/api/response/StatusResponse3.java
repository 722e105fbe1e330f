package com.galnofen.its.busconnect.api.response;

import java.util.List;
import m6.a_2;
import m6.c_2;

/**
 * Wrapper whose data items carry their own Message and Status, separate from the outer message and
 * status.
 */
public class StatusResponse3 {

    @c_2("data")
    @a_2
    private List<StatusItem> data = null;
    @c_2("message")
    @a_2
    private String message;
    @c_2("status")
    @a_2
    private Integer status;

    public List<StatusItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Only the item message has a getter; the item's Status field has none.
     */
    public class StatusItem {

        @c_2("Message")
        @a_2
        private String message;
        @c_2("Status")
        @a_2
        private Integer status;

        public String getMessage() {
            return message;
        }
    }
}
