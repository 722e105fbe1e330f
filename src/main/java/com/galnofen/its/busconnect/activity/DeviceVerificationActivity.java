/*
 * Takes the verification code for a device that has been registered and sends it with the
 * registration id, device id and IMEI from SessionPrefs. A reply whose first status item has type
 * 1 stores the registration with the flag true and replaces the task with BranchLoginActivity. Any
 * other status shows the server's message and keeps the screen open for another try, while
 * transport or empty replies show a generic toast. DeviceRegistrationActivity opens this screen
 * once registration has been submitted, and also sends a device here at launch when it is marked
 * as coded.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.DeviceVerificationResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;
import app.request.DeviceVerificationRequest;
import app.session.SessionPrefs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceVerificationActivity extends BaseActivity {
    private EditText verificationCodeInput;
    private Button submitButton;
    private SessionPrefs sessionManager;
    /**
     * Read once in onCreate. It is sent as text through userIdText and stored again on success.
     */
    private int userId;
    private String deviceKey;
    /**
     * Decimal text of userId, so an id of 42 is sent as "42".
     */
    private String userIdText;
    private ApiInterface apiService;
    private List<DeviceVerificationResponse.StatusItem> verificationResults;
    private final BaseActivity header = new BaseActivity();
    /**
     * Shown before the request is queued and dismissed first thing in both callbacks.
     */
    private final LoadingDialog loader = new LoadingDialog(this);

    public DeviceVerificationActivity() {
    }

    @Override
    public void onBackPressed() {
        // The default back action is never called. YES closes this activity and the activities
        // below it with the same affinity, while NO only hides the dialog, and outside taps are
        // ignored.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Are You Sure Want To Exit?").setCancelable(false);
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
                finishAffinity();
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dlg = alertDialog.create();
        dlg.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated straight from the layout resource into the base contentContainer, so the views
        // below are found by id rather than through a binding.
        layoutInflater.inflate(R.layout.activity_deviceverification, this.contentContainer, true);

        // Replaces the process-wide default handler each time this screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, "DeviceVerificationActivity"));

        header.backButton = findViewById(R.id.back_btn);
        header.homeButton = findViewById(R.id.img_home);
        // Back and home are hidden so the user can only leave through the exit dialog.
        header.backButton.setVisibility(View.GONE);
        header.homeButton.setVisibility(View.GONE);

        sessionManager = new SessionPrefs(DeviceVerificationActivity.this);
        // The id and device key are read once at creation, so session changes made after this
        // point are not picked up by a submit.
        userId = sessionManager.getRegId();
        deviceKey = sessionManager.getRegDeviceId();
        userIdText = "" + userId;
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        verificationCodeInput = findViewById(R.id.et_VarificationCode);
        submitButton = findViewById(R.id.btn_Submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, and the text is sent untrimmed, so surrounding spaces
                // are sent as part of the code.
                if (verificationCodeInput.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Verification Code is mandatory", Toast.LENGTH_LONG).show();
                } else {
                    loader.show();

                    // The IMEI is read from the session at each click, unlike the id and device
                    // key, which were cached in onCreate.
                    DeviceVerificationRequest dataRequest = new DeviceVerificationRequest(userIdText, deviceKey, verificationCodeInput.getText().toString(), "YOUR_API_KEY", sessionManager.getRegImei());

                    apiService.Verify_TabletDeviceRegistration(dataRequest).enqueue(new Callback<DeviceVerificationResponse>() {
                        @Override
                        public void onResponse(Call<DeviceVerificationResponse> call, Response<DeviceVerificationResponse> response) {
                            DeviceVerificationResponse.StatusItem verificationStatus = null;

                            loader.dismiss();
                            // Any of these problems shows one generic toast and returns, leaving
                            // the typed code in place for a retry.
                            if (!response.isSuccessful() || response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                                Toast.makeText(DeviceVerificationActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                return;
                            }

                            verificationResults = response.body().getData();
                            // Only the first status item decides the outcome.
                            verificationStatus = verificationResults.get(0);

                            Toast toast;
                            // Only status type 1 counts as accepted. Clearing the task keeps back
                            // navigation from returning to this screen.
                            if (verificationStatus.getStatusType() == 1) {
                                sessionManager.saveRegistration(true, userId);
                                Intent intent = new Intent(DeviceVerificationActivity.this, BranchLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                return;
                            }

                            // Any other status type shows the server's message as given, and the
                            // screen stays open.
                            toast = Toast.makeText(getApplicationContext(), verificationStatus.getStatusMsg(), Toast.LENGTH_LONG);
                            toast.show();
                        }

                        @Override
                        public void onFailure(Call<DeviceVerificationResponse> call, Throwable t) {
                            loader.dismiss();
                            Toast.makeText(DeviceVerificationActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }
}
