/*
 * Builds the JSON body for a phone-to-agent booking from fourteen constructor arguments, adding
 * AgentID and AgentTicketNo to the keys of the passenger booking body. Each field is set once;
 * TDRM_ID is the only primitive and so is always written, while null references drop out under
 * Gson's default settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneToAgentBookingRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    /**
     * BookingType is a String here, so it is sent quoted, for example "1", while the other booking
     * requests send an Integer.
     */
    @Expose
    @SerializedName("BookingType")
    private String bookingType;

    @Expose
    @SerializedName("TotalPassengers")
    private Integer totalPassengers;

    @Expose
    @SerializedName("BookedByCompanyID")
    private String bookedByCompanyID;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    /**
     * AgentID is a String although CompanyID, BranchID and UserID in this class are Integer.
     */
    @Expose
    @SerializedName("AgentID")
    private String agentID;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("AgentTicketNo")
    private String agentTicketNo;

    @Expose
    @SerializedName("SeatName")
    private String seatName;

    @Expose
    @SerializedName("CardNo")
    private String cardNo;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * DeviceID sits before TDRM_ID in the arguments, opposite to the field order; most arguments
     * are Strings and can be swapped with one another without a compile error.
     */
    public PhoneToAgentBookingRequest(Integer companyID, String pNRNO, String bookingType,
                           Integer totalPassengers, String bookedByCompanyID, Integer branchID,
                           String agentID, Integer userID, String agentTicketNo,
                           String seatName, String cardNo, String verifyCall,String DeviceID, int TDRM_ID) {
        this.companyID = companyID;
        this.pNRNO = pNRNO;
        this.bookingType = bookingType;
        this.totalPassengers = totalPassengers;
        this.bookedByCompanyID = bookedByCompanyID;
        this.branchID = branchID;
        this.agentID = agentID;
        this.userID = userID;
        this.agentTicketNo = agentTicketNo;
        this.seatName = seatName;
        this.cardNo = cardNo;
        this.verifyCall = verifyCall;
        this.TDRM_ID=TDRM_ID;
        this.DeviceID=DeviceID;
    }
}
