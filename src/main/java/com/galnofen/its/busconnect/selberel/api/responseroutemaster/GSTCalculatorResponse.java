/*
 * Models the reply of the GSTCalculator endpoint: status and message strings, plus a data object
 * whose GSTCalculator list holds entries with base fare, service tax, round-up and payable amount
 * values.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSTCalculatorResponse {

    @Expose
    @SerializedName(value = "data")
    private GSTData data;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private String status;

    public GSTData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    // ---------------------- Inner Models ----------------------

    public class GSTData {

        @Expose
        @SerializedName(value = "GSTCalculator")
        private List<GSTItem> gSTCalculator;

        /**
         * Returns null when the GSTCalculator key is absent. The list can hold any number of
         * items, including none.
         */
        public List<GSTItem> getGSTCalculator() {
            return gSTCalculator;
        }
    }

    public class GSTItem {

        /**
         * All amounts are strings: a JSON amount of 105 arrives as "105" and must be parsed before
         * use, because no arithmetic is done in this class.
         */
        @Expose
        @SerializedName(value = "BaseFare")
        private String baseFare;

        @Expose
        @SerializedName(value = "PayableAmt")
        private String payableAmt;

        @Expose
        @SerializedName(value = "RoundUp")
        private String roundUp;

        @Expose
        @SerializedName(value = "ServiceTax")
        private String serviceTax;

        public String getBaseFare() { return baseFare; }

        public String getPayableAmt() { return payableAmt; }

        public String getRoundUp() { return roundUp; }

        public String getServiceTax() { return serviceTax; }
    }
}
