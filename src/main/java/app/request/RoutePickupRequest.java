/*
 * Asks for route pickup data as a Gson body of eight keys, all Strings, including CompanyID and
 * RouteID, which other requests here send as numbers; each goes out quoted, for example "12".
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutePickupRequest {
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("RouteID")
    private String routeID;

    @Expose
    @SerializedName("FromCityID")
    private String fromCityID;

    @Expose
    @SerializedName("ToCityID")
    private String toCityID;

    @Expose
    @SerializedName("AreaCityID")
    private String AreaCityID;

    @Expose
    @SerializedName("AreaID")
    private String AreaID;

    @Expose
    @SerializedName("PickupTime")
    private String PickupTime;

    public RoutePickupRequest(String verifyCall, String companyID, String routeID, String fromCityID,
                              String toCityID, String areaCityID, String areaID, String pickupTime) {
        this.verifyCall = verifyCall;
        this.companyID = companyID;
        this.routeID = routeID;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        // The bare names work because areaCityID and AreaCityID differ in case: the left side is
        // the field, the right the parameter. Renaming a parameter to the field's exact case would
        // turn these lines into self-assignments and leave the fields null.
        AreaCityID = areaCityID;
        AreaID = areaID;
        PickupTime = pickupTime;
    }
}
