/*
 * Packs the details of one exception into a JSON object with snake_case keys: the activity name,
 * device and app identifiers, the time, the stack text, the public IP and the username. All nine
 * values are strings set only in the constructor, so a report is complete before it is serialized.
 */
package app.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrashReport {

    @Expose
    @SerializedName("activity_name")
    private String activityName;

    @Expose
    @SerializedName("android_id")
    private String androidId;

    @Expose
    @SerializedName("app_name")
    private String appName;

    @Expose
    @SerializedName("app_version")
    private String appVersion;

    @Expose
    @SerializedName("device_info")
    private String deviceInfo;

    @Expose
    @SerializedName("exception_datetime")
    private String exceptionDatetime;

    @Expose
    @SerializedName("exception_stack")
    private String exceptionStack;

    @Expose
    @SerializedName("public_ip")
    private String publicIp;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Arguments are assigned by position, and all nine are Strings, so swapping two of them still
     * compiles but writes those values under each other's keys.
     */
    public CrashReport(String activityName, String androidId, String appName, String appVersion, String deviceInfo, String exceptionDatetime, String exceptionStack, String publicIp, String username) {
        this.activityName = activityName;
        this.androidId = androidId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.deviceInfo = deviceInfo;
        this.exceptionDatetime = exceptionDatetime;
        this.exceptionStack = exceptionStack;
        this.publicIp = publicIp;
        this.username = username;
    }
}
