/*
 * Pairs a PNR number and a mobile number with a company id, all set in the constructor; the key
 * here is "CompanyId" with a lowercase d.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PnrMobileRequest {

    @Expose
    @SerializedName("CompanyId")
    private Integer companyId;

    @Expose
    @SerializedName("PNRNo")
    private String pNRNo;

    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;

    public PnrMobileRequest(Integer companyId, String pNRNo, String mobileNo) {
        this.companyId = companyId;
        this.pNRNo = pNRNo;
        this.mobileNo = mobileNo;
    }
}
