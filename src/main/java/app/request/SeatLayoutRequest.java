/*
 * Records a seat layout entry for a bus on a route and journey date: company, route, time, bus,
 * total seats, remarks, user and an active flag. Gson serialises it under the keys with the CM_,
 * RM_, RT_, BM_, BCL_, JM_ and UM_ prefixes.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatLayoutRequest {
    @Expose
    @SerializedName("CM_CompanyID")
    private Integer cMCompanyID;
    @Expose
    @SerializedName("RM_RouteID")    private String rMRouteID;
    @Expose
    @SerializedName("RT_Time")    private String rTTime;
    @Expose
    @SerializedName("BM_BusID")    private Integer bMBusID;
    /**
     * The seat total is a String rather than a number, so the caller supplies the exact text that
     * goes into BCL_TotalSeats.
     */
    @Expose
    @SerializedName("BCL_TotalSeats")    private String bCLTotalSeats;
    @Expose
    @SerializedName("JM_JourneyStartDate")    private String jMJourneyStartDate;
    @Expose
    @SerializedName("BCL_Remarks")    private String bCLRemarks;
    @Expose
    @SerializedName("UM_UserID")    private Integer uMUserID;
    /**
     * bCLIsActive is a boxed Integer, so leaving it null removes BCL_IsActive from the JSON
     * instead of sending 0.
     */
    @Expose
    @SerializedName("BCL_IsActive")    private Integer bCLIsActive;

    public SeatLayoutRequest(Integer cMCompanyID, String rMRouteID, String rTTime, Integer bMBusID, String bCLTotalSeats, String jMJourneyStartDate, String bCLRemarks, Integer uMUserID, Integer bCLIsActive) {
        this.cMCompanyID = cMCompanyID;
        this.rMRouteID = rMRouteID;
        this.rTTime = rTTime;
        this.bMBusID = bMBusID;
        this.bCLTotalSeats = bCLTotalSeats;
        this.jMJourneyStartDate = jMJourneyStartDate;
        this.bCLRemarks = bCLRemarks;
        this.uMUserID = uMUserID;
        this.bCLIsActive = bCLIsActive;
    }
}
