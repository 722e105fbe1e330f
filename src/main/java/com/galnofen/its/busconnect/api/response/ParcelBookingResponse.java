/*
 * Holds a parcel booking list reply: status and message plus ParcelBooking records under "data".
 * Each record names the sender, receiver, booking type, GRN number, charge and quantity. Every
 * record value is bound by @SerializedName as a string, charge and quantity included, so any
 * arithmetic needs parsing by the caller.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParcelBookingResponse {

        @SerializedName("data")
        @Expose
        private List<ParcelBooking> data = null;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("status")
        @Expose
        private Integer status;

        public List<ParcelBooking> getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public Integer getStatus() {
            return status;
        }

        /**
         * Non-static inner class, so constructing one directly needs a ParcelBookingResponse
         * instance.
         */
        public class ParcelBooking {
            @SerializedName("BookingTypeName")
            @Expose
            private String bookingTypeName;
            @SerializedName("GRN_No")
            @Expose
            private String grnNo;
            @SerializedName("ReceiverName")
            @Expose
            private String receiverName;
            @SerializedName("ReceiverNo")
            @Expose
            private String receiverNo;
            @SerializedName("SenderName")
            @Expose
            private String senderName;
            @SerializedName("SenderNo")
            @Expose
            private String senderNo;
            /**
             * Charge and quantity stay as text, and an absent key leaves them null.
             */
            @SerializedName("TotalCharge")
            @Expose
            private String totalCharge;
            /**
             * The JSON key is spelled TotalQuentity and must stay that way to bind.
             * getTotalQuantity exposes it under the usual spelling.
             */
            @SerializedName("TotalQuentity")
            @Expose
            private String totalQuentity;

            public String getBookingTypeName() {
                return bookingTypeName;
            }

        public String getGrnNo() {
            return grnNo;
        }
        public String getReceiverName() {
            return receiverName;
        }
        public String getReceiverNo() {
            return receiverNo;
        }
        public String getSenderName() {
            return senderName;
        }
        public String getSenderNo() {
            return senderNo;
        }

        public String getTotalCharge() {
            return totalCharge;
        }
        public String getTotalQuantity() {
            return totalQuentity;
        }
    }
}
