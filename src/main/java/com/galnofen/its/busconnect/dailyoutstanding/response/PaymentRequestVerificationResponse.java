/*
 * Holds Gson's parsed form of a verification reply: message and status text plus a data object
 * whose "Verification" key fills a list of entries. Each entry holds one "ReturnMsg" string.
 * Callers read getData().getItems() and then each entry's getReturnMsg(), and any level may be
 * null when its key is missing.
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRequestVerificationResponse {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private VerificationData data;

    public String getMessage() {
        return message;
    }
    public String getStatus() {
        return status;
    }
    public VerificationData getData() {
        return data;
    }

    public class VerificationData {

        @Expose
        @SerializedName(value = "Verification")
        private List<VerificationMessage> verification;
        /**
         * Returns this same list, which is null if "Verification" is absent and empty if the
         * server sends an empty array.
         */
        public List<VerificationMessage> getItems() {
            return verification;
        }
    }
    public class VerificationMessage {

        @Expose
        @SerializedName(value = "ReturnMsg")
        private String returnMsg;
        public String getReturnMsg() {
            return returnMsg;
        }
    }
}
