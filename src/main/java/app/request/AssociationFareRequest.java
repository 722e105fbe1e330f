/*
 * Builds the JSON body for an association-fare request: a list of fare entries plus a VerifyCall
 * string and a user id, each written under the key given by @SerializedName. The outer object gets
 * its values once, through its constructor, and has no setters. Each AssociationFareEntry starts
 * with every field null and is filled one field at a time through setters before it goes into the
 * list. Every field carries @Expose, so it is still written when Gson is set to skip fields
 * without that annotation.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssociationFareRequest {

    /**
     * The constructor stores the caller's list reference without copying it, so entries added to
     * that list afterwards still appear when the request is serialized. A null list is left out
     * under Gson's default settings rather than sent as an empty array.
     */
    @Expose
    @SerializedName("AssociationFare")
    private List<AssociationFareEntry> associationFare;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * Boxed Integer, so a null user id is left out of the JSON under Gson's default settings
     * instead of being written as 0.
     */
    @Expose
    @SerializedName("UserID")
    private Integer userID;

    public AssociationFareRequest(List<AssociationFareEntry> associationFare, String verifyCall, Integer userID) {
        this.associationFare = associationFare;
        this.verifyCall = verifyCall;
        this.userID = userID;
    }

    // Entry model
    public static class AssociationFareEntry {

        /**
         * The fare fields are boxed Doubles that start as null. Any fare whose setter is never
         * called is left out of the entry's JSON under Gson's default settings, so the output
         * holds only the fares that were filled in.
         */
        @Expose
        @SerializedName("AcSeat")
        private Double acSeat;

        @Expose
        @SerializedName("AcSleeper")
        private Double acSleeper;

        @Expose
        @SerializedName("AcSlumber")
        private Double acSlumber;

        @Expose
        @SerializedName("BusTypeID")
        private Integer busTypeID;

        @Expose
        @SerializedName("CompanyID")
        private Integer companyID;

        @Expose
        @SerializedName("FromCityID")
        private Integer fromCityID;

        /**
         * An Integer rather than a boolean, so it is written as a JSON number, not as true or
         * false.
         */
        @Expose
        @SerializedName("IsActive")
        private Integer isActive;

        @Expose
        @SerializedName("NonAcSeat")
        private Double nonAcSeat;

        @Expose
        @SerializedName("NonAcSleeper")
        private Double nonAcSleeper;

        @Expose
        @SerializedName("NonAcSlumber")
        private Double nonAcSlumber;

        @Expose
        @SerializedName("RouteID")
        private Integer routeID;

        @Expose
        @SerializedName("RouteTimeID")
        private Integer routeTimeID;

        @Expose
        @SerializedName("ToCityID")
        private Integer toCityID;

        // Setter methods
        public void setAcSeat(Double acSeat) { this.acSeat = acSeat; }
        public void setAcSleeper(Double acSleeper) { this.acSleeper = acSleeper; }
        public void setAcSlumber(Double acSlumber) { this.acSlumber = acSlumber; }
        public void setBusTypeId(Integer busTypeID) { this.busTypeID = busTypeID; }
        public void setCompanyId(Integer companyID) { this.companyID = companyID; }
        public void setFromCityId(Integer fromCityID) { this.fromCityID = fromCityID; }
        public void setIsActive(Integer isActive) { this.isActive = isActive; }
        public void setNonAcSeat(Double nonAcSeat) { this.nonAcSeat = nonAcSeat; }
        public void setNonAcSleeper(Double nonAcSleeper) { this.nonAcSleeper = nonAcSleeper; }
        public void setNonAcSlumber(Double nonAcSlumber) { this.nonAcSlumber = nonAcSlumber; }
        public void setRouteId(Integer routeID) { this.routeID = routeID; }
        public void setRouteTimeId(Integer routeTimeID) { this.routeTimeID = routeTimeID; }
        public void setToCityId(Integer toCityID) { this.toCityID = toCityID; }
    }

}
