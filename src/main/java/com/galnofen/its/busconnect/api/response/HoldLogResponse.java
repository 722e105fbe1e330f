/*
 * Maps a hold-log reply: a message, a status and a list of TicketHistoryItem rows with passenger,
 * route, city, agent and timing fields. isSelected is the only field with a setter, so a caller
 * can mark rows after Gson fills them. Many keys are parsed but have no getter.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HoldLogResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<TicketHistoryItem> data = null;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<TicketHistoryItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }


    public class TicketHistoryItem {

        /**
         * Timestamps such as TH_JourneyStartDate and TH_JourneyStartDateTwoMin stay as raw
         * strings; nothing here parses or compares them.
         */
        @Expose
        @SerializedName("TH_JourneyStartDateTwoMin")
        private String tHJourneyStartDateTwoMin;
        @Expose
        @SerializedName("TH_Phone1")
        private String tHPhone1;
        @Expose
        @SerializedName("TH_ToCityID")
        private Integer tHToCityID;
        @Expose
        @SerializedName("AM_AgentID")
        private Integer aMAgentID;
        @Expose
        @SerializedName("TH_JourneyStartDate")
        private String tHJourneyStartDate;
        @Expose
        @SerializedName("CM_CompanyID")
        private Integer cMCompanyID;
        @Expose
        @SerializedName("RT_Time")
        private Integer rTTime;

        /**
         * Returns the flag last set by setSelected, or else the parsed isSelected value, which is
         * false when the key was absent.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes only this row's in-memory flag; nothing here writes it back or touches other
         * rows.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Expose
        @SerializedName("isSelected")
        private boolean isSelected;

        public String getCreateDate() {
            return createDate;
        }

        @Expose
        @SerializedName("CreateDate")
        private String createDate;
        @Expose
        @SerializedName("TH_JourneyCityTime")
        private String tHJourneyCityTime;
        @Expose
        @SerializedName("TH_EmailID")
        private String tHEmailID;
        /**
         * Typed Object, so the value keeps its JSON shape: a string, a Double for a number, or
         * null.
         */
        @Expose
        @SerializedName("BUM_Agent_Number")
        private Object bUMAgentNumber;
        @Expose
        @SerializedName("FromCity")
        private String fromCity;
        @Expose
        @SerializedName("ToCity")
        private String toCity;
        @Expose
        @SerializedName("TH_PassengerName")
        private String tHPassengerName;
        @Expose
        @SerializedName("TH_FromCityID")
        private Integer tHFromCityID;
        /**
         * THL_IsActive is an Integer rather than a boolean and has no getter here.
         */
        @Expose
        @SerializedName("THL_IsActive")
        private Integer tHLIsActive;
        @Expose
        @SerializedName("AM_AgentName")
        private String aMAgentName;
        /**
         * A boxed Integer returned by getThlId; it is null when the row lacks THL_ID, so unboxing
         * it directly would throw NullPointerException.
         */
        @Expose
        @SerializedName("THL_ID")
        private Integer thlId;
        @Expose
        @SerializedName("TH_RouteID")
        private Integer tHRouteID;

        public String getTHPhone1() {
            return tHPhone1;
        }

        public String getTHJourneyStartDate() {
            return tHJourneyStartDate;
        }

        public String getTHJourneyCityTime() {
            return tHJourneyCityTime;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getToCity() {
            return toCity;
        }

        public String getTHPassengerName() {
            return tHPassengerName;
        }

        public String getAMAgentName() {
            return aMAgentName;
        }

        public Integer getThlId() {
            return thlId;
        }

    }

}
