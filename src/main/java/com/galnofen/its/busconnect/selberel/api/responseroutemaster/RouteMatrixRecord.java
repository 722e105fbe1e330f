/*
 * Holds one route-matrix row as 22 String fields, each bound to a JSON key by @SerializedName.
 * They cover route and matrix ids, from and to city ids, an active flag, a category id, and two
 * groups of six AC/non-AC Seat, Slmb and Slp columns under the MFL_ and RTM_ prefixes. Values come
 * in either from Gson or through the setters, and go out only through the six RTM_ getters.
 * Nothing is validated or converted, so numbers stay as text and a missing key stays null.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Standalone counterpart of SelbeRelRouteFareResponse.RouteMatrixDetail, using the same JSON keys.
 * Every field has a setter, so it can be filled by hand as well as by Gson. Only the six RTM_ fare
 * fields have getters; the rest can be written but only read back through reflection or
 * serialization.
 */
public class RouteMatrixRecord {

    /**
     * Every field is a String, even where the key names an id, so a JSON number is read as its
     * text: 45 becomes "45". Callers that parse these values must handle null and non-numeric
     * text.
     */
    @Expose
    @SerializedName("AllCityName")
    private String allCityName;

    @Expose
    @SerializedName("BCM_BusCategoryID")
    private String bCMBusCategoryID;

    @Expose
    @SerializedName("FromMiddleCity")
    private String fromMiddleCity;

    /**
     * The MFL_ keys spell the last column Slp, while the RTM_ keys use SLP. The case is part of
     * each key and must be kept exactly.
     */
    @Expose
    @SerializedName("MFL_AcSeat")
    private String mFLAcSeat;

    @Expose
    @SerializedName("MFL_AcSlmb")
    private String mFLAcSlmb;

    @Expose
    @SerializedName("MFL_AcSlp")
    private String mFLAcSlp;

    @Expose
    @SerializedName("MFL_NonAcSeat")
    private String mFLNonAcSeat;

    @Expose
    @SerializedName("MFL_NonAcSlmb")
    private String mFLNonAcSlmb;

    @Expose
    @SerializedName("MFL_NonAcSlp")
    private String mFLNonAcSlp;

    @Expose
    @SerializedName("MR_MainRouteID")
    private String mRMainRouteID;

    @Expose
    @SerializedName("RM_RouteID")
    private String rMRouteID;

    @Expose
    @SerializedName("RM_RouteMatrixID")
    private String rMRouteMatrixID;

    /**
     * Gson matches keys case-sensitively. Changing the case of SLP here, or of Slmb below, leaves
     * the field null without any error.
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

    /**
     * Held as text like every other field, so any check on it has to be a string comparison that
     * allows for null.
     */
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

    /**
     * Every field has a setter, including those with no getter. A row built by hand can therefore
     * be serialized back out under the same keys, and with Gson's default settings unset null
     * fields are left out of that output.
     */
    public void setRTMRouteTimeMatrixID(String rTMRouteTimeMatrixID) {
        this.rTMRouteTimeMatrixID = rTMRouteTimeMatrixID;
    }

    public void setRTMToCityID(String rTMToCityID) {
        this.rTMToCityID = rTMToCityID;
    }

    /**
     * The six getters return the stored text unchanged. A caller that needs a number must parse it
     * and allow for null.
     */
    public String getRTMAcSLP() {
        return rTMAcSLP;
    }

    public String getRTMAcSeat() {
        return rTMAcSeat;
    }

    public String getRTMAcSlmb() {
        return rTMAcSlmb;
    }

    public String getRTMNonAcSLP() {
        return rTMNonAcSLP;
    }

    public String getRTMNonAcSeat() {
        return rTMNonAcSeat;
    }

    public String getRTMNonAcSlmb() {
        return rTMNonAcSlmb;
    }

    public void setAllCityName(String allCityName) {
        this.allCityName = allCityName;
    }

    public void setBCMBusCategoryID(String bCMBusCategoryID) {
        this.bCMBusCategoryID = bCMBusCategoryID;
    }

    public void setFromMiddleCity(String fromMiddleCity) {
        this.fromMiddleCity = fromMiddleCity;
    }

    public void setMFLAcSeat(String mFLAcSeat) {
        this.mFLAcSeat = mFLAcSeat;
    }

    public void setMFLAcSlmb(String mFLAcSlmb) {
        this.mFLAcSlmb = mFLAcSlmb;
    }

    public void setMFLAcSlp(String mFLAcSlp) {
        this.mFLAcSlp = mFLAcSlp;
    }

    public void setMFLNonAcSeat(String mFLNonAcSeat) {
        this.mFLNonAcSeat = mFLNonAcSeat;
    }

    public void setMFLNonAcSlmb(String mFLNonAcSlmb) {
        this.mFLNonAcSlmb = mFLNonAcSlmb;
    }

    public void setMFLNonAcSlp(String mFLNonAcSlp) {
        this.mFLNonAcSlp = mFLNonAcSlp;
    }

    public void setMRMainRouteID(String mRMainRouteID) {
        this.mRMainRouteID = mRMainRouteID;
    }

    public void setRMRouteID(String rMRouteID) {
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
}
