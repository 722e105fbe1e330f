/*
 * Carries TDRM_OSDeviceID, TDRM_OSVerifyCall, OSIMEI and TDRMID together with a version code and a
 * version name, for a device registration check. The constructor copies them unchanged into
 * Gson-serialized fields.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationCheckRequest {


    public DeviceRegistrationCheckRequest(String TDRM_OSDeviceID, String TDRM_OSVerifyCall, String OSIMEI, Integer TDRMID, Integer versioncode, String versionname) {
        this.TDRM_OSDeviceID = TDRM_OSDeviceID;
        this.TDRM_OSVerifyCall = TDRM_OSVerifyCall;
        this.OSIMEI = OSIMEI;
        this.TDRMID = TDRMID;
        this.versioncode = versioncode;
        this.versionname = versionname;
    }

    @Expose
    @SerializedName("TDRM_OSDeviceID")
    private String TDRM_OSDeviceID;
    @Expose
    @SerializedName("TDRM_OSVerifyCall")
    private String TDRM_OSVerifyCall;
    @Expose
    @SerializedName("OSIMEI")
    private String OSIMEI;
    @Expose
    @SerializedName("TDRMID")
    private Integer TDRMID;
    /**
     * The keys versioncode and versionname are all lower case, unlike every other key in this
     * class, and Gson writes them exactly as spelled.
     */
    @Expose
    @SerializedName("versioncode")
    private Integer versioncode;
    @Expose
    @SerializedName("versionname")
    private String versionname;
}
