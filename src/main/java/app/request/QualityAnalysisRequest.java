/*
 * Builds a quality analysis submission with header values (company, route, route time, journey
 * date, user, remarks and the same-day flag) plus a list of per-check items. The outer object is
 * filled once through its constructor. Each nested item is made empty, filled with setters, and
 * then passed in the list. Gson writes the items as a JSON array under QualityAnalysisList.
 */
package app.request;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualityAnalysisRequest {
    /**
     * The constructor overwrites this initial null. If the caller also passes null, Gson leaves
     * the QualityAnalysisList key out by default instead of writing an empty array.
     */
    @Expose
    @SerializedName("QualityAnalysisList")    private List<QualityAnalysisRequest.QualityAnalysisItem> qualityAnalysisList = null;
    @Expose
    @SerializedName("PSI_IsSameDay")
    private Integer pSIIsSameDay;
    @Expose
    @SerializedName("CompanyID")
    private Integer companyID;
    @Expose
    @SerializedName("JourneyStartDate")
    private String journeyStartDate;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("RouteID")
    private Integer routeID;
    @Expose
    @SerializedName("RouteTimeID")    private Integer routeTimeID;
    @Expose
    @SerializedName("UM_UserId")    private Integer uMUserId;

    public QualityAnalysisRequest(Integer pSIIsSameDay, Integer companyID, String journeyStartDate, String remarks, Integer routeID, Integer routeTimeID, Integer uMUserId, List<QualityAnalysisRequest.QualityAnalysisItem> qualityAnalysisList) {
        this.pSIIsSameDay = pSIIsSameDay;
        this.companyID = companyID;
        this.journeyStartDate = journeyStartDate;
        this.remarks = remarks;
        this.routeID = routeID;
        this.routeTimeID = routeTimeID;
        this.uMUserId = uMUserId;
        // Keeps the caller's list reference itself, so items added to or changed in that list
        // before serialisation show up in the JSON.
        this.qualityAnalysisList = qualityAnalysisList;
    }

    /**
     * One check within the analysis. It has no constructor arguments, only setters, so every field
     * stays null until set, and unset fields are dropped from its JSON object.
     */
    public static class QualityAnalysisItem {
        @Expose
        @SerializedName("QAD_ID")
        private Integer QAD_ID;
        @Expose
        @SerializedName("IsImageUpload")
        private String isImageUpload;
        @Expose
        @SerializedName("QAM_ID")
        private String qAMID;
        @Expose
        @SerializedName("QAM_IsQaulityImage")
        private String qAMIsQaulityImage;
        @Expose
        @SerializedName("Remarks")
        private String remarks;

        public void setIsImageUpload(String isImageUpload) {
            this.isImageUpload = isImageUpload;
        }

        public void setQadId(final Integer qadId) {
            this.QAD_ID = qadId;
        }

        public void setQamId(final String qamId) {
            this.qAMID = qamId;
        }

        public void setQamIsQualityImage(final String qamIsQualityImage) {
            this.qAMIsQaulityImage = qamIsQualityImage;
        }

        public void setRemarks(final String remarks) {
            this.remarks = remarks;
        }
    }

}
