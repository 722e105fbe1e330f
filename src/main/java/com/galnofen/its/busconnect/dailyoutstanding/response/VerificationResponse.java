/*
 * Gson model for the verification reply. Under data, a Verification array becomes a list of items,
 * each giving a user id, user name, user type, city name, print-by text and a Double total
 * balance. Callers read getData().getVerification() and then the item getters, handling null at
 * any level.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerificationResponse {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private VerificationData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VerificationData getData() {
        return data;
    }

    public class VerificationData {
        @SerializedName("Verification")
        @Expose
        private List<VerificationItem> verification;

        /**
         * Unlike the other response classes, this list getter is named getVerification, not
         * getItems.
         */
        public List<VerificationItem> getVerification() {
            return verification;
        }
    }

    public class VerificationItem {
        @SerializedName("CM_CityName")
        @Expose
        private String cMCityName;

        @SerializedName("PrintBy")
        @Expose
        private String printBy;

        /**
         * Boxed Double, so a missing TotalBalance is null rather than 0.0 and must be checked
         * before unboxing.
         */
        @SerializedName("TotalBalance")
        @Expose
        private Double totalBalance;

        @SerializedName("UserID")
        @Expose
        private String userID;

        @SerializedName("UserName")
        @Expose
        private String userName;

        @SerializedName("UserType")
        @Expose
        private String userType;

        public String getCMCityName() {
            return cMCityName;
        }

        public Double getTotalBalance() {
            return totalBalance;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }
    }
}
