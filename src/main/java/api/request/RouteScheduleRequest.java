/*
 * Carries the settings of one route schedule as a Gson-serialized JSON body, using the
 * @SerializedName keys. Every value is supplied through one long positional constructor, and there
 * are no setters or getters. Once built, an instance stays fixed except for the contents of its
 * two lists. Apart from those lists, every field is a string, so times, dates, flags, allowances
 * and kilometres go out as quoted text exactly as the caller formatted them. The lists become JSON
 * arrays, one of Amenity objects and one of city id strings.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelLookupResponse;

import java.util.List;

/**
 * Request model for a route schedule.
 */
public class RouteScheduleRequest {

    /**
     * Passed through unchanged under key VerifyCall, as in the other request classes here.
     */
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * FromCityID and ToCityID are adjacent String parameters. Swapping them compiles without error
     * and swaps the two ids in the JSON.
     */
    @Expose
    @SerializedName("FromCityID")
    private String fromCityID;

    @Expose
    @SerializedName("ToCityID")
    private String toCityID;

    @Expose
    @SerializedName("RM_RouteID")
    private String rMRouteID;

    @Expose
    @SerializedName("RT_RouteTimeID")
    private String rTRouteTimeID;

    /**
     * Hours, Minutes and AMPM are three separate keys, and the class neither combines nor checks
     * them. For example, "9", "30" and "PM" go out as three strings, and a value like "21" for
     * Hours is sent unchanged.
     */
    @Expose
    @SerializedName("Hours")
    private String hours;

    @Expose
    @SerializedName("Minutes")
    private String minutes;

    @Expose
    @SerializedName("AMPM")
    private String aMPM;

    /**
     * Route_EndTime is a single string independent of Hours, Minutes and AMPM, and nothing derives
     * one from the other.
     */
    @Expose
    @SerializedName("Route_EndTime")
    private String routeEndTime;

    /**
     * FromDate and ToDate are plain strings, and their order is not checked. A ToDate earlier than
     * FromDate is sent as given.
     */
    @Expose
    @SerializedName("FromDate")
    private String fromDate;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    /**
     * RouteNameDisplay and RouteNameDisplayAPI are set separately. Neither is derived from the
     * other or from the city ids.
     */
    @Expose
    @SerializedName("RouteNameDisplay")
    private String routeNameDisplay;

    @Expose
    @SerializedName("RouteNameDisplayAPI")
    private String routeNameDisplayAPI;

    /**
     * The bus category, bus type, arrangement and SC_ID values are passed through as given, with
     * no lookup or check in this class.
     */
    @Expose
    @SerializedName("BCM_BusCategoryID")
    private String bCMBusCategoryID;

    @Expose
    @SerializedName("BTM_BusTypeID")
    private String bTMBusTypeID;

    @Expose
    @SerializedName("CSAM_CompanyArrangementID")
    private String cSAMCompanyArrangementID;

    @Expose
    @SerializedName("SC_ID")
    private String sCID;

    /**
     * RM_RouteCat and RM_RouteCategory are two distinct keys that take separate constructor
     * arguments, so each must be supplied on its own.
     */
    @Expose
    @SerializedName("RM_RouteCat")
    private String rMRouteCat;

    @Expose
    @SerializedName("RM_RouteCategory")
    private String rMRouteCategory;

    /**
     * There are four display-time strings, for General, API, B2C and AgentLogin. They follow this
     * order in both the fields and the constructor.
     */
    @Expose
    @SerializedName("DisplayTimeGeneral")
    private String displayTimeGeneral;

    @Expose
    @SerializedName("DisplayTimeAPI")
    private String displayTimeAPI;

    @Expose
    @SerializedName("DisplayTimeB2C")
    private String displayTimeB2C;

    @Expose
    @SerializedName("DisplayTimeAgentLogin")
    private String displayTimeAgentLogin;

    /**
     * ApplyMainRouteFare, ApplyGST and AMRF_MultiDate are separate strings sent verbatim, and no
     * boolean parsing happens here.
     */
    @Expose
    @SerializedName("ApplyMainRouteFare")
    private String applyMainRouteFare;

    @Expose
    @SerializedName("ApplyGST")
    private String applyGST;

    @Expose
    @SerializedName("AMRF_MultiDate")
    private String aMRFMultiDate;

    /**
     * ExtraDate, the Alt date pair and the Daywise date pair are five more independent strings
     * besides FromDate and ToDate. The constructor takes them in this same order, so adjacent
     * pairs are easy to swap unnoticed.
     */
    @Expose
    @SerializedName("ExtraDate")
    private String extraDate;

    @Expose
    @SerializedName("AltFromDate")
    private String altFromDate;

    @Expose
    @SerializedName("AltToDate")
    private String altToDate;

    @Expose
    @SerializedName("DaywiseFromDate")
    private String daywiseFromDate;

