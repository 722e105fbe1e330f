package api.request;

import json.ApiField;
import json.ApiName;

/**
 * This is the only request here without a VerifyCall field. The branch code, user name and
 * password are all held as plain strings.
 */
public class BranchLoginRequest {
    @ApiField
    @ApiName(value="BM_BranchCode")
    private String bMBranchCode;

    @ApiField
    @ApiName(value="BUM_UserName")
    private String bUMUserName;

    @ApiField
    @ApiName(value="BUM_Password")
    private String bUMPassword;

    public BranchLoginRequest(String bMBranchCode, String bUMUserName, String bUMPassword) {
        this.bMBranchCode = bMBranchCode;
        this.bUMUserName = bUMUserName;
        this.bUMPassword = bUMPassword;
    }
}
