/*
 * Holds the company id, as a string here, and the verify-call value for a booking-type request;
 * the constructor fixes both.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingTypeRequest {

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    public BookingTypeRequest(String companyID, String verifyCall) {
        this.companyID = companyID;
        this.verifyCall = verifyCall;
    }
}
