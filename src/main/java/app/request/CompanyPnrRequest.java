package app.request;

import m6.a_2;
import m6.c_2;

public class CompanyPnrRequest {


    /**
     * CM_CompanyName and PNRNO are both Strings, so passing them in reverse order still compiles.
     */
    public CompanyPnrRequest(Integer CM_CompanyID, String CM_CompanyName, String PNRNO) {
        this.CM_CompanyID = CM_CompanyID;
        this.CM_CompanyName = CM_CompanyName;
        this.PNRNO = PNRNO;
    }

    @a_2
    @c_2("CM_CompanyID")
    private Integer CM_CompanyID;
    @a_2
    @c_2("CM_CompanyName")
    private String CM_CompanyName;
    @a_2
    @c_2("PNRNO")
    private String PNRNO;
}
