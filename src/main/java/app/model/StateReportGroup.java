/*
 * Fills the table row by row: each StateReportGroup names one agent and carries a list of
 * BranchShare cells, one per state column, and each cell pairs its four values with an int id
 * each. CityShare holds the same four values for a column's total, without a name or ids. Every
 * field is a plain settable string or int, so callers build these objects up step by step after
 * construction.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the state and city wise business share table: an agent (the group) with one
 * BranchShare per state column. CityShare holds a column's total for the last row.
 */
public class StateReportGroup {

    private String groupName;
    /**
     * Public and created empty, so a new group starts with no cells rather than null; the field
     * and the list getBranches returns are the same list, and callers may add cells through
     * either.
     */
    public List<BranchShare> branches = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<BranchShare> getBranches() {
        return branches;
    }

    /** One state's four cells of a row: average, revenue, percent and ASP, with their column ids. */
    public static class BranchShare {
        private String branchName;
        private String average;
        private String revenue;
        private String percent;
        private String asp;
        /**
         * The four ids stay 0 until their setters are called, so an id that was never set reads as
         * 0.
         */
        private int averageId;
        private int revenueId;
        private int percentId;
        private int aspId;

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getAverage() {
            return average;
        }

        public void setAverage(String average) {
            this.average = average;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        /** The percent without its " %" suffix, such as "12.50". */
        public String getPercentValue() {
            // Removes every percent sign, then trims spaces at both ends: "12.50 %" becomes "12.50
            // " and then "12.50". The percent must be set first, since a null percent throws a
            // NullPointerException here.
            return percent.replace("%", "").trim();
        }

        public String getAsp() {
            return asp;
        }

        public void setAsp(String asp) {
            this.asp = asp;
        }

        public int getAverageId() {
            return averageId;
        }

        public void setAverageId(int averageId) {
            this.averageId = averageId;
        }

        public int getRevenueId() {
            return revenueId;
        }

        public void setRevenueId(int revenueId) {
            this.revenueId = revenueId;
        }

        public int getPercentId() {
            return percentId;
        }

        public void setPercentId(int percentId) {
            this.percentId = percentId;
        }

        public int getAspId() {
            return aspId;
        }

        public void setAspId(int aspId) {
            this.aspId = aspId;
        }
    }

    /** One state's totals over all rows: average, revenue, percent and ASP. */
    public static class CityShare {
        /**
         * Each field starts null until its setter runs.
         */
        private String average;
        private String revenue;
        private String percent;
        private String asp;

        public String getAverage() {
            return average;
        }

        public void setAverage(String average) {
            this.average = average;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getAsp() {
            return asp;
        }

        public void setAsp(String asp) {
            this.asp = asp;
        }
    }
}
