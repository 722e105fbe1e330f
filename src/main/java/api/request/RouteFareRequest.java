/*
 * Describes a Gson-serialized JSON body for route fares: a route id, a fare type and a date
 * string, plus three lists. The outer values are fixed by the constructor. RouteMatrixEntry
 * objects are created empty and filled by setters before the caller places them in
 * routeMatrixList. Keys come from @SerializedName, and every scalar is sent as a JSON string.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteFareRequest {

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("RM_RouteID")
    private String rMRouteID;

    @Expose
    @SerializedName("RT_FareType")
    private String rTFareType;

    @Expose
    @SerializedName("MultipleDate")
    private String multipleDate;

    /**
     * RouteTimeList and DaywiseFare are plain lists of strings, written as JSON arrays such as
     * ["3","7"]. Under Gson defaults a null list is omitted, and an empty one becomes [].
     */
    @Expose
    @SerializedName("RouteTimeList")
    private List<String> routeTimeList;

    @Expose
    @SerializedName("RouteMatrixList")
    private List<RouteMatrixEntry> routeMatrixList;

    @Expose
    @SerializedName("DaywiseFare")
    private List<String> daywiseFare;

    /**
     * The parameters are positional. Passing daywiseFare where routeTimeList belongs compiles
     * without error and silently swaps the two arrays in the JSON.
     */
    public RouteFareRequest(String verifyCall, String rMRouteID, String rTFareType,
                            String multipleDate, List<String> routeTimeList,
                            List<RouteMatrixEntry> routeMatrixList, List<String> daywiseFare) {

        this.verifyCall = verifyCall;
        this.rMRouteID = rMRouteID;
        this.rTFareType = rTFareType;
        this.multipleDate = multipleDate;
        // The lists are stored by reference, not copied, so later edits by the caller change what
        // gets serialized.
        this.routeTimeList = routeTimeList;
        this.routeMatrixList = routeMatrixList;
        this.daywiseFare = daywiseFare;
    }

    // ------------------------
    // Inner Model Class
    // ------------------------
    public static class RouteMatrixEntry {

        /**
         * One element of RouteMatrixList, with an implicit no-argument constructor and setters
         * only, so unset fields remain null. Its RM_RouteID is separate from the outer RM_RouteID
         * and is not filled from it.
         */
        @Expose
        @SerializedName("RM_RouteID")
        private String rMRouteID;

        @Expose
        @SerializedName("RM_RouteMatrixID")
        private String rMRouteMatrixID;

        /**
         * The Ac and NonAc SLP, Seat and Slmb values are six independent strings. Nothing here
         * checks that they are numbers.
         */
        @Expose
        @SerializedName("RTM_AcSLP")
        private String rTMAcSLP;

        @Expose
        @SerializedName("RTM_AcSeat")
        private String rTMAcSeat;

        @Expose
        @SerializedName("RTM_AcSlmb")
        private String rTMAcSlmb;

        @Expose
        @SerializedName("RTM_FromCityID")
        private String rTMFromCityID;

        @Expose
        @SerializedName("RTM_IsActive")
        private String rTMIsActive;

        @Expose
        @SerializedName("RTM_NonAcSLP")
        private String rTMNonAcSLP;

        @Expose
        @SerializedName("RTM_NonAcSeat")
        private String rTMNonAcSeat;

        @Expose
        @SerializedName("RTM_NonAcSlmb")
        private String rTMNonAcSlmb;

        @Expose
        @SerializedName("RTM_RouteTimeMatrixID")
        private String rTMRouteTimeMatrixID;

        @Expose
        @SerializedName("RTM_ToCityID")
        private String rTMToCityID;

        // ===== Setters =====
        public void setRMRouteID(String rMRouteID) {
            // Setters assign without validation and return void, so each value must be set in its
            // own statement.
            this.rMRouteID = rMRouteID;
        }

        public void setRMRouteMatrixID(String rMRouteMatrixID) {
            this.rMRouteMatrixID = rMRouteMatrixID;
        }

        public void setRTMAcSLP(String rTMAcSLP) {
            this.rTMAcSLP = rTMAcSLP;
        }

        public void setRTMAcSeat(String rTMAcSeat) {
            this.rTMAcSeat = rTMAcSeat;
        }

        public void setRTMAcSlmb(String rTMAcSlmb) {
            this.rTMAcSlmb = rTMAcSlmb;
        }

        public void setRTMFromCityID(String rTMFromCityID) {
            this.rTMFromCityID = rTMFromCityID;
        }

        public void setRTMIsActive(String rTMIsActive) {
            this.rTMIsActive = rTMIsActive;
        }

        public void setRTMNonAcSLP(String rTMNonAcSLP) {
            this.rTMNonAcSLP = rTMNonAcSLP;
        }

        public void setRTMNonAcSeat(String rTMNonAcSeat) {
            this.rTMNonAcSeat = rTMNonAcSeat;
        }

        public void setRTMNonAcSlmb(String rTMNonAcSlmb) {
            this.rTMNonAcSlmb = rTMNonAcSlmb;
        }

        public void setRTMRouteTimeMatrixID(String rTMRouteTimeMatrixID) {
            this.rTMRouteTimeMatrixID = rTMRouteTimeMatrixID;
        }

        public void setRTMToCityID(String rTMToCityID) {
            this.rTMToCityID = rTMToCityID;
        }
    }
}
