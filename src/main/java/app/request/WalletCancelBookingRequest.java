/*
 * Builds the JSON body for a wallet cancellation from twenty-one constructor arguments, each
 * copied once into its field and written by Gson under its @SerializedName key. Boxed ids, flags
 * and amounts may be left null and then drop out under Gson's default settings, while TDRM_ID,
 * IsBusCancelfullrefund and CancelFromUserID are ints and are always sent.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletCancelBookingRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("BranchUserID")
    private Integer branchUserID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("BookingTypeID")
    private Integer bookingTypeID;

    @Expose
    @SerializedName("CancelAmount")
    private Double cancelAmount;

    @Expose
    @SerializedName("RefundCharges")
    private Double refundCharges;

    /**
     * IsBlackList, AgentRefundType and IsWalletCancellation are Integers, so they go out as
     * numbers such as 1 rather than true or false.
     */
    @Expose
    @SerializedName("IsBlackList")
    private Integer isBlackList;

    @Expose
    @SerializedName("AgentRefundType")
    private Integer agentRefundType;

    @Expose
    @SerializedName("IsWalletCancellation")
    private Integer isWalletCancellation;

    @Expose
    @SerializedName("RegistrationID")
    private Integer registrationID;

    @Expose
    @SerializedName("CancelRemarks")
    private String cancelRemarks;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("MobileNo")
    private String MobileNo;

    @Expose
    @SerializedName("OrderNo")
    private String OrderNo;

    /**
     * The JSON key is spelled Walletkey, with a lower-case k, even though the constructor
     * parameter is walletKey.
     */
    @Expose
    @SerializedName("Walletkey")
    private String Walletkey;

    @Expose
    @SerializedName("WalletType")
    private String WalletType;

    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    @Expose
    @SerializedName("IsBusCancelfullrefund")
    private int IsBusCancelfullrefund;

    /**
     * CancelFromUserID is an int here but an Integer in SeatCancelRequest; both are filled from an
     * int argument, so both are always written.
     */
    @Expose
    @SerializedName("CancelFromUserID")
    private int CancelFromUserID;

    /**
     * The parameters mobileNo, orderNo and walletKey differ in case from their fields, and this.
     * makes the target explicit; the final argument IsCancelFromUserID fills CancelFromUserID, and
     * DeviceID precedes TDRM_ID, against the field order.
     */
    public WalletCancelBookingRequest(Integer companyID, Integer branchID, Integer branchUserID,
                                      String pNRNO, Integer bookingTypeID, Double cancelAmount,
                                      Double refundCharges, Integer isBlackList, Integer agentRefundType,
                                      Integer isWalletCancellation, Integer registrationID, String cancelRemarks,
                                      String verifyCall, String mobileNo, String orderNo,
                                      String walletKey, String walletType,String DeviceID, int TDRM_ID,int IsBusCancelfullrefund,
                                      int IsCancelFromUserID) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.pNRNO = pNRNO;
        this.bookingTypeID = bookingTypeID;
        this.cancelAmount = cancelAmount;
        this.refundCharges = refundCharges;
        this.isBlackList = isBlackList;
        this.agentRefundType = agentRefundType;
        this.isWalletCancellation = isWalletCancellation;
        this.registrationID = registrationID;
        this.cancelRemarks = cancelRemarks;
        this.verifyCall = verifyCall;
        this.MobileNo = mobileNo;
        this.OrderNo = orderNo;
        this.Walletkey = walletKey;
        this.WalletType = walletType;
        this.TDRM_ID=TDRM_ID;
        this.DeviceID=DeviceID;
        this.IsBusCancelfullrefund=IsBusCancelfullrefund;
        this.CancelFromUserID=IsCancelFromUserID;
    }
}
