/*
 * Carries notification preferences for a company and device: flags for route, document expiry,
 * service master, nearby bus and API booking notifications, plus device and VerifyCall
 * identifiers. Each flag is a String, so whatever text the caller chooses is sent unchanged as the
 * JSON value.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettingsRequest {
    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("ShowRouteNotification")
    private String showRouteNotification;

    @Expose
    @SerializedName("ShowDocExpireNotification")
    private String showDocExpireNotification;

    @Expose
    @SerializedName("ShowServiceMasterNotification")
    private String showServiceMasterNotification;

    @Expose
    @SerializedName("ShowBusNearByLocation")
    private String ShowBusNearByLocation;

    @Expose
    @SerializedName("IsAPIBookingNotification")
    private String IsAPIBookingNotification;

    @Expose
    @SerializedName("OSDeviceID")
    private String oSDeviceID;

    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    /**
     * TDRM_ID is a primitive int, so it appears in every serialised request (as 0 if the caller
     * passes 0), whereas null String fields are left out by Gson by default.
     */
    @Expose
    @SerializedName("TDRM_ID")
    private int TDRM_ID;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    /**
     * Takes ten positional arguments, nine of them Strings. At the end deviceID comes before
     * tdrmId, the reverse of field order, and the fields starting with a capital letter are
     * assigned without this.
     */
    public NotificationSettingsRequest(String companyID, String showRouteNotification, String showDocExpireNotification, String showServiceMasterNotification, String showBusNearByLocation, String isApiBookingNotification, String oSDeviceID, String verifyCall, String deviceID, int tdrmId) {
        this.companyID = companyID;
        this.showRouteNotification = showRouteNotification;
        this.showDocExpireNotification = showDocExpireNotification;
        this.showServiceMasterNotification = showServiceMasterNotification;
        ShowBusNearByLocation = showBusNearByLocation;
        IsAPIBookingNotification = isApiBookingNotification;
        this.oSDeviceID = oSDeviceID;
        this.verifyCall = verifyCall;
        TDRM_ID=tdrmId;
        DeviceID=deviceID;
    }
}
