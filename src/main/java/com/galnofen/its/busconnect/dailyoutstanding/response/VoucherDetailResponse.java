/*
 * Gson model for the voucher detail reply. Under data, a VoucherDetail array becomes a list of
 * items, each holding a single RerurnMsg string. Callers read it through getData().getItems() and
 * then getRerurnMsg().
 */
package com.galnofen.its.busconnect.dailyoutstanding.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherDetailResponse {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private VoucherDetailData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VoucherDetailData getData() {
        return data;
    }

    public class VoucherDetailData {
        @Expose
        @SerializedName("VoucherDetail")
        private List<VoucherDetailItem> voucherDetail;

        public List<VoucherDetailItem> getItems() {
            return voucherDetail;
        }
    }

    public class VoucherDetailItem {
        /**
         * Filled only when the JSON key is spelled exactly RerurnMsg; otherwise the field stays
         * null.
         */
        @Expose
        @SerializedName("RerurnMsg")
        private String rerurnMsg;

        public String getRerurnMsg() {
            return rerurnMsg;
        }
    }
}
