/*
 * Holds a Gson-parsed list of DocumentRecord entries together with the reply's status and message.
 * DocumentRecord is a static nested class that implements Serializable, so it can be created
 * without an enclosing DocumentListResponse and passed through Java serialization. All its fields
 * are Strings. getData() returns null when the reply has no "data" key.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DocumentListResponse {
    @Expose
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private List<DocumentRecord> data = null;

    public List<DocumentRecord> getData() {
        return data;
    }


    /**
     * Static, unlike the nested records in the other responses, so Gson builds it with no link to
     * an outer instance.
     */
    public static class DocumentRecord implements Serializable {
        public String getDocumentFileType() {
            return DocumentFileType;
        }

        public String getDocumentPath() {
            return DocumentPath;
        }

        public String getDocumentType() {
            return DocumentType;
        }
        @Expose
        @SerializedName("BDM_DocFileEXT")
        private String BDM_DocFileEXT;
        @Expose
        @SerializedName("DocumentPath")
        private String DocumentPath;

        @Expose
        @SerializedName("DocumentType")
        private String DocumentType;
        @Expose
        @SerializedName("BDM_CreateDate")
        private String BDM_CreateDate;
        @Expose
        @SerializedName("DocumentFileType")
        private String DocumentFileType;

    }
}
