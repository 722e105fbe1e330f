/*
 * Holds the decoded state list reply: a status, a message and rows with state id, code and name
 * plus a country id, an operator count and an active flag. Unlike most responses here, no field
 * carries @Expose, and the numeric fields are primitive ints.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListResponse {

    @SerializedName("data")
    private List<StateItem> data;

    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so a reply without a status key decodes as 0 rather than null.
     */
    @SerializedName("status")
    private int status;

    public List<StateItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class StateItem {

        /**
         * These primitive ints default to 0 when their keys are absent; they have no accessors, so
         * only the state id and name can be reached from outside.
         */
        @SerializedName("CM_CountryID")
        private int cMCountryID;

        @SerializedName("OperatorCount")
        private int operatorCount;

        @SerializedName("SM_IsActive")
        private int sMIsActive;

        @SerializedName("SM_StateCode")
        private String sMStateCode;

        @SerializedName("SM_StateID")
        private String sMStateID;

        @SerializedName("SM_StateName")
        private String sMStateName;

        public String getSMStateID() {
            return sMStateID;
        }

        public String getSMStateName() {
            return sMStateName;
        }

        /**
         * Setters let code fill or change a row's id and name directly, apart from JSON decoding.
         */
        public void setSMStateID(String str) {
            this.sMStateID = str;
        }

        public void setSMStateName(String str) {
            this.sMStateName = str;
        }
    }
}
