package app.request;

import m6.a_2;
import m6.c_2;

public class CompanyBranch {


    /**
     * Both ids are primitive int, so neither can be null.
     */
    public CompanyBranch(int companyID, int bm_BranchID) {
        CompanyID = companyID;
        BM_BranchID = bm_BranchID;
    }


    @a_2
    @c_2(value = "CompanyID")
    private int CompanyID;
    @a_2
    @c_2(value = "BM_BranchID")
    private int BM_BranchID;
}
