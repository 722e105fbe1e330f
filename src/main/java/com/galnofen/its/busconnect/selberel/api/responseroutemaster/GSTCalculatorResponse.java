package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import m6.a_2;
import m6.c_2;

public class GSTCalculatorResponse {

    @a_2
    @c_2(value = "data")
    private GSTData data;

    @a_2
    @c_2(value = "message")
    private String message;

    @a_2
    @c_2(value = "status")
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

        @a_2
        @c_2(value = "GSTCalculator")
        private List<GSTItem> gSTCalculator;

        public List<GSTItem> getGSTCalculator() {
            return gSTCalculator;
        }
    }

    /**
     * One calculator row. BaseFare, ServiceTax, RoundUp and PayableAmt all arrive as strings, so
     * checking that they add up needs parsing first.
     */
    public class GSTItem {

        @a_2
        @c_2(value = "BaseFare")
        private String baseFare;

        @a_2
        @c_2(value = "PayableAmt")
        private String payableAmt;

        @a_2
        @c_2(value = "RoundUp")
        private String roundUp;

        @a_2
        @c_2(value = "ServiceTax")
        private String serviceTax;

        public String getBaseFare() { return baseFare; }

        public String getPayableAmt() { return payableAmt; }

        public String getRoundUp() { return roundUp; }

        public String getServiceTax() { return serviceTax; }
    }
}
