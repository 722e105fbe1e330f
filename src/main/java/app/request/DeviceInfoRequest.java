/*
 * Describes the calling device and its user to the server: the constructor copies thirteen strings
 * into fields whose JSON keys match the parameter names. Nothing is validated or derived, and with
 * a default Gson any null argument simply drops its key from the body.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfoRequest {

    /**
     * Thirteen String parameters in a row mean any two can be swapped without a compile error; the
     * assignments below are the only link between argument position and JSON key, so keep them in
     * step when adding or reordering parameters.
     */
    public DeviceInfoRequest(String requestCompanyID, String OSDeviceID, String OSVersion, String OSIMEI, String OSDeviceModel, String OSDeviceMake, String OSDeviceProduct, String userName, String OSDeviceUserName, String OSMobileNo, String OSBranchName, String OSCompanyName, String verifyCall) {
        this.requestCompanyID = requestCompanyID;
        this.oSDeviceID = OSDeviceID;
        this.oSVersion = OSVersion;
        this.oSIMEI = OSIMEI;
        this.oSDeviceModel = OSDeviceModel;
        this.oSDeviceMake = OSDeviceMake;
        this.oSDeviceProduct = OSDeviceProduct;
        this.userName = userName;
        this.oSDeviceUserName = OSDeviceUserName;
        this.oSMobileNo = OSMobileNo;
        this.oSBranchName = OSBranchName;
        this.oSCompanyName = OSCompanyName;
        this.verifyCall = verifyCall;
    }

    @Expose
    @SerializedName("RequestCompanyID")
    private String requestCompanyID;


    @Expose
    @SerializedName("OSDeviceID")
    private String oSDeviceID;

    @Expose
    @SerializedName("OSVersion")
    private String oSVersion;

    @Expose
    @SerializedName("OSIMEI")
    private String oSIMEI;

    @Expose
    @SerializedName("OSDeviceModel")
    private String oSDeviceModel;

    @Expose
    @SerializedName("OSDeviceMake")
    private String oSDeviceMake;

    @Expose
    @SerializedName("OSDeviceProduct")
    private String oSDeviceProduct;

    /**
     * UserName and OSDeviceUserName are separate keys, each filled from its own argument; one is
     * never copied into the other.
     */
    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("OSDeviceUserName")
    private String oSDeviceUserName;

    @Expose
    @SerializedName("OSMobileNo")
    private String oSMobileNo;

    @Expose
    @SerializedName("OSBranchName")
    private String oSBranchName;

    @Expose
    @SerializedName("OSCompanyName")
    private String oSCompanyName;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

}
