/*
 * Picks the first screen and closes itself without showing a layout. When offline, it opens the
 * internet error screen. When online, it saves the app version and device details to the session,
 * then opens registration if the device is unregistered, the home screen if a login is stored, or
 * the login screen otherwise.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.session.SessionPrefs;

/**
 * The launcher. It records the app version and this device's details for registration, then opens
 * registration, login or the home screen, as the session records them.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionPrefs session = new SessionPrefs(this);
        Intent intent;
        if (!new NetworkChecker(this).isNetworkConnected()) {
            intent = new Intent(this, InternetErrorActivity.class);
            // Tells the error screen which screen opened it.
            intent.putExtra("caller", "SplashScreen");
        } else {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                // If the package lookup fails, the version is not saved and startup goes on.
                session.saveVersion(info.versionCode, info.versionName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            session.saveRegistrationDevice(Build.USER,
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                    Build.VERSION.SDK_INT, "", Build.MODEL, Build.MANUFACTURER, Build.PRODUCT);
            // Registration is checked before login, so an unregistered device reaches registration
            // whatever the login flag says.
            if (!session.isRegistered()) {
                intent = new Intent(this, DeviceRegistrationActivity.class);
            } else if (session.isLoggedIn()) {
                intent = new Intent(this, NavigationDrawerActivity.class);
            } else {
                intent = new Intent(this, BranchLoginActivity.class);
            }
        }
        // Clearing the task means Back from the next screen leaves the app instead of returning
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
