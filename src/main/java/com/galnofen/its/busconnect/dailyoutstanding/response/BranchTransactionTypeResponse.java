/*
 * Holds Gson's parsed form of a JSON reply listing branch ledger rows. The outer object has
 * message and status text and a data object whose "AllBranch_TransactionType" key fills the list
 * of BranchTransactionType rows. Each row holds an amount and the opening and closing balances as
 * boxed Doubles, and date range, type, collection date, detail id, user and company ids as text.
 * Callers read getData().getItems(), and any level may be null when its key is missing.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchTransactionTypeResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private BranchTransactionTypeData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public BranchTransactionTypeData getData() {
        return data;
    }

    public class BranchTransactionTypeData {

        @Expose
        @SerializedName(value = "AllBranch_TransactionType")
        private List<BranchTransactionType> allBranchTransactionType;
        public List<BranchTransactionType> getItems() {
            return allBranchTransactionType;
        }
    }

    public class BranchTransactionType {

        /**
         * Boxed, as are both balances below, so each is null when its key is absent rather than
         * 0.0.
         */
        @Expose
        @SerializedName(value = "OSAL_Amount")
        private Double oSALAmount;
        @Expose
        @SerializedName(value = "DateRange")
        private String dateRange;
        @Expose
        @SerializedName(value = "OSAL_ClosingBalance")
        private Double oSALClosingBalance;
        @Expose
        @SerializedName(value = "OSAL_OpeningBalance")
        private Double oSALOpeningBalance;
        @Expose
        @SerializedName(value = "UserType")
        private String userType;
        /**
         * The key is spelled "TransctionType" and must stay exactly so to match the JSON.
         */
        @Expose
        @SerializedName(value = "TransctionType")
        private String transctionType;
        @Expose
        @SerializedName(value = "CollectionDate")
        private String collectionDate;
        @Expose
        @SerializedName(value = "DetailID")
        private String detailID;
        /**
         * A separate key from "TransctionType" above; the two are stored in different fields.
         */
        @Expose
        @SerializedName(value = "OSAL_TransctionType")
        private String oSALTransctionType;

        @Expose
        @SerializedName(value = "CM_CompanyID")
        private String cMCompanyID;
        @Expose
        @SerializedName(value = "UserID")
        private String userID;
        @Expose
        @SerializedName(value = "OSAL_UserID")
        private String oSALUserID;

        public Double getOSALAmount() {
            return oSALAmount;
        }

        public Double getOSALClosingBalance() {
            return oSALClosingBalance;
        }

        public Double getOSALOpeningBalance() {
            return oSALOpeningBalance;
        }

        public String getUserType() {
            return userType;
        }

        public String getCollectionDate() {
            return collectionDate;
        }

        public String getDetailId() {
            return detailID;
        }

        /**
         * Returns the "OSAL_TransctionType" value, not the "TransctionType" one, despite the
         * similar name.
         */
        public String getTransactionType() {
            return oSALTransctionType;
        }

        /**
         * Differs from getTransactionType above by one letter and returns the plain
         * "TransctionType" key's value.
         */
        public String getTransctionType() {
            return transctionType;
        }
    }


}
