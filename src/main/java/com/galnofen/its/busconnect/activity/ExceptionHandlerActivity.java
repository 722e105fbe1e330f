/*
 * Shown after a crash. It puts the crashed activity's name from the ACTIVITY_NAME extra into a
 * format string, then builds a CrashReport from the other intent extras plus the session's device
 * id and username. It posts the report once per onCreate. Both callback bodies are empty, so the
 * screen looks the same whether the upload succeeds or fails. The restart button starts
 * SplashScreen in a new, cleared task.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;

import app.network.ApiClient;
import app.request.CrashReport;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened by CrashReportHandler after a crash: sends the report to the server and offers to start
 * the app again.
 */
public class ExceptionHandlerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_handler);
        Intent intent = getIntent();
        SessionPrefs session = new SessionPrefs(this);
        String activityName = intent.getStringExtra("ACTIVITY_NAME");
        ((TextView) findViewById(R.id.txt_error_message)).setText(getString(R.string.app_crashed, activityName));
        // A missing extra makes getStringExtra return null, and that null goes into the report
        // field as it is.
        CrashReport report = new CrashReport(activityName, session.getRegDeviceId(), getString(R.string.app_name),
                intent.getStringExtra("VERSIONNAME_REPORT"), intent.getStringExtra("DEVICEINFO_REPORT"),
                intent.getStringExtra("DNT_REPORT"), intent.getStringExtra("STACKTRACE_REPORT"), "",
                session.getUsername());
        ApiClient.getRetrofit().create(ApiInterface.class).Insert_Exception(report).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
        Button restartButton = findViewById(R.id.btn_restart);
        restartButton.setOnClickListener(v -> {
            Intent splash = new Intent(this, SplashScreen.class);
            // CLEAR_TASK, used together with NEW_TASK, removes every activity in the task, so the
            // splash screen becomes its only root. finish then closes this screen.
            splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(splash);
            finish();
        });
    }
}