    @Expose
    @SerializedName("DaywiseToDate")
    private String daywiseToDate;

    /**
     * RT_SubCompanyPayment and its SeatWise variant are separate strings. The class does not stop
     * both from being set.
     */
    @Expose
    @SerializedName("RT_SubCompanyPayment")
    private String rTSubCompanyPayment;

    @Expose
    @SerializedName("RT_SubCompanyPaymentSeatWise")
    private String rTSubCompanyPaymentSeatWise;

    @Expose
    @SerializedName("ScheduleCode")
    private String scheduleCode;

    @Expose
    @SerializedName("Surcharge")
    private String surcharge;

    /**
     * Surcharge and the Driver1, Driver2 and Cleaner allowances are held as strings, so no
     * rounding is applied. "250.00" and "250" are sent as different texts.
     */
    @Expose
    @SerializedName("RT_Driver1Allowance")
    private String rTDriver1Allowance;

    @Expose
    @SerializedName("RT_Driver2Allowance")
    private String rTDriver2Allowance;

    @Expose
    @SerializedName("RT_CleanerAllowance")
    private String rTCleanerAllowance;

    @Expose
    @SerializedName("RCB_ID")
    private String rCBID;

    /**
     * PickupDropRouteID and PickupDropRouteTimeID are separate from RM_RouteID and RT_RouteTimeID
     * and are not filled from them.
     */
    @Expose
    @SerializedName("PickupDropRouteID")
    private String pickupDropRouteID;

    @Expose
    @SerializedName("PickupDropRouteTimeID")
    private String pickupDropRouteTimeID;

    /**
     * Sent as a string with no range check.
     */
    @Expose
    @SerializedName("AdvancedBookingDay")
    private String advancedBookingDay;

    @Expose
    @SerializedName("IsNonStopSchedule")
    private String isNonStopSchedule;

    @Expose
    @SerializedName("AllowPhoneBooking")
    private String allowPhoneBooking;

    @Expose
    @SerializedName("IsActive")
    private String isActive;

    /**
     * Each of the seven weekday flags, Monday first, is a separate string. The constructor takes
     * them in the same Monday-to-Sunday order, so shifting one argument moves every later day's
     * value under the wrong key.
     */
    @Expose
    @SerializedName("RTD_Monday")
    private String rTDMonday;

    @Expose
    @SerializedName("RTD_Tuesday")
    private String rTDTuesday;

    @Expose
    @SerializedName("RTD_Wednesday")
    private String rTDWednesday;

    @Expose
    @SerializedName("RTD_Thursday")
    private String rTDThursday;

    @Expose
    @SerializedName("RTD_Friday")
    private String rTDFriday;

    @Expose
    @SerializedName("RTD_Saturday")
    private String rTDSaturday;

    @Expose
    @SerializedName("RTD_Sunday")
    private String rTDSunday;

    /**
     * These four update flags go out independently. Nothing in this class ties them to which other
     * fields actually changed.
     */
    @Expose
    @SerializedName("RM_IsRouteUpdate")
    private String rMIsRouteUpdate;

    @Expose
    @SerializedName("RM_IsRouteMiddleCityUpdate")
    private String rMIsRouteMiddleCityUpdate;

    @Expose
    @SerializedName("RT_IsRouteTimeUpdate")
    private String rTIsRouteTimeUpdate;

    @Expose
    @SerializedName("AM_IsAmenitiesUpdate")
    private String aMIsAmenitiesUpdate;

    /**
     * Held as a string like the other numeric-looking values, with no numeric conversion.
     */
    @Expose
    @SerializedName("KRT_KM")
    private String kRTKM;

    /**
     * RTD_IsDateWise and RTD_JDates are independent keys. RTD_JDates is a single string rather
     * than a list, so whatever multi-value format the caller uses is sent as is.
     */
    @Expose
    @SerializedName("RTD_IsDateWise")
    private String rTDIsDateWise;

    @Expose
    @SerializedName("RTD_JDates")
    private String rTDJDates;

    /**
     * Holds Amenity objects rather than plain id strings. Each element is written as a nested JSON
     * value shaped by how Gson serializes the Amenity type.
     */
    @Expose
    @SerializedName("AmenitiesID")
    private List<SelbeRelLookupResponse.Amenity> amenitiesID;

    /**
     * Written as a JSON array of strings. Under Gson defaults a null list is omitted, and an empty
     * list becomes [].
     */
    @Expose
    @SerializedName("SelectedCM_CityID")
    private List<String> selectedCMCityID;

