/*
 * Models the JSON reply of the ArrangementCaption endpoint: status and message strings, plus a
 * data object holding a list of caption entries, each with a fare type, fare value and order. Gson
 * fills the fields by reflection using the @SerializedName keys, and any key missing from the
 * reply leaves its field null.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArrangementCaptionResponse {

    @Expose
    @SerializedName(value = "data")
    private ArrangementCaptionData data;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private String status;


    public ArrangementCaptionData getData() {
        return data;
    }

    // inner model for list items
    public static class ArrangementCaptionItem {

        /**
         * Keys are case-sensitive and must match exactly. Renaming the Java field does no harm,
         * but changing the string breaks the mapping.
         */
        @Expose
        @SerializedName(value = "CAC_FareType")
        private String cACFareType;

        @Expose
        @SerializedName(value = "CAC_FareValue")
        private String cACFareValue;

        public String getCACFareType() {
            return cACFareType;
        }

        public String getCACFareValue() {
            return cACFareValue;
        }
        @Expose
        @SerializedName(value = "CAC_Order")
        private String cACOrder;

    }

    // wrapper data model
    public class ArrangementCaptionData {

        @Expose
        @SerializedName(value = "ArrangementCaption")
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
