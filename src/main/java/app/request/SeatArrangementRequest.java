/*
 * Captures one seat arrangement entry: company, branch, branch user, route and route time ids, the
 * arrangement id, seat number and rate, from and to cities, a date string, IsActive and Is_IncDec
 * flags, plus Device, IMEI and DeviceID values. Ids are boxed Integers, while rates, cities and
 * flags are Strings whose formatting is left to the caller. Gson writes each field under the JSON
 * key in its annotation.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatArrangementRequest {
    
    @Expose 
@SerializedName("CompanyId")  private Integer companyId;
    @Expose 
@SerializedName("BranchID")  private Integer branchID;
    @Expose 
@SerializedName("BranchUserID")  private Integer branchUserID;
    @Expose 
@SerializedName("RouteID")  private Integer routeID;
    @Expose 
@SerializedName("RouteTimeID")  private Integer routeTimeID;
    @Expose 
@SerializedName("ArragnementID")  private String arragnementID;
    @Expose 
@SerializedName("FromCityID")  private String fromCityID;
    @Expose 
@SerializedName("ToCityID")  private String toCityID;
    @Expose 
@SerializedName("IsActive")  private String isActive;
    @Expose 
@SerializedName("SeatRate")  private String seatRate;
    @Expose 
@SerializedName("Is_IncDec")  private String isIncDec;
    @Expose 
@SerializedName("DateString")  private String dateString;
    @Expose 
@SerializedName("SeatNo")  private String seatNo;
    @Expose 
@SerializedName("VerifyCall")  private String verifyCall;
    @Expose 
@SerializedName("Device")  private String Device;
    @Expose 
@SerializedName("IMEI")  private String IMEI;
    /**
     * PSI_IsSameDay and TDRM_ID are ints, so both always appear in the JSON. The Device, IMEI and
     * DeviceID fields are Strings and drop out when null.
     */
    @Expose 
@SerializedName("PSI_IsSameDay")  private int PSI_IsSameDay;
    @Expose 
@SerializedName("TDRM_ID") private int TDRM_ID;
    @Expose 
@SerializedName("DeviceID") private String DeviceID;

    /**
     * Near the end the argument order differs from field order: imei comes before device, and
     * deviceID before tdrmId. Check positions carefully when adding a call.
     */
    public SeatArrangementRequest(Integer companyId, Integer branchID, Integer branchUserID, Integer routeID,
                                 Integer routeTimeID, String arragnementID, String fromCityID, String toCityID,
                                 String isActive, String seatRate, String isIncDec, String dateString,
                                 String seatNo, String verifyCall, String imei, String device, int psiIsSameDay, String deviceID, int tdrmId) {
        this.companyId = companyId;
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.arragnementID = arragnementID;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.isActive = isActive;
        this.seatRate = seatRate;
        this.isIncDec = isIncDec;
        this.dateString = dateString;
        this.seatNo = seatNo;
        this.verifyCall = verifyCall;
        Device = device;
        IMEI = imei;
        PSI_IsSameDay = psiIsSameDay;
        TDRM_ID=tdrmId;
        DeviceID=deviceID;
    }
}
