/*
 * Holds a string and a company number that Gson writes under VerifyCall and CompanyID. Both fields
 * are final and there are no setters, so whichever constructor runs fixes the values. The options
 * are the two-argument one, the no-argument one that gives both null, or the mask constructor that
 * nulls chosen arguments and then delegates. No code here changes the fields after construction,
 * so equals and hashCode stay stable for an instance.
 */
package app.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteControlBranchRequest {
            @SerializedName("VerifyCall")
            private final String verifyCall;

            @SerializedName("CompanyID")
            private final Integer companyID;

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof RouteControlBranchRequest)) {
                    return false;
                }
                RouteControlBranchRequest routeControlBranchRequest = (RouteControlBranchRequest) other;
                // Both fields are compared null-safely, so two instances made with the no-argument
                // constructor are equal.
                return Intrinsics.areEqual(this.verifyCall, routeControlBranchRequest.verifyCall) && Intrinsics.areEqual(this.companyID, routeControlBranchRequest.companyID);
            }

            public int hashCode() {
                String verifyCall = this.verifyCall;
                // With verifyCall null and companyID 7, the result is 0*31 + 7 = 7.
                int result = (verifyCall == null ? 0 : verifyCall.hashCode()) * 31;
                Integer companyID = this.companyID;
                return result + (companyID != null ? companyID.hashCode() : 0);
            }

            public String toString() {
                // The printed label is GetRouteControlBranchV2Request, not the class name.
                return "GetRouteControlBranchV2Request(verifyCall=" + this.verifyCall + ", companyID=" + this.companyID + ")";
            }

            public RouteControlBranchRequest(String verifyCall, Integer companyID) {
                this.verifyCall = verifyCall;
                this.companyID = companyID;
            }

            // Each set bit in mask replaces the matching argument with null.
            public RouteControlBranchRequest(String verifyCall, Integer companyID, int mask, DefaultConstructorMarker defaultConstructorMarker) {
                this((mask & 1) != 0 ? null : verifyCall, (mask & 2) != 0 ? null : companyID);
            }

            public RouteControlBranchRequest() {
                // 3 sets both mask bits, so both arguments become null.
                this(null, null, 3, null);
            }
        }
