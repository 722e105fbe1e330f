/*
 * Maps a daily luggage report reply to an envelope of status and message plus a list of
 * LuggageItem rows. No field here carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would fill nothing, while a default Gson fills every field.
 * Counts and amounts use primitive int and double, so a missing key reads as 0 or 0.0 rather than
 * null, and its absence cannot be told apart from a real zero. Both classes override toString, and
 * the outer one prints the whole list through each item's toString.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuggageReportResponse {

        /**
         * Primitive, so an absent or null status leaves 0; a check such as status == 1 then gets
         * false rather than throwing NullPointerException.
         */
        @SerializedName("status")
        private int status;
        /**
         * It has no initialiser and is null when the key is missing, even though status is never
         * null.
         */
        @SerializedName("data")
        private List<LuggageItem> data;
        @SerializedName("message")
        private String message;


        public List<LuggageItem> getData() {
            return data;
        }


        public String getMessage() {
            return message;
        }


        public int getStatus() {
            return status;
        }


        @Override
        public String toString() {
            // The list is concatenated through List.toString, which calls LuggageItem.toString on
            // each element, so one call can build a long string for a large report; a null list
            // prints as null.
            return
                "GetBusWiseDailyLuggageDetailsReportResponse{" +
                "data = '" + data + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
        }

    public class LuggageItem{

        @SerializedName("BM_BusNo")
        private String bMBusNo;

        @SerializedName("CM_CompanyName")
        private String cMCompanyName;

        @SerializedName("DateRange")
        private String dateRange;

        @SerializedName("FromCityName")
        private String fromCityName;

        /**
         * An int, so a fractional JSON value such as 12.5 or a non-numeric string under this key
         * makes Gson reject the whole response.
         */
        @SerializedName("GRN_No")
        private int gRNNo;

        @SerializedName("Header")
        private String header;

        @SerializedName("ItemName")
        private String itemName;

        /**
         * Charges are primitive doubles, so they default to 0.0 and can be summed without null
         * checks; for example, 100.0 freight plus 20.0 loading plus 0.0 local transport gives
         * 120.0. Nothing here checks PBM_TotalAmount against such a sum.
         */
        @SerializedName("PBM_FreightAmount")
        private double pBMFreightAmount;

        @SerializedName("PBM_LoadingCharge")
        private double pBMLoadingCharge;

        @SerializedName("PBM_LocalTransportationCharge")
        private double pBMLocalTransportationCharge;

        @SerializedName("PBM_ReceiverName")
        private String pBMReceiverName;

        @SerializedName("PBM_ReceiverNo")
        private String pBMReceiverNo;

        @SerializedName("PBM_SenderName")
        private String pBMSenderName;

        @SerializedName("PBM_SenderNo")
        private String pBMSenderNo;

        @SerializedName("PBM_ToBranchName")
        private String pBMToBranchName;

        @SerializedName("PBM_TotalAmount")
        private double pBMTotalAmount;

        /**
         * The annotation string must match the server's key letter for letter, Quentity included;
         * any other spelling leaves this field at 0.
         */
        @SerializedName("PBM_TotalQuentity")
        private int pBMTotalQuentity;

        @SerializedName("PBT_TypeName")
        private String pBTTypeName;

        @SerializedName("PrintBy")
        private String printBy;

        @SerializedName("ToCityName")
        private String toCityName;

        @SerializedName("WB_NO")
        private String wBNO;

        public String getCMCompanyName() {
            return cMCompanyName;
        }

        public String getDateRange() {
            return dateRange;
        }

        public String getHeader() {
            return header;
        }

        public String getItemName() {
            return itemName;
        }

        public double getPBMFreightAmount() {
            return pBMFreightAmount;
        }

        public double getPBMLoadingCharge() {
            return pBMLoadingCharge;
        }

        public double getPBMLocalTransportationCharge() {
            return pBMLocalTransportationCharge;
        }

        public String getPBMReceiverName() {
            return pBMReceiverName;
        }

        public String getPBMReceiverNo() {
            return pBMReceiverNo;
        }

        public String getPBMSenderName() {
            return pBMSenderName;
        }

        public String getPBMSenderNo() {
            return pBMSenderNo;
        }

        public String getPBMToBranchName() {
            return pBMToBranchName;
        }

        public double getPBMTotalAmount() {
            return pBMTotalAmount;
        }

        public int getPBMTotalQuentity() {
            return pBMTotalQuentity;
        }

        public String getPBTTypeName() {
            return pBTTypeName;
        }

        public String getPrintBy() {
            return printBy;
        }

        public String getToCityName() {
            return toCityName;
        }

        public String getWBNO() {
            return wBNO;
        }


        /**
         * Prints every field, including bMBusNo, fromCityName and gRNNo, which have no getter, so
         * in this class toString is the only member that exposes those three.
         */
        @Override
        public String toString() {
            return
                "DataItem{" +
                "fromCityName = '" + fromCityName + '\'' +
                ",pBM_SenderNo = '" + pBMSenderNo + '\'' +
                ",pBM_ToBranchName = '" + pBMToBranchName + '\'' +
                ",cM_CompanyName = '" + cMCompanyName + '\'' +
                ",pBM_TotalQuentity = '" + pBMTotalQuentity + '\'' +
                ",pBM_SenderName = '" + pBMSenderName + '\'' +
                ",pBM_FreightAmount = '" + pBMFreightAmount + '\'' +
                ",gRN_No = '" + gRNNo + '\'' +
                ",bM_BusNo = '" + bMBusNo + '\'' +
                ",dateRange = '" + dateRange + '\'' +
                ",printBy = '" + printBy + '\'' +
                ",toCityName = '" + toCityName + '\'' +
                ",pBM_TotalAmount = '" + pBMTotalAmount + '\'' +
                ",header = '" + header + '\'' +
                ",itemName = '" + itemName + '\'' +
                ",pBM_ReceiverNo = '" + pBMReceiverNo + '\'' +
                ",wB_NO = '" + wBNO + '\'' +
                ",pBM_ReceiverName = '" + pBMReceiverName + '\'' +
                ",pBM_LocalTransportationCharge = '" + pBMLocalTransportationCharge + '\'' +
                ",pBT_TypeName = '" + pBTTypeName + '\'' +
                ",pBM_LoadingCharge = '" + pBMLoadingCharge + '\'' +
                "}";
        }
    }

}
