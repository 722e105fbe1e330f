/*
 * Carries one booking cancellation, keyed by PNR and seat, as a Gson body; the constructor sets
 * every field once, and boxed values left null drop out under Gson's default settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelBookingRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;

    @Expose
    @SerializedName("BranchUserID")
    private Integer branchUserID;

    /**
     * CancelAmount is a Double, so it is written as a JSON number, for example 150.0, not as text.
     */
    @Expose
    @SerializedName("CancelAmount")
    private Double cancelAmount;

    @Expose
    @SerializedName("SeatName")
    private String seatName;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public CancelBookingRequest(Integer companyID, String pNRNO, Integer branchID,
                                Integer branchUserID, Double cancelAmount, String seatName, String verifyCall) {
        this.companyID = companyID;
        this.pNRNO = pNRNO;
        this.branchID = branchID;
        this.branchUserID = branchUserID;
        this.cancelAmount = cancelAmount;
        this.seatName = seatName;
        this.verifyCall = verifyCall;
    }
}
