package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Response for the collection report. status is an Integer and may be null, and data may be null
 * or empty.
 */
public class CollectionReportResponse {

    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("data")
    private List<CollectionItem> data = null;
    public CollectionReportResponse() {
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CollectionItem> getData() {
        return data;
    }

    /**
     * Every value is held as a String, amounts and seat counts included, so parse before summing.
     * Any field that was never assigned is null.
     */
    public class CollectionItem {

        @m6.a_2
        @m6.c_2("SeatNo")
        private String seatNo;
        /**
         * Commission and CommissionAmount are separate keys. Both are text, and neither is derived
         * from the other here.
         */
        @m6.a_2
        @m6.c_2("Commission")
        private String commission;
        @m6.a_2
        @m6.c_2("BranchName")
        private String branchName;
        @m6.a_2
        @m6.c_2("TotalBaseFare")
        private String totalBaseFare;
        @m6.a_2
        @m6.c_2("CommissionAmount")
        private String commissionAmount;
        /**
         * JDate and JTime are separate strings, so combine and parse them together when a full
         * timestamp is needed.
         */
        @m6.a_2
        @m6.c_2("JDate")
        private String jDate;
        @m6.a_2
        @m6.c_2("GroupHeader")
        private String groupHeader;
        @m6.a_2
        @m6.c_2("ToCityName")
        private String toCityName;
        @m6.a_2
        @m6.c_2("TotalAmount")
        private String totalAmount;
        @m6.a_2
        @m6.c_2("NetSeat")
        private String netSeat;
        @m6.a_2
        @m6.c_2("BaseFare")
        private String baseFare;
        @m6.a_2
        @m6.c_2("NetCollection")
        private String netCollection;
        @m6.a_2
        @m6.c_2("Amount")
        private String amount;
        @m6.a_2
        @m6.c_2("PrintBy")
        private String printBy;
        @m6.a_2
        @m6.c_2("TotalSeat")
        private String totalSeat;
        @m6.a_2
        @m6.c_2("BranchAddress")
        private String branchAddress;
        @m6.a_2
        @m6.c_2("ServiceTax")
        private String serviceTax;
        @m6.a_2
        @m6.c_2("JTime")
        private String jTime;
        @m6.a_2
        @m6.c_2("TotalCollection")
        private String totalCollection;
        @m6.a_2
        @m6.c_2("TotalServiceTax")
        private String totalServiceTax;
        @m6.a_2
        @m6.c_2("RouteName")
        private String routeName;
        @m6.a_2
        @m6.c_2("BusNo")
        private String busNo;
        @m6.a_2
        @m6.c_2("FromCityName")
        private String fromCityName;

        public String getAmount() {
            return amount;
        }

        public String getBaseFare() {
            return baseFare;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getFromCityName() {
            return fromCityName;
        }

        public String getNetCollection() {
            return netCollection;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getServiceTax() {
            return serviceTax;
        }

        public String getToCityName() {
            return toCityName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalBaseFare() {
            return totalBaseFare;
        }

        public String getTotalCollection() {
            return totalCollection;
        }

        public String getTotalSeat() {
            return totalSeat;
        }

        public String getTotalServiceTax() {
            return totalServiceTax;
        }
    }
}
