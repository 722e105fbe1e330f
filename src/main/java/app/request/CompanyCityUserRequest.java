/*
 * Pairs a company, a city and a user id under JSON keys for a Gson-serialized request.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyCityUserRequest {
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;

    @Expose
    @SerializedName("CityID")
    private Integer cityID;

    @Expose
    @SerializedName("UM_UserID")
    private Integer uMUserID;

    /**
     * Stores the three ids as given; none of them is checked.
     */
    public CompanyCityUserRequest(Integer companyID, Integer cityID, Integer uMUserID) {
        this.companyID = companyID;
        this.cityID = cityID;
        this.uMUserID = uMUserID;
    }
}
