/*
 * Maps a phone booking amount reply into an int status and a list of per-PNR results, each with
 * its own Message, Status and PNRNO. Only the two statuses and the list have getters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhoneBookingAmountUpdateResponse {

    @SerializedName("data")
    private List<PnrStatus> data;
    /**
     * Primitive int, so a missing "status" reads as 0, not null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public List<PnrStatus> getData() {
        return data;
    }

    public static class PnrStatus {

        @SerializedName("Message")
        private String message;
        @SerializedName("Status")
        private int status;
        /**
         * An int, so a PNRNO above 2147483647 makes parsing fail.
         */
        @SerializedName("PNRNO")
        private int pNRNO;

        public int getStatus() {
            return status;
        }

    }
}
