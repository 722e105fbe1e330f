/*
 * Builds the JSON body for an online booking: the constructor copies all sixteen arguments into
 * fields, and Gson writes each under its @SerializedName key. Reference-typed fields may be null
 * and then drop out under Gson's default settings, while the five primitive fields (PSI_IsSameDay,
 * TDRM_ID, TDRCharge, IsQRCode, IsValidationForQRCodeBooking) are always written.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Online booking body. BookingType and BookedByCompanyID are numbers here, whereas PhoneToAgentBookingRequest
 * sends its BookedByCompanyID as a string.
 */
public class OnlineBookingRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("BookingType")
    private Integer bookingType;

    @Expose
    @SerializedName("TotalPassengers")
    private Integer totalPassengers;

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

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("PSI_IsSameDay")
    private int PSI_IsSameDay;

    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    @Expose
    @SerializedName("B2C_OrderNo")
    private String B2C_OrderNo;

    /**
     * TDRCharge is a primitive double, so an absent charge cannot be expressed: it is written as
     * 0.0.
     */
    @Expose
    @SerializedName("TDRCharge")
    private double TDRCharge;

    /**
     * IsQRCode and IsValidationForQRCodeBooking are ints rather than booleans, so Gson sends them
     * as numbers such as 1, never as true or false.
     */
    @Expose
    @SerializedName("IsQRCode")
    private int isQRCode;

    @Expose
    @SerializedName("IsValidationForQRCodeBooking")
    private int isValidationForQRCodeBooking;

    /**
     * DeviceID precedes TDRM_ID in the arguments, the reverse of the field order, and B2C_OrderNo
     * and TDRCharge follow them; a String/int swap fails to compile, but isQRCode and
     * isValidationForQRCodeBooking are adjacent ints and can be swapped unnoticed.
     */
    public OnlineBookingRequest(Integer companyID, String pNRNO, Integer bookingType,
                                Integer totalPassengers, Integer bookedByCompanyID, Integer branchID,
                                Integer userID, String seatName, String verifyCall,
                                int PSI_IsSameDay, String DeviceID, int TDRM_ID,
                                String B2C_OrderNo, double TDRCharge, int isQRCode, int isValidationForQRCodeBooking) {
        this.companyID = companyID;
        this.pNRNO = pNRNO;
        this.bookingType = bookingType;
        this.totalPassengers = totalPassengers;
        this.bookedByCompanyID = bookedByCompanyID;
        this.branchID = branchID;
        this.userID = userID;
        this.seatName = seatName;
        this.verifyCall = verifyCall;
        this.PSI_IsSameDay = PSI_IsSameDay;
        this.TDRM_ID = TDRM_ID;
        this.DeviceID = DeviceID;
        this.B2C_OrderNo = B2C_OrderNo;
        this.TDRCharge = TDRCharge;
        this.isQRCode = isQRCode;
        this.isValidationForQRCodeBooking = isValidationForQRCodeBooking;
    }
}
