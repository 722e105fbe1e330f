package app.request;

import m6.a_2;
import m6.c_2;

public class CityJourneyQuery {

    /**
     * The parameters companyID and cityID go into lower-case fields named to match their c_2
     * strings.
     */
    public CityJourneyQuery(String jdate, Integer companyID, Integer cityID) {
        this.jdate = jdate;
        this.companyid = companyID;
        this.cityid = cityID;
    }

    @a_2
    @c_2("jdate")
    private String jdate;
    @a_2
    @c_2("companyid")
    private Integer companyid;
    @a_2
    @c_2("cityid")
    private Integer cityid;
}
