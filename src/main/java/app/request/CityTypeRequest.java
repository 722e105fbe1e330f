package app.request;

import m6.a_2;
import m6.c_2;

public class CityTypeRequest {
    /**
     * CT_ID is a String while SM_ID is an Integer, so these ID arguments differ in type.
     */
    public CityTypeRequest(Integer companyID, String CT_ID, Integer SM_ID,String verifyCall) {
        this.companyID = companyID;
        this.CT_ID = CT_ID;
        this.SM_ID = SM_ID;
        this.verifyCall = verifyCall;
    }

    @a_2
    @c_2("CompanyID")
    private  Integer companyID;
    @a_2
    @c_2("CT_ID")
    private String CT_ID;
    @a_2
    @c_2("SM_ID")
    private Integer SM_ID;
    @a_2
    @c_2("VerifyCall")
    private String verifyCall;


}
