/*
 * Holds a quality checklist reply whose data is an array of checklist items. Each item has fields
 * under QAM_ keys (id, name, description and three integer Required values), fields under QAD_
 * keys (id, remarks, status) and an image path. Parsed items are mutable: callers set remarks,
 * status and a local image file on them. The image file and image string are transient, so Gson
 * neither reads nor writes them, and they exist only in memory beside the parsed data.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

public class QualityListResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private List<QualityCheckItem> data = null;

    public List<QualityCheckItem> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Static nested, unlike the inner item classes elsewhere in these responses, so code can
     * create items without an outer response instance.
     */
    public static class QualityCheckItem {
        @Expose
        @SerializedName("ImgPath")
        private String imgPath;
        /**
         * transient keeps both fields out of Gson parsing and serialization, so they are null on
         * every freshly parsed item until set in code.
         */
        private transient String ImageString;
        private transient File ImageFile;
        @Expose
        @SerializedName("QAD_ID")
        private Integer qADID;
        @Expose
        @SerializedName("QAD_Remarks")
        private String qADRemarks;
        @Expose
        @SerializedName("QAD_Status")
        private Integer qADStatus;
        @Expose
        @SerializedName("QAM_Description")
        private String qAMDescription;
        @Expose
        @SerializedName("QAM_ID")
        private Integer qAMID;
        @Expose
        @SerializedName("QAM_QualityName")
        private String qAMQualityName;
        /**
         * The three Required values are Integer, not boolean, and null when absent, so use a
         * null-safe comparison before treating one as a flag.
         */
        @Expose
        @SerializedName("QAM_QualityPhotoAttRequired")
        private Integer qAMQualityPhotoAttRequired;
        @Expose
        @SerializedName("QAM_QualityRemarksRequired")
        private Integer qAMQualityRemarksRequired;
        @Expose
        @SerializedName("QAM_QualityRequired")
        private Integer qAMQualityRequired;

        public File getImageFile() {
            return ImageFile;
        }

        public String getImgPath() {
            return imgPath;
        }

        public Integer getQADID() {
            return qADID;
        }

        public String getQADRemarks() {
            return qADRemarks;
        }

        public Integer getQADStatus() {
            return qADStatus;
        }

        public Integer getQAMID() {
            return qAMID;
        }

        public String getQAMQualityName() {
            return qAMQualityName;
        }

        public Integer getQAMQualityPhotoAttRequired() {
            return qAMQualityPhotoAttRequired;
        }

        public Integer getQAMQualityRemarksRequired() {
            return qAMQualityRemarksRequired;
        }

        public Integer getQAMQualityRequired() {
            return qAMQualityRequired;
        }

        /**
         * The file is held only in memory; because the field is transient, serializing this item
         * with Gson leaves it out.
         */
        public void setImageFile(File imageFile) {
            ImageFile = imageFile;
        }

        /**
         * Overwrites the parsed remarks; if the item is later serialized with Gson, the new value
         * goes out under QAD_Remarks.
         */
        public void setQADRemarks(String qADRemarks) {
            this.qADRemarks = qADRemarks;
        }

        public void setQADStatus(Integer qADStatus) {
            this.qADStatus = qADStatus;
        }
    }
}
