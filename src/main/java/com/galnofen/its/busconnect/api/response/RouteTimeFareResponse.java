/*
 * Carries a fare reply from Gson to callers. The envelope holds the status, the message and the
 * list of SeatFare rows, and each row pairs text fares and Double MFL_ values with route and city
 * identifiers. Each row also keeps three unannotated int checkbox values with setters of their
 * own, and the fare text setters let a row be edited in place.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for seat availability, with one SeatFare per data entry. Gson leaves data null when the
 * "data" key is absent, so check for null before iterating.
 */
public class RouteTimeFareResponse
{
    @Expose
    @SerializedName("data")
    private List<SeatFare> data = null;
    /**
     * Boxed, so a missing or null "status" stays null. Unboxing it in a comparison such as status
     * == 1 then throws NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public List<SeatFare> getData() {
        return data;
    }


    /**
     * Returns the top-level message, which is separate from each row's FareCaption.
     */
    public String getMessage() {return message;}

    public Integer getStatus() {
        return status;
    }



    /**
     * One fare row. The fare strings keep the server's text as sent, while the MFL_ values are
     * Double and stay null when absent.
     */
    public class SeatFare {

        /**
         * With no initializer, a new row reads 0 here until a setter or a matching JSON key
         * supplies a value.
         */
        public int getCheckBoxIsAct() {
            return CheckBoxIsAct;
        }

        public void setCheckBoxIsAct(int checkBoxIsAct) {
            CheckBoxIsAct = checkBoxIsAct;
        }

        public int getCheckBoxIsSet() {
            return CheckBoxIsSet;
        }

        public void setCheckBoxIsSet(int checkBoxIsSet) {
            CheckBoxIsSet = checkBoxIsSet;
        }


        private int CheckBoxIsAct;

        private int CheckBoxIsSet;


        private int CheckBoxStatus;

        public int getCheckBoxStatus() {
            return CheckBoxStatus;
        }

        /**
         * Writes only this row, and the other SeatFare objects in the list keep their own status.
         */
        public void setCheckBoxStatus(int checkBoxStatus) {
            CheckBoxStatus = checkBoxStatus;
        }


        /**
         * AC fare texts. A value like "450" stays a String, so arithmetic needs parsing first; for
         * example, Double.parseDouble("450") gives 450.0.
         */
        @Expose
        @SerializedName("AcSeat")
        private String acSeat;
        @Expose
        @SerializedName("AcSlmb")
        private String acSlmb;
        @Expose
        @SerializedName("AcSLP")
        private String acSLP;

        /**
         * Non-AC counterparts of the AC fare texts above, with the same String handling.
         */
        @Expose
        @SerializedName("NonAcSeat")
        private String nonAcSeat;
        @Expose
        @SerializedName("NonAcSlmb")
        private String nonAcSlmb;
        @Expose
        @SerializedName("NonAcSLP")
        private String nonAcSLP;

        /**
         * A JSON number such as 450 becomes 450.0. An absent key leaves null, not 0.0.
         */
        @Expose
        @SerializedName("MFL_AcSlp")
        private Double MFL_AcSlp;
        /**
         * Same Double mapping as MFL_AcSlp, with one value for each AC and non-AC Seat, Slmb and
         * Slp column.
         */
        @Expose
        @SerializedName("MFL_AcSeat")
        private Double MFL_AcSeat;
        @Expose
        @SerializedName("MFL_AcSlmb")
        private Double MFL_AcSlmb;
        @Expose
        @SerializedName("MFL_NonAcSlp")
        private Double MFL_NonAcSlp;
        @Expose
        @SerializedName("MFL_NonAcSeat")
        private Double MFL_NonAcSeat;
        @Expose
        @SerializedName("MFL_NonAcSlmb")
        private Double MFL_NonAcSlmb;
        @Expose
        @SerializedName("FareCaption")
        private String FareCaption;

        /**
         * Integer here, while RouteSchedule carries RouteID as a String. Matching the two needs a
         * conversion, for example "12" to 12.
         */
        @Expose
        @SerializedName("RouteID")
        private Integer routeID;
        /**
         * Boxed like RouteID, as is CompanyID below, so an absent key stays null rather than 0.
         */
        @Expose
        @SerializedName("RouteTimeID")
        private Integer routeTimeID;

        @Expose
        @SerializedName("CompanyID")
        private Integer companyID;
        @Expose
        @SerializedName("RouteName")
        private String routeName;

        @Expose
        @SerializedName("FromCity")
        private String fromCity;
        @Expose
        @SerializedName("ToCity")
        private String toCity;
        /**
         * City IDs are Strings while RouteID is an Integer, so comparing a city ID with a number
         * needs a conversion such as Integer.parseInt("7").
         */
        @Expose
        @SerializedName("FromCityID")
        private String fromCityID;
        @Expose
        @SerializedName("ToCityID")
        private String toCityID;


        public String getAcSLP() {
            return acSLP;
        }

        /**
         * Replaces the text on this row only, and the matching MFL_ value is left unchanged.
         */
        public void setAcSLP(String acSLP) {
            this.acSLP = acSLP;
        }

        public String getAcSeat() {
            return acSeat;
        }

        public void setAcSeat(String acSeat) {
            this.acSeat = acSeat;
        }

        public String getAcSlmb() {
            return acSlmb;
        }

        public void setAcSlmb(String acSlmb) {
            this.acSlmb = acSlmb;
        }

        public Integer getCompanyID() {
            return companyID;
        }

        /**
         * Returns the caption text as sent, or null when FareCaption is absent.
         */
        public String getFareCaption() {
            return FareCaption;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getFromCityID() {
            return fromCityID;
        }

        /**
         * These getters return the boxed value as parsed. Assigning one to a double, as in double
         * d = row.getMFLAcSeat(), throws NullPointerException when the key was absent.
         */
        public Double getMFLAcSeat() {
            return MFL_AcSeat;
        }

        public Double getMFLAcSlmb() {
            return MFL_AcSlmb;
        }

        public Double getMFLAcSlp() {
            return MFL_AcSlp;
        }

        public Double getMFLNonAcSeat() {
            return MFL_NonAcSeat;
        }

        public Double getMFLNonAcSlmb() {
            return MFL_NonAcSlmb;
        }

        public Double getMFLNonAcSlp() {
            return MFL_NonAcSlp;
        }

        public String getNonAcSLP() {
            return nonAcSLP;
        }

        public void setNonAcSLP(String nonAcSLP) {
            this.nonAcSLP = nonAcSLP;
        }

        public String getNonAcSeat() {
            return nonAcSeat;
        }

        public void setNonAcSeat(String nonAcSeat) {
            this.nonAcSeat = nonAcSeat;
        }

        public String getNonAcSlmb() {
            return nonAcSlmb;
        }

        public void setNonAcSlmb(String nonAcSlmb) {
            this.nonAcSlmb = nonAcSlmb;
        }

        /**
         * Null when RouteID was absent. Compare with equals, since == on two Integer objects above
         * 127 can be false even for equal values.
         */
        public Integer getRouteID() {
            return routeID;
        }

        public String getRouteName() {
            return routeName;
        }

        /**
         * Null when RouteTimeID was absent, so check it before unboxing into an int.
         */
        public Integer getRouteTimeID() {
            return routeTimeID;
        }

        public String getToCity() {
            return toCity;
        }

        /**
         * Returns the ID as text, such as "7", not as a number.
         */
        public String getToCityID() {
            return toCityID;
        }


    }

}
