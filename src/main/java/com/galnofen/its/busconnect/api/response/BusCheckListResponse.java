/*
 * Maps a bus check reply in which data wraps a BusCheckList array and each element carries only a
 * return message, with the top-level status kept as a string.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusCheckListResponse {

    /**
     * A String, unlike the Integer status of most sibling responses, so compare it as text.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Reaching a message takes getData().getBusCheckList().get(i).getReturnMsg(), and each step
     * may be null or empty, so check every level.
     */
    @Expose
    @SerializedName("data")
    private BusCheckListData data;

    public BusCheckListData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public class BusCheckListData {

        @Expose
        @SerializedName("BusCheckList")
        private List<BusCheckItem> busCheckList;

        public List<BusCheckItem> getBusCheckList() {
            return busCheckList;
        }
    }

    public class BusCheckItem {

        public String getReturnMsg() {
            return returnMsg;
        }

        @Expose
        @SerializedName("ReturnMsg")
        private String returnMsg;

    }
}
