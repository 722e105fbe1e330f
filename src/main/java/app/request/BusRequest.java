/*
 * Identifies a bus by a string ID within a company, as a Gson request body. Its key BusId differs
 * in case from the BusID key used by other requests.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusRequest {
    @Expose
    @SerializedName("BusId")
    private String busId;

    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;


    public BusRequest(String busId, Integer companyID) {
        this.busId = busId;
        this.companyID = companyID;
    }
}
