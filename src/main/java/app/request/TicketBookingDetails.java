/*
 * Carries a full ticket booking, with seats, passenger contact, amounts, journey and agent
 * details, as a JSON body. No field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation writes none of them. All values are fixed by the
 * constructor, and the class has no setters.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class TicketBookingDetails {




    /**
     * Twenty-six positional parameters with long runs of int and String mean a swapped pair
     * compiles silently, for example dropId passed where pickupId is expected; the pnrNo argument
     * lands in pnrNumber and PSI_IsSameDay in psiIsSameDay.
     */
    public TicketBookingDetails(String seatList, String emailID, double serviceTax, String passengerName, double payableAmount, String phone1,  int tdrmId, int PSI_IsSameDay, String remarks, int branchId, double roundUp, String verifyCall, int companyId, String pnrNo, int journeyFrom, String agentTicketNo, int journeyTo, String routeTime, String pickupId, int totalpax, String journeyStartDate, int routeId, int agentID, String dropId, String bookingTypeID, int userId) {
        this.seatList = seatList;
        this.emailID = emailID;
        this.serviceTax = serviceTax;
        this.passengerName = passengerName;
        this.payableAmount = payableAmount;
        this.phone1 = phone1;
        this.tdrmId = tdrmId;
        this.psiIsSameDay = PSI_IsSameDay;
        this.remarks = remarks;
        this.branchId = branchId;
        this.roundUp = roundUp;
        this.verifyCall = verifyCall;
        this.companyId = companyId;
        this.pnrNumber = pnrNo;
        this.journeyFrom = journeyFrom;
        this.agentTicketNo = agentTicketNo;
        this.journeyTo = journeyTo;
        this.routeTime = routeTime;
        this.pickupId = pickupId;
        this.totalpax = totalpax;
        this.journeyStartDate = journeyStartDate;
        this.routeId = routeId;
        this.agentID = agentID;
        this.dropId = dropId;
        this.bookingTypeID = bookingTypeID;
        this.userId = userId;
    }

    @SerializedName("SeatList")
    private String seatList;


    @SerializedName("EmailID")
    private String emailID;

    /**
     * serviceTax, payableAmount and roundUp are primitive doubles, so they are always sent, as 0.0
     * when unset, and no amount is recomputed or rounded here.
     */
    @SerializedName("serviceTax")
    private double serviceTax;

    @SerializedName("PassengerName")
    private String passengerName;

    @SerializedName("PayableAmount")
    private double payableAmount;

    @SerializedName("Phone1")
    private String phone1;

    @SerializedName("TDRM_ID")
    private int tdrmId;

    @SerializedName("PSI_IsSameDay")
    private int psiIsSameDay;

    @SerializedName("Remarks")
    private String remarks;

    @SerializedName("BM_BranchID")
    private int branchId;

    @SerializedName("roundUp")
    private double roundUp;

    @SerializedName("VerifyCall")
    private String verifyCall;

    @SerializedName("CM_CompanyID")
    private int companyId;

    /**
     * Sent as a String here, while BookingUpdateRequest sends the same "JM_PNRNO" key as an
     * Integer.
     */
    @SerializedName("JM_PNRNO")
    private String pnrNumber;

    @SerializedName("JM_JourneyFrom")
    private int journeyFrom;

    @SerializedName("AgentTicketNo")
    private String agentTicketNo;

    @SerializedName("JM_JourneyTo")
    private int journeyTo;

    @SerializedName("RT_Time")
    private String routeTime;

    /**
     * pickupId, dropId and bookingTypeID are Strings here but Integers in BookingUpdateRequest. The
     * booking type key is also "BookingTypeID" rather than "BTM_BookingTypeID".
     */
    @SerializedName("PM_PickupID")
    private String pickupId;

    /**
     * Taken as given and not checked against the number of seats in seatList.
     */
    @SerializedName("totalpax")
    private int totalpax;


    @SerializedName("JourneyStartDate")
    private String journeyStartDate;

    @SerializedName("RM_RouteID")
    private int routeId;

    @SerializedName("AgentID")
    private int agentID;


    @SerializedName("DM_DropID")
    private String dropId;

    @SerializedName("BookingTypeID")
    private String bookingTypeID;

    @SerializedName("UM_UserID")
    private int userId;




}
