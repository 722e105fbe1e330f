/*
 * A login-verification body of seven String fields, which Gson writes to JSON under the keys named
 * in @SerializedName. The constructor sets every field, and no other shown code changes them, so
 * each instance is fixed once it is built. Nothing is checked or transformed on the way in.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchLoginVerifyRequest {

    /**
     * The constructor's last argument, osImei, lands here.
     */
    @Expose
    @SerializedName("OSIMEI")
    private String OSIMEI;

    @Expose
    @SerializedName("BranchCode")
    private String branchCode;

    @Expose
    @SerializedName("OSDeviceID")
    private String oSDeviceID;

    @Expose
    @SerializedName("Password")
    private String password;

    @Expose
    @SerializedName("TDRM_FCMID")
    private String tDRMFCMID;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * Seven String arguments, so any transposition compiles. The password is stored and serialized
     * exactly as passed.
     */
    public BranchLoginVerifyRequest(String branchCode, String userName, String password, String verifyCall, String oSDeviceID, String tDRMFCMID, String osImei) {
        // These are plain assignments with no null or blank checks. A null argument leaves its
        // field null, and Gson's default settings then leave that key out of the JSON.
        this.branchCode = branchCode;
        this.userName = userName;
        this.password = password;
        this.verifyCall = verifyCall;
        this.oSDeviceID = oSDeviceID;
        this.tDRMFCMID = tDRMFCMID;
        this.OSIMEI = osImei;
    }
}
