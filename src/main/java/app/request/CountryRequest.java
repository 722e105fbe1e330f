package app.request;

import m6.c_2;

/**
 * cMCountryID is a primitive int, so it is never null.
 */
public class CountryRequest {
    @c_2("CM_CountryID")
    private int cMCountryID;

    public CountryRequest(int cmCountryID) {
        this.cMCountryID = cmCountryID;
    }
}
