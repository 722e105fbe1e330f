/*
 * Sends the same single VerifyCall key as VerifyCallRequest, so both give identical JSON for the
 * same value.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyRequest {

    @Expose
    @SerializedName(value = "VerifyCall")
    private String verifyCall;
    
    public VerifyRequest(String verifyCall)
    {
        this.verifyCall = verifyCall;

    }
}
