/*
 * Gathers what is needed to save one bus schedule: the branch, company, route, time, bus, pickup
 * man and branch user ids, from and to cities, driver and conductor names, two phone numbers and
 * the schedule date. Gson writes each field under its @SerializedName key. The last three fields
 * use their JSON names as Java names, so the constructor assigns them without this.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusScheduleSaveRequest {
    @Expose
    @SerializedName("BranchID")  private Integer branchID;
    @Expose
    @SerializedName("CompanyID")  private Integer companyID;
    @Expose
    @SerializedName("FromCityID")  private Integer fromCityID;
    @Expose
    @SerializedName("ToCityID")  private Integer toCityID;
    @Expose
    @SerializedName("TimeID")  private Integer timeID;
    @Expose
    @SerializedName("RouteID")  private Integer routeID;
    @Expose
    @SerializedName("BusID")  private Integer busID;
    @Expose
    @SerializedName("PickupManID")  private Integer pickupManID;
    @Expose
    @SerializedName("BranchUserID")  private Integer branchUserID;
    @Expose
    @SerializedName("SubCityID")  private Integer subCityID;
    @Expose
    @SerializedName("DriverName1")  private String driverName1;
    @Expose
    @SerializedName("DriverName2")  private String driverName2;
    @Expose
    @SerializedName("DM_PhoneNo")  private String dMPhoneNo;
    @Expose
    @SerializedName("PM_PhoneNo")  private String pMPhoneNo;
    @Expose
    @SerializedName("ScheduleDate")  private String scheduleDate;
    @Expose
    @SerializedName("Conductor")  private String conductor;
    @Expose
    @SerializedName("VerifyCall")  private String verifyCall;
    /**
     * PSI_IsSameDay and TDRM_ID are primitive ints, so unlike the boxed ids they can never be null
     * and Gson always emits them, writing 0 when the caller passes 0.
     */
    @Expose
    @SerializedName("PSI_IsSameDay")  private int PSI_IsSameDay;
    @Expose
    @SerializedName("TDRM_ID")  private int TDRM_ID;
    @Expose
    @SerializedName("DeviceID")  private String DeviceID;

    /**
     * Takes twenty positional arguments, and deviceID comes before tdrmId even though the fields
     * are declared the other way round. Many neighbouring parameters share a type, so a swapped
     * pair still compiles.
     */
    public BusScheduleSaveRequest(Integer branchID, Integer companyID, Integer fromCityID, Integer toCityID, Integer timeID,
                                 Integer routeID, Integer busID, Integer pickupManID, Integer branchUserID, Integer subCityID,
                                 String driverName1, String driverName2, String dMPhoneNo, String pMPhoneNo, String scheduleDate,
                                 String conductor, String verifyCall, int psiIsSameDay, String deviceID, int tdrmId) {
        this.branchID = branchID;
        this.companyID = companyID;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.timeID = timeID;
        this.routeID = routeID;
        this.busID = busID;
        this.pickupManID = pickupManID;
        this.branchUserID = branchUserID;
        this.subCityID = subCityID;
        this.driverName1 = driverName1;
        this.driverName2 = driverName2;
        this.dMPhoneNo = dMPhoneNo;
        this.pMPhoneNo = pMPhoneNo;
        this.scheduleDate = scheduleDate;
        this.conductor = conductor;
        this.verifyCall = verifyCall;
        // Bare field names work here because the parameters use different casing (psiIsSameDay,
        // tdrmId, deviceID) and so shadow nothing.
        PSI_IsSameDay = psiIsSameDay;
        TDRM_ID=tdrmId;
        DeviceID=deviceID;
    }
}
