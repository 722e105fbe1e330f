/*
 * Maps a feedback reply: a message, a status and a list of FeedbackItem entries, each with
 * passenger, contact and date fields plus a nested list of SorryCardImage records. The nested
 * classes are static, so Gson builds them without an outer instance. Callers read getData, then
 * each item's getSorryCardImageList.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<FeedbackItem> data;

    /**
     * A primitive int, so a missing status reads as 0 rather than null and cannot be told apart
     * from a real 0.
     */
    @Expose
    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<FeedbackItem> getData() {
        return data;
    }

    public static class FeedbackItem {

        /**
         * Also a primitive, so it defaults to 0 when the key is absent.
         */
        @Expose
        @SerializedName("JM_PNRNO")
        private int jMPNRNO;

        /**
         * GroupHeader and DateHeader are strings sent by the server and returned unchanged.
         */
        @Expose
        @SerializedName("GroupHeader")
        private String groupHeader;

        @Expose
        @SerializedName("FeedBackDate")
        private String feedBackDate;

        @Expose
        @SerializedName("DateHeader")
        private String dateHeader;

        @Expose
        @SerializedName("CustMobileNo")
        private String custMobileNo;

        /**
         * Null when the key is absent and empty for an empty array; each element maps SCDID and
         * RelativePath.
         */
        @Expose
        @SerializedName("SorryCardImageList")
        private List<SorryCardImage> sorryCardImageList;

        @Expose
        @SerializedName("CustEmail")
        private String custEmail;

        @Expose
        @SerializedName("JM_PassengerName")
        private String jMPassengerName;

        public String getCustEmail() {
            return custEmail;
        }

        public String getCustMobileNo() {
            return custMobileNo;
        }

        public String getDateHeader() {
            return dateHeader;
        }

        public String getFeedBackDate() {
            return feedBackDate;
        }

        public String getGroupHeader() {
            return groupHeader;
        }

        public int getJMPNRNO() {
            return jMPNRNO;
        }

        public String getJMPassengerName() {
            return jMPassengerName;
        }

        public List<SorryCardImage> getSorryCardImageList() {
            return sorryCardImageList;
        }
    }

    public static class SorryCardImage {

        @SerializedName("SCDID")
        private int sCDID;

        /**
         * A path string as sent; nothing here joins it to any base.
         */
        @SerializedName("RelativePath")
        private String relativePath;

        public int getSCDID() {
            return sCDID;
        }

        public String getRelativePath() {
            return relativePath;
        }
    }
}