    // ------------------------
    // Constructor
    // ------------------------
    public RouteScheduleRequest(String verifyCall,
                                String fromCityID,
                                String toCityID,
                                String rMRouteID,
                                String rTRouteTimeID,
                                String hours,
                                String minutes,
                                String aMPM,
                                String routeEndTime,
                                String fromDate,
                                String toDate,
                                String routeNameDisplay,
                                String routeNameDisplayAPI,
                                String bCMBusCategoryID,
                                String bTMBusTypeID,
                                String cSAMCompanyArrangementID,
                                String sCID,
                                String rMRouteCat,
                                String rMRouteCategory,
                                String displayTimeGeneral,
                                String displayTimeAPI,
                                String displayTimeB2C,
                                String displayTimeAgentLogin,
                                String applyMainRouteFare,
                                String applyGST,
                                String aMRFMultiDate,
                                String extraDate,
                                String altFromDate,
                                String altToDate,
                                String daywiseFromDate,
                                String daywiseToDate,
                                String rTSubCompanyPayment,
                                String rTSubCompanyPaymentSeatWise,
                                String scheduleCode,
                                String surcharge,
                                String rTDriver1Allowance,
                                String rTDriver2Allowance,
                                String rTCleanerAllowance,
                                String rCBID,
                                String pickupDropRouteID,
                                String pickupDropRouteTimeID,
                                String advancedBookingDay,
                                String isNonStopSchedule,
                                String allowPhoneBooking,
                                String isActive,
                                String rTDMonday,
                                String rTDTuesday,
                                String rTDWednesday,
                                String rTDThursday,
                                String rTDFriday,
                                String rTDSaturday,
                                String rTDSunday,
                                String rMIsRouteUpdate,
                                String rMIsRouteMiddleCityUpdate,
                                String rTIsRouteTimeUpdate,
                                String aMIsAmenitiesUpdate,
                                String kRTKM,
                                String rTDIsDateWise,
                                String rTDJDates,
                                List<SelbeRelLookupResponse.Amenity> amenitiesID,
                                List<String> selectedCMCityID) {

        // Each argument is assigned to its matching field with no null check, copy or validation.
        // Under Gson's default null handling, a null argument leaves that key out.
        this.verifyCall = verifyCall;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
        this.hours = hours;
        this.minutes = minutes;
        this.aMPM = aMPM;
        this.routeEndTime = routeEndTime;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.routeNameDisplay = routeNameDisplay;
        this.routeNameDisplayAPI = routeNameDisplayAPI;
        this.bCMBusCategoryID = bCMBusCategoryID;
        this.bTMBusTypeID = bTMBusTypeID;
        this.cSAMCompanyArrangementID = cSAMCompanyArrangementID;
        this.sCID = sCID;
        this.rMRouteCat = rMRouteCat;
        this.rMRouteCategory = rMRouteCategory;
        this.displayTimeGeneral = displayTimeGeneral;
        this.displayTimeAPI = displayTimeAPI;
        this.displayTimeB2C = displayTimeB2C;
        this.displayTimeAgentLogin = displayTimeAgentLogin;
        this.applyMainRouteFare = applyMainRouteFare;
        this.applyGST = applyGST;
        this.aMRFMultiDate = aMRFMultiDate;
        this.extraDate = extraDate;
        this.altFromDate = altFromDate;
        this.altToDate = altToDate;
        this.daywiseFromDate = daywiseFromDate;
        this.daywiseToDate = daywiseToDate;
        this.rTSubCompanyPayment = rTSubCompanyPayment;
        this.rTSubCompanyPaymentSeatWise = rTSubCompanyPaymentSeatWise;
        this.scheduleCode = scheduleCode;
        this.surcharge = surcharge;
        this.rTDriver1Allowance = rTDriver1Allowance;
        this.rTDriver2Allowance = rTDriver2Allowance;
        this.rTCleanerAllowance = rTCleanerAllowance;
        this.rCBID = rCBID;
        this.pickupDropRouteID = pickupDropRouteID;
        this.pickupDropRouteTimeID = pickupDropRouteTimeID;
        this.advancedBookingDay = advancedBookingDay;
        this.isNonStopSchedule = isNonStopSchedule;
        this.allowPhoneBooking = allowPhoneBooking;
        this.isActive = isActive;
        this.rTDMonday = rTDMonday;
        this.rTDTuesday = rTDTuesday;
        this.rTDWednesday = rTDWednesday;
        this.rTDThursday = rTDThursday;
        this.rTDFriday = rTDFriday;
        this.rTDSaturday = rTDSaturday;
        this.rTDSunday = rTDSunday;
        this.rMIsRouteUpdate = rMIsRouteUpdate;
        this.rMIsRouteMiddleCityUpdate = rMIsRouteMiddleCityUpdate;
        this.rTIsRouteTimeUpdate = rTIsRouteTimeUpdate;
        this.aMIsAmenitiesUpdate = aMIsAmenitiesUpdate;
        this.kRTKM = kRTKM;
        this.rTDIsDateWise = rTDIsDateWise;
        this.rTDJDates = rTDJDates;
        // Both lists keep the caller's references, so edits made to them after construction appear
        // when the object is serialized.
        this.amenitiesID = amenitiesID;
        this.selectedCMCityID = selectedCMCityID;
    }
}
