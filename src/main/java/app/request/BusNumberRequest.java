/*
 * Pairs a bus number with its company and branch city ids plus the VerifyCall value, for Gson to
 * send as JSON.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusNumberRequest {
    @Expose
    @SerializedName("CompanyID")   private Integer companyID;
    @Expose
    @SerializedName("BusNo")   private String busNo;
    @Expose
    @SerializedName("BranchCityID")   private Integer branchCityID;
    @Expose
    @SerializedName("VerifyCall")   private String verifyCall;

    /**
     * The order is company, bus number, city, then verify call, so the alternating Integer and
     * String types catch most swaps at compile time.
     */
    public BusNumberRequest(Integer companyID, String busNo, Integer branchCityID, String verifyCall) {
        this.companyID = companyID;
        this.busNo = busNo;
        this.branchCityID = branchCityID;
        this.verifyCall = verifyCall;
    }
}
