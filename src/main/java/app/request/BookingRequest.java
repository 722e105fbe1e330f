/*
 * Carries one booking's values (passenger, contact, fare, route, pickup and drop, plus related
 * ticket, branch and user numbers) for Gson to write as a JSON object keyed by the @SerializedName
 * values. All state is set once through the single constructor. The class has no getters, setters,
 * equals or hashCode, so an instance is built and then handed to serialization. Every field is
 * marked @Expose, so each one is included even when Gson filters on that annotation.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingRequest {

    /**
     * Arguments are matched by position only. Many neighbours share a type, such as toID and
     * fromID, BBI_BranchID and BBI_UserID, or phoneNo and emailID. Swapping two of them compiles
     * and sends each value under the other's key. Here toID comes before fromID, and DeviceID
     * comes before TDRM_ID, which is not the order of the fields below.
     */
    public BookingRequest(String PNR_NO, String referenceNumber, String passengerName, Integer totalPassengers, String payableAmount, Integer pickupID, Integer dropID, String phoneNo, String emailID, String parameters, String verifyCall, Integer bookedByCompanyID, Double rescheduleCharge, String journeyDate, Integer companyID, String routeTime, String cityTime, Integer arrangementID, Integer routeTimeID, Integer routeID, Integer toID, Integer fromID, Integer branchID, Integer bookingTypeID, Integer userID, Integer agentID, String ABI_TicketNo, Integer BBI_BranchID, Integer BBI_UserID, String BBI_TicketNo, String remarks, int PSI_IsSameDay, String DeviceID, int TDRM_ID) {
        this.pNRNO = PNR_NO;
        this.referenceNumber = referenceNumber;
        this.passengerName = passengerName;
        this.totalPassengers = totalPassengers;
        this.payableAmount = payableAmount;
        this.pickupID = pickupID;
        this.dropID = dropID;
        this.phoneNo = phoneNo;
        this.emailID = emailID;
        this.parameters = parameters;
        this.verifyCall = verifyCall;
        this.bookedByCompanyID = bookedByCompanyID;
        this.rescheduleCharge = rescheduleCharge;
        this.journeyDate = journeyDate;
        this.companyID = companyID;
        this.routeTime = routeTime;
        this.cityTime = cityTime;
        this.arrangementID = arrangementID;
        this.routeTimeID = routeTimeID;
        this.routeID = routeID;
        this.toID = toID;
        this.fromID = fromID;
        this.branchID = branchID;
        this.bookingTypeID = bookingTypeID;
        this.userID = userID;
        this.agentID = agentID;
        this.aBITicketNo = ABI_TicketNo;
        this.bBIBranchID = BBI_BranchID;
        this.bBIUserID = BBI_UserID;
        this.bBITicketNo = BBI_TicketNo;
        this.remarks = remarks;
        // PSI_IsSameDay and TDRM_ID are primitive ints, so they can't be null and are always
        // written, as 0 when 0 is passed. Boxed fields left null are omitted unless the Gson
        // instance serializes nulls.
        this.PSI_IsSameDay=PSI_IsSameDay;
        this.TDRM_ID=TDRM_ID;
        this.DeviceID=DeviceID;
    }

    /**
     * The field is pNRNO, the parameter is PNR_NO and the @SerializedName string is "PNRNO". Renaming one
     * leaves the others as they are.
     */
    @Expose
    @SerializedName(value = "PNRNO")
    private String pNRNO;
    @Expose
    @SerializedName(value = "ReferenceNumber")
    private String referenceNumber;
    @Expose
    @SerializedName(value = "PassengerName")
    private String passengerName;
    @Expose
    @SerializedName(value = "TotalPassengers")
    private Integer totalPassengers;
    @Expose
    @SerializedName(value = "PayableAmount")
    private String payableAmount;
    @Expose
    @SerializedName(value = "PickupID")
    private Integer pickupID;
    @Expose
    @SerializedName(value = "DropID")
    private Integer dropID;
    @Expose
    @SerializedName(value = "PhoneNo")
    private String phoneNo;
    @Expose
    @SerializedName(value = "EmailID")
    private String emailID;
    @Expose
    @SerializedName(value = "Parameters")
    private String parameters;
    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;
    @Expose
    @SerializedName(value = "BookedByCompanyID")
    private Integer bookedByCompanyID;
    /**
     * rescheduleCharge is a Double and is written as a bare JSON number such as 150.5.
     * payableAmount above is a String and is written quoted.
     */
    @Expose
    @SerializedName(value = "RescheduleCharge")
    private Double rescheduleCharge;
    @Expose
    @SerializedName(value = "JourneyDate")
    private String journeyDate;
    @Expose
    @SerializedName(value = "CompanyID")
    private Integer companyID;
    @Expose
    @SerializedName(value = "RouteTime")
    private String routeTime;
    @Expose
    @SerializedName(value = "CityTime")
    private String cityTime;
    @Expose
    @SerializedName(value = "ArrangementID")
    private Integer arrangementID;
    @Expose
    @SerializedName(value = "RouteTimeID")
    private Integer routeTimeID;
    @Expose
    @SerializedName(value = "RouteID")
    private Integer routeID;
    @Expose
    @SerializedName(value = "ToID")
    private Integer toID;
    @Expose
    @SerializedName(value = "FromID")
    private Integer fromID;
    @Expose
    @SerializedName(value = "BranchID")
    private Integer branchID;
    @Expose
    @SerializedName(value = "BookingTypeID")
    private Integer bookingTypeID;
    @Expose
    @SerializedName(value = "UserID")
    private Integer userID;
    @Expose
    @SerializedName(value = "AgentID")
    private Integer agentID;
    /**
     * These keys keep their underscores while the Java fields drop them. Only the annotation value
     * reaches the JSON, so renaming a field here changes nothing on the wire.
     */
    @Expose
    @SerializedName(value = "ABI_TicketNo")
    private String aBITicketNo;
    @Expose
    @SerializedName(value = "BBI_BranchID")
    private Integer bBIBranchID;
    @Expose
    @SerializedName(value = "BBI_UserID")
    private Integer bBIUserID;
    @Expose
    @SerializedName(value = "BBI_TicketNo")
    private String bBITicketNo;
    @Expose
    @SerializedName(value = "Remarks")
    private String remarks;
    @Expose
    @SerializedName(value = "PSI_IsSameDay")
    private int PSI_IsSameDay;

    @Expose
    @SerializedName(value = "TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName(value = "DeviceID")
    private String DeviceID;
}
