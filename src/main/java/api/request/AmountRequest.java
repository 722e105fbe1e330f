/*
 * Carries four strings for an amount call, set once by the constructor. Gson writes each one under
 * the key given in its SerializedName, so editing an annotation changes the JSON, while renaming a
 * Java field does not.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountRequest {

    @Expose
    @SerializedName(value="VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName(value="Amount")
    private String amount;

    @Expose
    @SerializedName(value="RM_RouteID")
    private String rMRouteID;

    @Expose
    @SerializedName(value="RT_RouteTimeID")
    private String rTRouteTimeID;

    public AmountRequest(String verifyCall, String amount, String rMRouteID, String rTRouteTimeID) {
        this.verifyCall = verifyCall;
        this.amount = amount;
        this.rMRouteID = rMRouteID;
        this.rTRouteTimeID = rTRouteTimeID;
    }
}
