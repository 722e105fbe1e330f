/*
 * Carries a company, city pair, start date and seat/empty-percent thresholds for a Gson-serialized
 * query.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatEmptyPercentRequest {
    @Expose
    @SerializedName("CM_CompanyID")
    private  Integer cMCompanyID;

    @Expose
    @SerializedName("FromCityID")
    private  Integer fromCityID;

    @Expose
    @SerializedName("ToCityID")
    private  Integer toCityID;

    @Expose
    @SerializedName("FromDate")
    private  String fromDate;

    /**
     * The JSON key is spelled Seate, and the server expects exactly that key.
     */
    @Expose
    @SerializedName("Seate")
    private  Integer seate;

    @Expose
    @SerializedName("EmptyPer")
    private  Integer emptyPer;

    /**
     * Equal is sent as a number; no meaning for its values is defined here.
     */
    @Expose
    @SerializedName("Equal")
    private  Integer equal;

    /**
     * Stores the seven values in argument order; null Integers are omitted from the output under
     * Gson's default settings.
     */
    public SeatEmptyPercentRequest(Integer cMCompanyID, Integer fromCityID, Integer toCityID, String fromDate, Integer seate, Integer emptyPer, Integer equal) {
        this.cMCompanyID = cMCompanyID;
        this.fromCityID = fromCityID;
        this.toCityID = toCityID;
        this.fromDate = fromDate;
        this.seate = seate;
        this.emptyPer = emptyPer;
        this.equal = equal;
    }
}
