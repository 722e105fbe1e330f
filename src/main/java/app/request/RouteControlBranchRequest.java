package app.request;

import m6.c_2;
import y9.g_2;
import y9.j_2;

public final class RouteControlBranchRequest {
            @c_2("VerifyCall")
            private final String verifyCall;

            @c_2("CompanyID")
            private final Integer companyID;

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // The class is final, so instanceof accepts only this exact type and equals stays
                // symmetric.
                if (!(other instanceof RouteControlBranchRequest)) {
                    return false;
                }
                RouteControlBranchRequest routeControlBranchRequest = (RouteControlBranchRequest) other;
                return j_2.a(this.verifyCall, routeControlBranchRequest.verifyCall) && j_2.a(this.companyID, routeControlBranchRequest.companyID);
            }

            /**
             * This uses the same two fields as equals and counts null as 0. For example,
             * verifyCall null with companyID 7 gives 0*31+7 = 7.
             */
            public int hashCode() {
                String verifyCall = this.verifyCall;
                int result = (verifyCall == null ? 0 : verifyCall.hashCode()) * 31;
                Integer companyID = this.companyID;
                return result + (companyID != null ? companyID.hashCode() : 0);
            }

            public String toString() {
                // The label reads GetRouteControlBranchV2Request, not the class name.
                return "GetRouteControlBranchV2Request(verifyCall=" + this.verifyCall + ", companyID=" + this.companyID + ")";
            }

            public RouteControlBranchRequest(String verifyCall, Integer companyID) {
                this.verifyCall = verifyCall;
                this.companyID = companyID;
            }

            // Each set bit in mask replaces the matching argument with null.
            public RouteControlBranchRequest(String verifyCall, Integer companyID, int mask, g_2 defaultConstructorMarker) {
                this((mask & 1) != 0 ? null : verifyCall, (mask & 2) != 0 ? null : companyID);
            }

            /**
             * Mask 3 sets both bits, so both fields start null.
             */
            public RouteControlBranchRequest() {
                this(null, null, 3, null);
            }
        }
