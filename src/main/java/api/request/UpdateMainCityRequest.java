/*
 * Packs eight string values into a JSON object for Gson, using exactly the field names and keys of
 * UpdateCityTimeRequest, so the same arguments give the same JSON from either class.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateMainCityRequest {

    @Expose
    @SerializedName(value="VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName(value="RM_RouteID")
    private String routeID;

    @Expose
    @SerializedName(value="RT_RouteTimeID")
    private String routeTimeID;

    /**
     * OldTime is passed through as given; the class neither parses nor checks its format.
     */
    @Expose
    @SerializedName(value="OldTime")
    private String oldTime;

    @Expose
    @SerializedName(value="MainRouteCityID")
    private String mainRouteCityID;

    @Expose
    @SerializedName(value="MainRouteFromCityID")
    private String mainRouteFromCityID;

    @Expose
    @SerializedName(value="TotalMinute")
    private String totalMinute;

    @Expose
    @SerializedName(value="DifferenceTotal")
    private String differenceTotal;

    /**
     * Every parameter is a String, so the compiler cannot catch swapped arguments such as routeID
     * and routeTimeID; they would go out under each other's keys.
     */
    public UpdateMainCityRequest(String verifyCall, String routeID, String routeTimeID, String oldTime, String mainRouteCityID, String mainRouteFromCityID, String totalMinute, String differenceTotal) {
        this.verifyCall = verifyCall;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.oldTime = oldTime;
        this.mainRouteCityID = mainRouteCityID;
        this.mainRouteFromCityID = mainRouteFromCityID;
        this.totalMinute = totalMinute;
        this.differenceTotal = differenceTotal;
    }
}
