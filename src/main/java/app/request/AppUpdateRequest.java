/*
 * Carries an app's name, Android ID, version name and code, and an update severity as one Gson
 * request body. There are no getters or setters, so the values set by the constructor reach the
 * JSON only through Gson's reflection.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateRequest {
    @Expose
    @SerializedName("AppName")
    private String appName;

    @Expose
    @SerializedName("android_id")
    private String androidId;

    @Expose
    @SerializedName("version_name")
    private String versionName;

    @Expose
    @SerializedName("version_code")
    private String versionCode;

    @Expose
    @SerializedName("update_severity")
    private String updateSeverity;

    /**
     * All five values are strings, so version_code is written as a quoted JSON string even when it
     * holds only digits.
     */
    public AppUpdateRequest(String appName, String androidId, String versionName, String versionCode, String updateSeverity) {
        this.appName = appName;
        this.androidId = androidId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.updateSeverity = updateSeverity;
    }
}
