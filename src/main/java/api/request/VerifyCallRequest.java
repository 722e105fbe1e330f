package api.request;

import json.ApiField;
import json.ApiName;

/**
 * Same single field and key as VerifyRequest.
 */
public class VerifyCallRequest {

    @ApiField
    @ApiName(value = "VerifyCall")
    private String verifyCall;

    public VerifyCallRequest(String verifyCall) {
        this.verifyCall = verifyCall;
    }
}
