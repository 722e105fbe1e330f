package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityJourneyQuery {

    /**
     * The parameters companyID and cityID go into lower-case fields named to match their @SerializedName
     * strings.
     */
    public CityJourneyQuery(String jdate, Integer companyID, Integer cityID) {
        this.jdate = jdate;
        this.companyid = companyID;
        this.cityid = cityID;
    }

    @Expose
    @SerializedName("jdate")
    private String jdate;
    @Expose
    @SerializedName("companyid")
    private Integer companyid;
    @Expose
    @SerializedName("cityid")
    private Integer cityid;
}
