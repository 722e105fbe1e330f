/*
 * Deserializes a comparison report whose data object holds two typed tables. One has per-city,
 * per-bus-type current and previous month amounts with a variation percentage. The other has total
 * rows with two net amounts and their variation, and a third table is kept as raw JSON values. All
 * amounts stay strings as received; only getVariationPercentValue derives anything, by stripping
 * percent signs so the caller can parse the number.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComparisonResponse {
    @SerializedName("message")
    private String message;
    /**
     * Primitive int, so a missing status parses as 0 instead of null, unlike the Integer status in
     * most sibling responses.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private ComparisonData data;

    public ComparisonData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Static nested, so these can be built without an outer ComparisonResponse, unlike the inner
     * classes used by most sibling responses.
     */
    public static class ComparisonData {
        @SerializedName("Table1")
        private List<TotalVariationItem> table1;

        @SerializedName("ComparisonAveragePrice")
        private List<CityAmountItem> comparisonAveragePrice;

        /**
         * Elements become Gson's generic values (maps for JSON objects, Double for numbers, String
         * for text), and the field is public with no getter, so callers read it directly.
         */
        @SerializedName("Table2")
        public List<Object> table2;

        public List<CityAmountItem> getComparisonAveragePrice() {
            return comparisonAveragePrice;
        }

        public List<TotalVariationItem> getTable1() {
            return table1;
        }

        /**
         * Amounts are strings as sent, so summing or comparing them needs parsing first, and a
         * non-numeric value fails at that step.
         */
        public static class TotalVariationItem {
            @SerializedName("Column1")
            private String column1;

            @SerializedName("TotalPMCUMNetAmount")
            private String totalPMCUMNetAmount;

            @SerializedName("TotalCUMNetAmount")
            private String totalCUMNetAmount;

            @SerializedName("TotalVariation")
            private String totalVariation;

            @SerializedName("Total")
            private String total;

            public String getTotal() {
                return total;
            }

            public String getTotalCUMNetAmount() {
                return totalCUMNetAmount;
            }

            public String getTotalPMCUMNetAmount() {
                return totalPMCUMNetAmount;
            }

            public String getTotalVariation() {
                return totalVariation;
            }
        }

        public static class CityAmountItem {
            @SerializedName("CityName")
            private String cityName;

            @SerializedName("BusType")
            private String busType;

            @SerializedName("CurrentMonthAmount")
            private String currentMonthAmount;

            @SerializedName("PreviousMonthAmount")
            private String previousMonthAmount;

            /**
             * The JSON key contains spaces and a percent sign, which no Java identifier can hold,
             * so this annotation is the only link between the key and the field.
             */
            @SerializedName("Variation in %")
            private String variationIn;

            public String getBusType() {
                return busType;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCurrentMonthAmount() {
                return currentMonthAmount;
            }

            public String getPreviousMonthAmount() {
                return previousMonthAmount;
            }

            /**
             * Removes every '%' in the value, not only a trailing one: "12.5%" becomes "12.5" and
             * "-3%" becomes "-3". The result is still a string, and when the key was absent the
             * field is null and this call throws NullPointerException.
             */
            public String getVariationPercentValue() {
                return variationIn.replace("%", "");
            }

            public String getVariationIn() {
                return variationIn;
            }
        }
    }
}
