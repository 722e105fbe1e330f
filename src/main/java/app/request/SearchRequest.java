/*
 * Sends a company ID and a Search string in a Gson request body. The int ID is always written, as
 * 0 if unset.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {

    @SerializedName("CM_CompanyID")
    private int cMCompanyID;

    @SerializedName("Search")
    private String search;

    public SearchRequest(int cMCompanyID, String search) {
        this.cMCompanyID = cMCompanyID;
        this.search = search;
    }
}
