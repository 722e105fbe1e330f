/*
 * Sends a TDRM ID, a device ID, a verification code, a verify value and an IMEI, all as strings,
 * in a Gson request body.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceVerificationRequest {
    @Expose
    @SerializedName("TDRM_ID")
    private String tDRMID;

    @Expose
    @SerializedName("OSDeviceID")
    private String oSDeviceID;

    @Expose
    @SerializedName("VerificationCode")
    private String verificationCode;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("OSIMEI")
    private String OSIMEI;


    /**
     * Capitalized parameters map onto lower-camel fields, for example TDRM_ID to tDRMID, while
     * osimei goes to OSIMEI. The JSON keys come from the annotations either way.
     */
    public DeviceVerificationRequest(String TDRM_ID, String OSDeviceID, String VerificationCode, String VerifyCall, String osimei) {
        this.tDRMID = TDRM_ID;
        this.oSDeviceID = OSDeviceID;
        this.verificationCode = VerificationCode;
        this.verifyCall = VerifyCall;
        this.OSIMEI = osimei;
    }
}
