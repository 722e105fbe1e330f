/*
 * Bundles login credentials with device identifiers, the app name and the VerifyCall value so Gson
 * can post them as JSON under the UserName, Password and other keys.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @Expose
    @SerializedName("UserName")     private String userName;
    @Expose
    @SerializedName("Password")     private String password;
    @Expose
    @SerializedName("VerifyCall")     private String verifyCall;
    @Expose
    @SerializedName("OSDeviceID")     private String oSDeviceID;
    @Expose
    @SerializedName("AppName")     private String appName;
    @Expose
    @SerializedName("IMEI")     private String iMEI;

    /**
     * Takes six String parameters in a fixed order. Since every one is a String, only their
     * position keeps the user name, password and device values from being mixed up.
     */
    public LoginRequest(String userName, String password, String verifyCall, String oSDeviceID, String appName, String iMEI) {
        this.userName = userName;
        this.password = password;
        this.verifyCall = verifyCall;
        this.oSDeviceID = oSDeviceID;
        this.appName = appName;
        this.iMEI = iMEI;
    }
}
