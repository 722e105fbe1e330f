/*
 * Sends a company id and schedule date under CM_CompanyID and ScheduleDate; the int id is always
 * written, while a null date drops out under Gson's default settings.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleDateRequest {
    @Expose
    @SerializedName("CM_CompanyID")
    private int CM_CompanyID;

    @Expose
    @SerializedName("ScheduleDate")
    private String ScheduleDate;

    public ScheduleDateRequest(int cmCompanyId, String scheduleDate) {
        this.CM_CompanyID = cmCompanyId;
        this.ScheduleDate = scheduleDate;
    }
}
