/*
 * Carries a branch code, a user name and a password for a branch login call. Gson serializes them
 * under the annotated keys, and the constructor stores each value exactly as passed, with no
 * checks.
 */
package api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchLoginRequest {
    @Expose
    @SerializedName(value="BM_BranchCode")
    private String bMBranchCode;

    @Expose
    @SerializedName(value="BUM_UserName")
    private String bUMUserName;

    @Expose
    @SerializedName(value="BUM_Password")
    private String bUMPassword;

    /**
     * The order is code, user name, password. All three are strings, so a swapped pair still
     * compiles.
     */
    public BranchLoginRequest(String bMBranchCode, String bUMUserName, String bUMPassword) {
        this.bMBranchCode = bMBranchCode;
        this.bUMUserName = bUMUserName;
        this.bUMPassword = bUMPassword;
    }
}
