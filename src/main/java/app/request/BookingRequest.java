package app.request;

import m6.a_2;
import m6.c_2;

/**
 * All 34 values come in through one positional constructor. Within this class no other code
 * assigns the fields, so a request cannot be changed once built.
 */
public class BookingRequest {

    /**
     * Many neighbouring parameters share a type (routeTimeID, routeID, toID, fromID, branchID are
     * all Integer), so swapped arguments still compile. DeviceID comes before TDRM_ID here, though
     * the fields are declared the other way round.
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
        this.PSI_IsSameDay=PSI_IsSameDay;
        this.TDRM_ID=TDRM_ID;
        this.DeviceID=DeviceID;
    }

    /**
     * The field is pNRNO, the parameter is PNR_NO and the c_2 string is "PNRNO". Renaming one
     * leaves the others as they are.
     */
    @a_2
    @c_2(value = "PNRNO")
    private String pNRNO;
    @a_2
    @c_2(value = "ReferenceNumber")
    private String referenceNumber;
    @a_2
    @c_2(value = "PassengerName")
    private String passengerName;
    @a_2
    @c_2(value = "TotalPassengers")
    private Integer totalPassengers;
    /**
     * The amount is held as a String while rescheduleCharge below is a Double, so callers choose
     * the amount's text format.
     */
    @a_2
    @c_2(value = "PayableAmount")
    private String payableAmount;
    @a_2
    @c_2(value = "PickupID")
    private Integer pickupID;
    @a_2
    @c_2(value = "DropID")
    private Integer dropID;
    @a_2
    @c_2(value = "PhoneNo")
    private String phoneNo;
    @a_2
    @c_2(value = "EmailID")
    private String emailID;
    @a_2
    @c_2(value = "Parameters")
    private String parameters;
    @a_2
    @c_2(value = "VerifyCall")
    private String verifyCall;
    @a_2
    @c_2(value = "BookedByCompanyID")
    private Integer bookedByCompanyID;
    @a_2
    @c_2(value = "RescheduleCharge")
    private Double rescheduleCharge;
    @a_2
    @c_2(value = "JourneyDate")
    private String journeyDate;
    @a_2
    @c_2(value = "CompanyID")
    private Integer companyID;
    @a_2
    @c_2(value = "RouteTime")
    private String routeTime;
    @a_2
    @c_2(value = "CityTime")
    private String cityTime;
    @a_2
    @c_2(value = "ArrangementID")
    private Integer arrangementID;
    @a_2
    @c_2(value = "RouteTimeID")
    private Integer routeTimeID;
    @a_2
    @c_2(value = "RouteID")
    private Integer routeID;
    @a_2
    @c_2(value = "ToID")
    private Integer toID;
    @a_2
    @c_2(value = "FromID")
    private Integer fromID;
    @a_2
    @c_2(value = "BranchID")
    private Integer branchID;
    @a_2
    @c_2(value = "BookingTypeID")
    private Integer bookingTypeID;
    @a_2
    @c_2(value = "UserID")
    private Integer userID;
    @a_2
    @c_2(value = "AgentID")
    private Integer agentID;
    @a_2
    @c_2(value = "ABI_TicketNo")
    private String aBITicketNo;
    @a_2
    @c_2(value = "BBI_BranchID")
    private Integer bBIBranchID;
    @a_2
    @c_2(value = "BBI_UserID")
    private Integer bBIUserID;
    @a_2
    @c_2(value = "BBI_TicketNo")
    private String bBITicketNo;
    @a_2
    @c_2(value = "Remarks")
    private String remarks;
    /**
     * PSI_IsSameDay and TDRM_ID are primitive int. Unlike the boxed fields they can never be null,
     * so a caller must always pass a number.
     */
    @a_2
    @c_2(value = "PSI_IsSameDay")
    private int PSI_IsSameDay;

    @a_2
    @c_2(value = "TDRM_ID")
    private int TDRM_ID;

    @a_2
    @c_2(value = "DeviceID")
    private String DeviceID;
}
