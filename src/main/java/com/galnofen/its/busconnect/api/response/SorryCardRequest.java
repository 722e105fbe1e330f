/*
 * Builds the JSON body that Gson writes for a request: company, user, PNR and customer contact
 * values, plus a list of SorryCardItem entries that each hold one SCDID. All values are set once
 * through the constructors and no method reads or changes them afterwards. Only the
 * @SerializedName keys matter on output; for example, eventTypeID is written as "Eventtype".
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SorryCardRequest {
    @Expose
    @SerializedName("CompanyID")
    private int companyID;

    @Expose
    @SerializedName("Verifycall")
    private String verifycall;

    /**
     * Held as an int, so a PNR with leading zeros or one above 2147483647 can't be stored here.
     */
    @Expose
    @SerializedName("PNRNO")
    private int pNRNO;

    @Expose
    @SerializedName("UserID")
    private int userID;

    @Expose
    @SerializedName("CustEmail")
    private String custEmail;

    @Expose
    @SerializedName("CustMobileNo")
    private String custMobileNo;

    @Expose
    @SerializedName("Eventtype")
    private int eventTypeID;

    /**
     * The list is stored as passed, not copied. New SorryCardItem(7) is written as {"SCDID":7},
     * and a null list is left out unless Gson is set to serialize nulls.
     */
    @Expose
    @SerializedName("SorryCardImageList")
    private List<SorryCardItem> sorryCardImageList;

    public SorryCardRequest(int companyID, String verifycall, int pNRNO, int userID, String custEmail, String custMobileNo, int eventTypeID, List<SorryCardItem> sorryCardImageList) {
        this.companyID = companyID;
        this.verifycall = verifycall;
        this.pNRNO = pNRNO;
        this.userID = userID;
        this.custEmail = custEmail;
        this.custMobileNo = custMobileNo;
        this.eventTypeID = eventTypeID;
        this.sorryCardImageList = sorryCardImageList;
    }

    public static class SorryCardItem {
        @Expose
        @SerializedName("SCDID")
        private int sCDID;

        public SorryCardItem(int sCDID) {
            this.sCDID = sCDID;
        }
    }
}
