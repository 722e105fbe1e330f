/*
 * Gathers six values that Gson writes as one JSON object from the private fields, each under its
 * @SerializedName key; nothing in the class reads them back.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StopBookingRequest {

    @Expose
    @SerializedName(value="VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName(value="RM_RouteID")
    private String routeID;

    @Expose
    @SerializedName(value="StopBookingDate")
    private String stopBookingDate;

    /**
     * Serialized as a JSON array of strings under RT_RouteTimeID, so several route times travel in
     * one request.
     */
    @Expose
    @SerializedName(value="RT_RouteTimeID")
    private List<String> routeTimeIDs;

    @Expose
    @SerializedName(value="Remarks")
    private String remarks;

    @Expose
    @SerializedName(value="RouteCode")
    private String routeCode;

    public StopBookingRequest(String verifyCall, String routeID, String stopBookingDate, List<String> routeTimeIDs, String remarks, String routeCode) {
        this.verifyCall = verifyCall;
        this.routeID = routeID;
        this.stopBookingDate = stopBookingDate;
        // The caller's list is kept by reference, so changes the caller makes to it before
        // serialization show up in the JSON.
        this.routeTimeIDs = routeTimeIDs;
        this.remarks = remarks;
        this.routeCode = routeCode;
    }
}
