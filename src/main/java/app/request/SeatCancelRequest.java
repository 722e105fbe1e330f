/*
 * Carries a seat-level cancellation as a Gson body of fifteen keys, set once by the constructor;
 * unlike CancelBookingRequest it has no CompanyID key and adds total, refund and wallet details.
 * Amounts are Doubles and are written as JSON numbers.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatCancelRequest {
    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("SeatNo")
    private String seatNo;

    @Expose
    @SerializedName("CancelAmount")
    private Double cancelAmount;

    @Expose
    @SerializedName("BookingTypeID")
    private Integer bookingTypeID;

    @Expose
    @SerializedName("BranchUserID")
    private Integer branchUserID;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("TotalAmount")
    private Double totalAmount;

    @Expose
    @SerializedName("RefundCharges")
    private Double refundCharges;

    @Expose
    @SerializedName("CancelRemarks")
    private String cancelRemarks;

    /**
     * IsWalletCancellation is a boxed Integer, so it may be left null and then omitted under
     * Gson's default settings, unlike the int TDRM_ID.
     */
    @Expose
    @SerializedName("IsWalletCancellation")
    private Integer isWalletCancellation;

    @Expose
    @SerializedName("RegistrationID")
    private Integer registrationID;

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
     * CancelFromUserID is declared Integer but is filled from an int argument, so it is never null
     * and is always written.
     */
    @Expose
    @SerializedName("CancelFromUserID")
    private Integer CancelFromUserID;

    /**
     * The last argument is named IsCancelFromUserID but is stored in CancelFromUserID and sent
     * under the key CancelFromUserID. DeviceID again precedes TDRM_ID, the reverse of the field
     * order.
     */
    public SeatCancelRequest(String pNRNO, String seatNo, Double cancelAmount,
                             Integer bookingTypeID, Integer branchUserID, Integer branchID,
                             Double totalAmount, Double refundCharges, String cancelRemarks,
                             Integer isWalletCancellation, Integer registrationID, String verifyCall,
                             String DeviceID, int TDRM_ID,int IsCancelFromUserID) {
        this.pNRNO = pNRNO;
        this.seatNo = seatNo;
        this.cancelAmount = cancelAmount;
        this.bookingTypeID = bookingTypeID;
        this.branchUserID = branchUserID;
        this.branchID = branchID;
        this.totalAmount = totalAmount;
        this.refundCharges = refundCharges;
        this.cancelRemarks = cancelRemarks;
        this.isWalletCancellation = isWalletCancellation;
        this.registrationID = registrationID;
        this.verifyCall = verifyCall;
        this.TDRM_ID=TDRM_ID;
        this.DeviceID=DeviceID;
        this.CancelFromUserID=IsCancelFromUserID;
    }
}
