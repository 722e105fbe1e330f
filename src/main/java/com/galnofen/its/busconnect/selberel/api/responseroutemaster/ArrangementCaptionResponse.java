package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import m6.a_2;
import m6.c_2;

/**
 * Root wrapper of data, message and status. Status is kept as a string, so any success check must
 * compare text.
 */
public class ArrangementCaptionResponse {

    @a_2
    @c_2(value = "data")
    private ArrangementCaptionData data;

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "status")
    private String status;


    public ArrangementCaptionData getData() {
        return data;
    }

    // inner model for list items
    public static class ArrangementCaptionItem {

        @a_2
        @c_2(value = "CAC_FareType")
        private String cACFareType;

        @a_2
        @c_2(value = "CAC_FareValue")
        private String cACFareValue;

        public String getCACFareType() {
            return cACFareType;
        }

        public String getCACFareValue() {
            return cACFareValue;
        }
        /**
         * CAC_Order is read but has no getter. Ordering the items by it needs a getter added here
         * first.
         */
        @a_2
        @c_2(value = "CAC_Order")
        private String cACOrder;

    }

    // wrapper data model
    public class ArrangementCaptionData {

        @a_2
        @c_2(value = "ArrangementCaption")
        private List<ArrangementCaptionItem> arrangementCaption;

        public List<ArrangementCaptionItem> getArrangementCaption() {
            return arrangementCaption;
        }
    }

    // other root fields
    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
