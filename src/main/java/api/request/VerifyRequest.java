package api.request;

import json.ApiField;
import json.ApiName;

/**
 * Holds only the VerifyCall value, the same shape as VerifyCallRequest.
 */
public class VerifyRequest {

    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;
    
    public VerifyRequest(String verifyCall)
    {
        this.verifyCall = verifyCall;

    }
}
