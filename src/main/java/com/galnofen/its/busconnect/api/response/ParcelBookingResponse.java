package com.galnofen.its.busconnect.api.response;

import java.util.List;
import m6.a_2;
import m6.c_2;

/**
 * Response wrapper for parcel bookings. data starts as null and no setter exists, so callers must
 * check for null before iterating.
 */
public class ParcelBookingResponse {

        @c_2("data")
        @a_2
        private List<ParcelBooking> data = null;
        @c_2("message")
        @a_2
        private String message;
        @c_2("status")
        @a_2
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
         * Every field is a String, including TotalCharge and quantity; callers must parse them and
         * handle text that is not a number.
         */
        public class ParcelBooking {
            @c_2("BookingTypeName")
            @a_2
            private String bookingTypeName;
            @c_2("GRN_No")
            @a_2
            private String grnNo;
            @c_2("ReceiverName")
            @a_2
            private String receiverName;
            @c_2("ReceiverNo")
            @a_2
            private String receiverNo;
            @c_2("SenderName")
            @a_2
            private String senderName;
            @c_2("SenderNo")
            @a_2
            private String senderNo;
            @c_2("TotalCharge")
            @a_2
            private String totalCharge;
            @c_2("TotalQuentity")
            @a_2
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
        /**
         * The key and field keep the spelling TotalQuentity while this getter uses
         * getTotalQuantity; search for both spellings when tracing the value.
         */
        public String getTotalQuantity() {
            return totalQuentity;
        }
    }
}
