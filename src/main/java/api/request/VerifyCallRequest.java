/*
 * Wraps only the VerifyCall string, which Gson serializes as a single-key JSON object.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyCallRequest {

    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;

    public VerifyCallRequest(String verifyCall) {
        this.verifyCall = verifyCall;
    }
}
