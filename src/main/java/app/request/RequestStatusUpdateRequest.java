/*
 * Holds a BRR_ID string and a BRR_Status value together with company, user and device identifiers,
 * for Gson to send as JSON.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestStatusUpdateRequest {
    @Expose
    @SerializedName("CM_CompanyID") private Integer cMCompanyID;
    @Expose
    @SerializedName("UM_UserID") private Integer uMUserID;
    @Expose
    @SerializedName("BRR_ID") private String bRRID;
    @Expose
    @SerializedName("BRR_Status") private Integer bRRStatus;
    @Expose
    @SerializedName("TDRM_ID") private int TDRM_ID;
    @Expose
    @SerializedName("DeviceID") private String DeviceID;

    /**
     * bRRStatus is a boxed Integer and may be null, but TDRM_ID is a primitive int and is always
     * serialised. Note that deviceID comes before tdrmId in the parameter list.
     */
    public RequestStatusUpdateRequest(Integer cMCompanyID, Integer uMUserID, String bRRID, Integer bRRStatus, String deviceID, int tdrmId) {
        this.cMCompanyID = cMCompanyID;
        this.uMUserID = uMUserID;
        this.bRRID = bRRID;
        this.bRRStatus = bRRStatus;
        TDRM_ID=tdrmId;
        DeviceID=deviceID;
    }
}
