/*
 * Pairs a company ID and a company name with a PNRNO string for Gson serialization. Unlike most
 * requests in this package it has no VerifyCall field, and it exposes no accessors.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyPnrRequest {


    public CompanyPnrRequest(Integer CM_CompanyID, String CM_CompanyName, String PNRNO) {
        this.CM_CompanyID = CM_CompanyID;
        this.CM_CompanyName = CM_CompanyName;
        this.PNRNO = PNRNO;
    }

    @Expose
    @SerializedName("CM_CompanyID")
    private Integer CM_CompanyID;
    @Expose
    @SerializedName("CM_CompanyName")
    private String CM_CompanyName;
    @Expose
    @SerializedName("PNRNO")
    private String PNRNO;
}
