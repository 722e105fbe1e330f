/*
 * Sends a company ID, a message type, a phone number, a PNR and a pickup-van value, all as
 * strings, in a Gson request body.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupVanRequest {
    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("Msgtype")
    private String msgtype;

    @Expose
    @SerializedName("PhoneNo")
    private String phoneNo;

    @Expose
    @SerializedName("PNRNO")
    private String pNRNO;

    /**
     * The field and the constructor parameter share the name IsPickupVan, so the constructor needs
     * this. to tell them apart.
     */
    @Expose
    @SerializedName("IsPickupVan")
    private String IsPickupVan;


    public PickupVanRequest(String companyID, String msgtype, String phoneNo, String pNRNO, String IsPickupVan) {
        this.companyID = companyID;
        this.msgtype = msgtype;
        this.phoneNo = phoneNo;
        this.pNRNO = pNRNO;
        this.IsPickupVan = IsPickupVan;
    }
}
