/*
 * Holds the decoded bus category list reply: a status, a message and rows giving a category name,
 * its id and a row count, all three as Strings. Gson fills fields by their SerializedName keys and
 * leaves missing ones null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusCategoryListResponse {

    @Expose
    @SerializedName("data")
    private List<BusCategoryItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<BusCategoryItem> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing
     * BusCategoryListResponse; noOfRow stays text and is never converted to a number here.
     */
    public class BusCategoryItem {
        @Expose
        @SerializedName("BusCategory")
        private String busCategory;

        @Expose
        @SerializedName("CategoryID")
        private String categoryID;

        @Expose
        @SerializedName("NoOfRow")
        private String noOfRow;

        public BusCategoryItem() {
        }

        public String getBusCategory() {
            return this.busCategory;
        }

        public String getCategoryID() {
            return this.categoryID;
        }

        public String getNoOfRow() {
            return this.noOfRow;
        }
    }
}
