/*
 * Wraps a single country ID that Gson writes under the key CM_CountryID; the field has no @Expose,
 * unlike most requests here.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class CountryRequest {
    @SerializedName("CM_CountryID")
    private int cMCountryID;

    public CountryRequest(int cmCountryID) {
        this.cMCountryID = cmCountryID;
    }
}
