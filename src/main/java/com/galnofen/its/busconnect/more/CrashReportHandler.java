/*
 * Catches any exception that escapes a thread this handler is installed on and builds a crash
 * report from it. The report holds the app version, device model and OS release, the formatted
 * time and the stack trace, and goes as string extras to ExceptionHandlerActivity before the
 * process is ended. collectAppInfo fills the three info fields, and uncaughtException reads them
 * right after calling it. If the package lookup fails, the fields keep their earlier values, which
 * are null on first use, so the report reads "null :: null".
 */
package com.galnofen.its.busconnect.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galnofen.its.busconnect.activity.ExceptionHandlerActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;

    private final String  activityName;
    private String versionName;
    private String deviceModel;
    private String osVersion;

    public CrashReportHandler(Context context, String activityName)
    {
        this.context = context;
        this.activityName = activityName;
    }

    /**
     * The version string takes the form versionCode(versionName), for example 42(1.3.0).
     */
    void collectAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionCode + "(" + packageInfo.versionName + ")";
            deviceModel = Build.MODEL;
            osVersion = Build.VERSION.RELEASE;

        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Info is gathered at crash time rather than in the constructor, so the fields are only
        // read after this call has set them.
        collectAppInfo(context);
        final Date dateTime = new Date();

        SimpleDateFormat sdf;
        String dateTimeReport = "";

        // The current moment is formatted in the device's default locale as year/month/day and
        // 24-hour time.
        sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        dateTimeReport = sdf.format(dateTime);
        String report = (osVersion+" :: "+deviceModel);
        // The stack trace is printed into a string buffer so the same text can go both to standard
        // error and into the intent.
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);
        System.err.println(result);
        String versionNameReport = versionName;

        Intent intent = new Intent(context, ExceptionHandlerActivity.class);
            intent.putExtra("caller", "error");

        // The extra keys are plain strings, so any reader of this intent must use exactly the same
        // spelling.
        intent.putExtra("DNT_REPORT", dateTimeReport);
        intent.putExtra("DEVICEINFO_REPORT", report);
        intent.putExtra("STACKTRACE_REPORT", result.toString());
        intent.putExtra("VERSIONNAME_REPORT", versionNameReport);
        intent.putExtra("ACTIVITY_NAME", activityName);

        // The activity is started first because killProcess and System.exit end this process, and
        // the handler never returns to the crashed thread.
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
    }
