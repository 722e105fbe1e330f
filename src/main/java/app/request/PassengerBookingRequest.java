/*
 * Builds the JSON body for a passenger booking: twelve constructor arguments are copied into
 * fields, and Gson writes them under their @SerializedName keys. Only TDRM_ID is primitive and is
 * always written; the other values are references and drop out when null under Gson's default
 * settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Passenger booking body. TotalPassengers is a String here, so it is sent as a JSON string such as
 * "2", unlike the Integer in PhoneToAgentBookingRequest and OnlineBookingRequest.
 */
public class PassengerBookingRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    /**
     * BookingType is an Integer, so it is written as a number, whereas PhoneToAgentBookingRequest
     * sends it as text.
     */
    @Expose
    @SerializedName("BookingType")
    private Integer bookingType;

    @Expose
    @SerializedName("TotalPassengers")
    private String totalPassengers;

    @Expose
    @SerializedName("BookedByCompanyID")
    private Integer bookedByCompanyID;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("SeatName")
    private String seatName;

    /**
     * CardNo is sent as the exact text given; nothing here trims, masks or checks it.
     */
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
     * DeviceID comes before TDRM_ID here, the reverse of their field order, matching the argument
     * order of the other booking requests.
     */
    public PassengerBookingRequest(Integer companyID, String pNRNO, Integer bookingType,
                                   String totalPassengers, Integer bookedByCompanyID,
                                   Integer branchID, Integer userID, String seatName,
                                   String cardNo, String verifyCall,String DeviceID, int TDRM_ID) {
        this.companyID = companyID;
        this.pNRNO = pNRNO;
        this.bookingType = bookingType;
        this.totalPassengers = totalPassengers;
        this.bookedByCompanyID = bookedByCompanyID;
        this.branchID = branchID;
        this.userID = userID;
        this.seatName = seatName;
        this.cardNo = cardNo;
        this.verifyCall = verifyCall;
        this.TDRM_ID=TDRM_ID;
        this.DeviceID=DeviceID;
    }
}
