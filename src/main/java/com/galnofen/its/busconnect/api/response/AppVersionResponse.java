/*
 * Parses the app-version check reply into a status, a message and a list of version entries. Only
 * the update severity and the version code of each entry can be read through getters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppVersionResponse {

    /**
     * Starts as null and stays null when the reply has no data key, so callers must check it
     * before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<AppVersionItem> data = null;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public List<AppVersionItem> getData() {
        return data;
    }

    public class AppVersionItem {
        @Expose
        @SerializedName("android_id")
        private String androidId;

        /**
         * The key is matched case-sensitively, so a reply that spells it differently leaves this
         * field null.
         */
        @Expose
        @SerializedName("Apk_url")
        private String apkUrl;
        @Expose
        @SerializedName("update_severity")
        private Integer updateSeverity;

        @Expose
        @SerializedName("version_code")
        private Integer versionCode;

        @Expose
        @SerializedName("version_name")
        private String versionName;

        public Integer getUpdateSeverity() {
            return updateSeverity;
        }

        public Integer getVersionCode() {
            return versionCode;
        }

    }

    public Integer getStatus() {
        return status;
    }

}
