/*
 * Parses the transfer-settings reply, whose data object holds three lists: balance and limit
 * settings, selectable branches and selectable days. Gson fills each field from the key in its
 * annotation. Callers go through getData, then getBalanceSettings, getBranchItems or
 * getTransferDays, whose names differ from the keys BalanceAndSettings, BranchList and DaysList.
 * Settings and flags arrive as boxed Integer or Double values, so any of them can be null when the
 * reply omits the key.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferSettingsResponse {
    public class BalanceSetting {

        @Expose
        @SerializedName("Balance")
        private Double balance;
        @Expose
        @SerializedName("CreditTransferLimit")
        private Double creditTransferLimit;
        @Expose
        @SerializedName("ExpenseBackDateShow")
        private Integer expenseBackDateShow;
        /**
         * Like transferDate in TransferDay, this has no getter and is set only by parsing.
         */
        @Expose
        @SerializedName("MoreThanTwoDaysTransfer")
        private Integer moreThanTwoDaysTransfer;
        @Expose
        @SerializedName("TransferToOtherBranch")
        private Integer transferToOtherBranch;

        public Double getBalance() {
            return balance;
        }

        public Double getCreditTransferLimit() {
            return creditTransferLimit;
        }

        public Integer getExpenseBackDateShow() {
            return expenseBackDateShow;
        }

        public Integer getTransferToOtherBranch() {
            return transferToOtherBranch;
        }

    }

    public class BranchItem {

        /**
         * Branch IDs arrive as strings, so comparing them with numeric IDs needs parsing first.
         */
        @Expose
        @SerializedName("BM_BranchID")
        private String bMBranchID;
        @Expose
        @SerializedName("BM_BranchName")
        private String bMBranchName;
        /**
         * Boxed Integer, so a check against a number must handle null first.
         */
        @Expose
        @SerializedName("IsSelect")
        private Integer isSelect;

        public String getBMBranchID() {
            return bMBranchID;
        }


        public String getBMBranchName() {
            return bMBranchName;
        }

        public Integer getIsSelect() {
            return isSelect;
        }
    }

    public class TransferDay {

        @Expose
        @SerializedName("DayID")
        private String dayID;
        @Expose
        @SerializedName("DaysName")
        private String daysName;
        @Expose
        @SerializedName("TransferDate")
        private String transferDate;

        public String getDayID() {
            return dayID;
        }

        public String getDaysName() {
            return daysName;
        }

    }
    public class TransferData {

        @Expose
        @SerializedName("BalanceAndSettings")
        private List<BalanceSetting> balanceAndSettings;
        @Expose
        @SerializedName("BranchList")
        private List<BranchItem> branchList;
        @Expose
        @SerializedName("DaysList")
        private List<TransferDay> daysList;

        public List<BalanceSetting> getBalanceSettings() {
            return balanceAndSettings;
        }

        public List<BranchItem> getBranchItems() {
            return branchList;
        }


        public List<TransferDay> getTransferDays() {
            return daysList;
        }

    }

    @Expose
    @SerializedName("data")
    private TransferData data;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;


    public TransferData getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }


    public Integer getStatus() {
        return status;
    }

}
