package api.request;

import json.ApiField;
import json.ApiName;

public class CityPairRequest {

    @ApiField
    @ApiName(value="VerifyCall")
    private String verifyCall;

    @ApiField
    @ApiName(value="FromCityID")
    private String fromCityID;

    @ApiField
    @ApiName(value="ToCityID")
    private String toCityID;


    /**
     * Both city IDs are strings, so passing them in swapped order still compiles.
     */
    public CityPairRequest(String verifyCall, String fromCityID, String toCityID) {
        this.verifyCall = verifyCall;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
    }
}
