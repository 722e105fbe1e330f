/*
 * Builds the JSON body for a fare change: a list of fare rows under PROP_FareChangeTable and one
 * shared block under PROP_FareChangeComman. Callers create each FareChangeRow and the single
 * FareChangeCommon with their implicit no-argument constructors and fill them with setters. They
 * then pass the list and the block to the outer constructor, which stores both references as
 * given. The nested classes are static, so they need no outer instance and can be built before the
 * outer object exists. Gson writes the list as a JSON array in list order.
 */
package app.request;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareChangeRequest {
    /**
     * The caller's list reference itself is kept, so rows added to that list before serialization
     * still appear. A null list is left out of the JSON by Gson's default, and an empty list is
     * written as [].
     */
    @Expose
    @SerializedName(value = "PROP_FareChangeTable")
    private List<FareChangeRow> pROPFareChangeTable;
    @Expose
    @SerializedName(value = "PROP_FareChangeComman")
    private FareChangeCommon pROPFareChangeComman;

    public FareChangeRequest(List<FareChangeRow> pROPFareChangeTable, FareChangeCommon pROPFareChangeComman) {
        this.pROPFareChangeTable = pROPFareChangeTable;
        this.pROPFareChangeComman = pROPFareChangeComman;
    }

    /**
     * Every row value is a String, the city IDs and IsActive included, so each is written quoted.
     * A setter that is never called leaves its field null, and by Gson's default that key is
     * omitted from the row.
     */
    public static class FareChangeRow {
        @Expose
        @SerializedName(value = "API")
        private String aPI;
        @Expose
        @SerializedName(value = "AcSeat")
        private String acSeat;
        @Expose
        @SerializedName(value = "AcSleep")
        private String acSleep;
        @Expose
        @SerializedName(value = "AcSlumb")
        private String acSlumb;
        @Expose
        @SerializedName(value = "B2C")
        private String b2C;
        @Expose
        @SerializedName(value = "FromCityID")
        private String fromCityID;
        @Expose
        @SerializedName(value = "IsActive")
        private String isActive;
        @Expose
        @SerializedName(value = "NonAcSeat")
        private String nonAcSeat;
        @Expose
        @SerializedName(value = "NonAcSleep")
        private String nonAcSleep;
        @Expose
        @SerializedName(value = "NonAcSlumb")
        private String nonAcSlumb;
        @Expose
        @SerializedName(value = "ToCityID")
        private String toCityID;


        /**
         * The setter name setAPI, the field aPI and the @SerializedName string "API" differ in case. Renaming
         * one leaves the others as they are.
         */
        public void setAPI(String API) {
            aPI = API;
        }

        public void setAcSeat(String acSeat) {
            this.acSeat = acSeat;
        }

        public void setAcSleep(String acSleep) {
            this.acSleep = acSleep;
        }

        public void setAcSlumb(String acSlumb) {
            this.acSlumb = acSlumb;
        }

        public void setB2C(String b2C) {
            this.b2C = b2C;
        }

        public void setFromCityID(String fromCityID) {
            this.fromCityID = fromCityID;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }


        public void setNonAcSeat(String nonAcSeat) {
            this.nonAcSeat = nonAcSeat;
        }

        public void setNonAcSleep(String nonAcSleep) {
            this.nonAcSleep = nonAcSleep;
        }

        public void setNonAcSlumb(String nonAcSlumb) {
            this.nonAcSlumb = nonAcSlumb;
        }

        public void setToCityID(String toCityID) {
            this.toCityID = toCityID;
        }


    }

    /**
     * The boxed and String fields start null and stay out of the JSON until set. PSI_IsSameDay and
     * TDRM_ID are primitive ints, so they are always written, as 0 when setPSIIsSameDay or
     * setTDRMID is never called.
     */
    public static class FareChangeCommon {
        @Expose
        @SerializedName(value = "CM_CompanyID")
        private Integer cMCompanyID;
        @Expose
        @SerializedName(value = "CUM_UserID")
        private Integer cUMUserID;
        @Expose
        @SerializedName(value = "ComDay")
        private String comDay;
        @Expose
        @SerializedName(value = "ComaDate")
        private String comaDate;
        /**
         * device and DeviceID are separate fields under separate @SerializedName strings. setDevice and
         * setDeviceID each set only their own field.
         */
        @Expose
        @SerializedName(value = "Device")
        private String device;
        @Expose
        @SerializedName(value = "FareType")
        private String fareType;
        @Expose
        @SerializedName(value = "IMEI")
        private String iMEI;
        @Expose
        @SerializedName(value = "RouteID")
        private Integer routeID;
        @Expose
        @SerializedName(value = "RouteTimeID")
        private Integer routeTimeID;
        @Expose
        @SerializedName(value = "PSI_IsSameDay")
        private int PSI_IsSameDay;
        @Expose
        @SerializedName(value = "TDRM_ID")
        private int TDRM_ID;

        @Expose
        @SerializedName(value = "DeviceID")
        private String DeviceID;

        public void setCMCompanyID(Integer CMCompanyID) {
            // Assigning without "this." works only because the parameter CMCompanyID and the field
            // cMCompanyID differ in case. If the two shared one name, the line would assign the
            // parameter to itself and the field would stay null. setCUMUserID, setIMEI and
            // setDeviceID follow the same pattern.
            cMCompanyID = CMCompanyID;
        }

        public void setCUMUserID(Integer CUMUserID) {
            cUMUserID = CUMUserID;
        }

        public void setComDay(String comDay) {
            this.comDay = comDay;
        }

        public void setComaDate(String comaDate) {
            this.comaDate = comaDate;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setFareType(String fareType) {
            this.fareType = fareType;
        }

        public void setIMEI(String IMEI) {
            iMEI = IMEI;
        }

        public void setRouteID(Integer routeID) {
            this.routeID = routeID;
        }

        public void setRouteTimeID(Integer routeTimeID) {
            this.routeTimeID = routeTimeID;
        }

        public void setDeviceID(String deviceID) {
            DeviceID = deviceID;
        }

        public void setPSIIsSameDay(int PSI_IsSameDay) {
            this.PSI_IsSameDay = PSI_IsSameDay;
        }

        /**
         * setTDRMID and setPSIIsSameDay take int, so a caller holding a null Integer gets a
         * NullPointerException from unboxing at the call site.
         */
        public void setTDRMID(int tdrmID) {
            TDRM_ID = tdrmID;
        }
    }
}
