/*
 * Carries company, branch, user and bus identifiers plus a VerifyCall string, all as Strings. The
 * constructor copies them unchanged into fields that Gson writes under the capitalised keys in
 * each @SerializedName, and nothing can change them afterwards.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusUserRequest {


    public BusUserRequest(String companyID, String branchID, String userID, String busID, String verifyCall) {
        this.companyID = companyID;
        this.branchID = branchID;
        this.userID = userID;
        this.busID = busID;
        this.verifyCall = verifyCall;
    }

    @Expose
    @SerializedName("CompanyID")
    private String companyID;

    @Expose
    @SerializedName("BranchID")
    private String branchID;
    @Expose
    @SerializedName("UserID")
    private String userID;
    @Expose
    @SerializedName("BusID")
    private String busID;
    @Expose
    @SerializedName("VerifyCall")
    private String verifyCall;


}
