/*
 * Decides where a device goes at launch from its registration state in SessionPrefs, and otherwise
 * collects registration details. A registered device goes to BranchLoginActivity, a device marked
 * as coded goes to DeviceVerificationActivity, and any other device gets the registration form.
 * Submitting the form checks the fields in a fixed order, then builds a DeviceInfoRequest from the
 * typed values plus device values saved earlier in SessionPrefs, and sends it asynchronously
 * through Retrofit. When the response holds at least one status item, the activity saves the
 * returned TDRMID and the user details, marks the device as coded, and replaces the task with the
 * verification screen.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.CancelStatusResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.network.ApiClient;
import app.request.DeviceInfoRequest;
import app.session.SessionPrefs;
import app.ui.binding.DeviceRegistrationBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRegistrationActivity extends BaseActivity {
    /**
     * Tag passed to CrashReportHandler so crash reports from this screen can be told apart.
     */
    private final String logTag = "DeviceRegistrationActivity";
    private SessionPrefs sessionManager;
    /**
     * The form values are filled in only when a submit passes validation, while loginId, zoneId,
     * stopId and deviceUuid are read from SessionPrefs in onCreate.
     */
    private String extraCode, zoneId, userName, mobileNumber, loginId, companyName, branchName,
            stopId, deviceUuid;
    /**
     * Read from SessionPrefs as an int and sent as its decimal string, so 7 is sent as "7".
     */
    private int roleId;
    private DeviceRegistrationBinding binding;

    /**
     * Created when the activity object is constructed, so every submit reuses the same Retrofit
     * service.
     */
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private List<CancelStatusResponse.CancelStatus> resultList;
    private String responseMessage;
    private String routeId;
    private String depotId;
    /**
     * Used only to hold the header views looked up from this activity's own layout.
     */
    private final BaseActivity header = new BaseActivity();
    /**
     * Shown just before the request is queued and dismissed first thing in both Retrofit
     * callbacks, so it never stays up after a reply or a failure.
     */
    private final LoadingDialog loader = new LoadingDialog(this);

    public DeviceRegistrationActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The form is inflated into the base activity's contentContainer and attached to it, so it
        // sits inside the shared header layout.
        binding = DeviceRegistrationBinding.inflate(layoutInflater, this.contentContainer, true);

        // Replaces the process-wide default handler each time this screen is created, so uncaught
        // exceptions on any thread are reported under this tag.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));

        header.backButton = findViewById(R.id.back_btn);
        header.homeButton = findViewById(R.id.img_home);
        // Back and home stay hidden during registration, so the only way out is the confirmation
        // dialog in onBackPressed.
        header.backButton.setVisibility(View.GONE);
        header.homeButton.setVisibility(View.GONE);

        sessionManager = new SessionPrefs(DeviceRegistrationActivity.this);
        Intent intent;
        // The registered check comes first, so a device that is both registered and coded still
        // goes to BranchLoginActivity.
        if (sessionManager.isRegistered()) {
            intent = new Intent(DeviceRegistrationActivity.this, BranchLoginActivity.class);
        } else if (!sessionManager.isCoded()) {
            loginId = sessionManager.getRegDeviceId();
            roleId = sessionManager.getRegOsVersion();
            zoneId = sessionManager.getRegImei();
            routeId = sessionManager.getRegDeviceModel();
            stopId = sessionManager.getRegDeviceMake();
            depotId = sessionManager.getRegDeviceProduct();
            deviceUuid = sessionManager.getRegDeviceUser();

            binding.btnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each check stops at the first failure with its own toast. The text is not
                    // trimmed, so a field of spaces passes the empty checks.
                    if (binding.etCompanyName.getText().toString().length() <= 0) {
                        Toast.makeText(getApplicationContext(), "Company Name is mandatory", Toast.LENGTH_LONG).show();
                    } else if (binding.etBranchName.getText().toString().length() <= 0) {
                        Toast.makeText(getApplicationContext(), "Branch Name is mandatory", Toast.LENGTH_LONG).show();
                    } else if (binding.etUserName.getText().toString().length() <= 0) {
                        Toast.makeText(getApplicationContext(), "User Name is mandatory", Toast.LENGTH_LONG).show();
                    } else if (binding.etMobileNumber.getText().toString().length() <= 0) {
                        Toast.makeText(getApplicationContext(), "Mobile Number is mandatory", Toast.LENGTH_LONG).show();
                    } else if (!binding.etMobileNumber.getText().toString().matches("^[0-9]{10}$")) {
                        Toast.makeText(getApplicationContext(), "Enter Valid Mobile Number", Toast.LENGTH_LONG).show();
                    } else {
                        userName = binding.etUserName.getText().toString();
                        branchName = binding.etBranchName.getText().toString();
                        mobileNumber = binding.etMobileNumber.getText().toString();
                        companyName = binding.etCompanyName.getText().toString();

                        // A blank or whitespace-only company id is sent as "0". Any other value is
                        // sent trimmed, so " 12 " becomes "12".
                        if (!binding.etCompanyId.getText().toString().trim().equals("")) {
                            extraCode = binding.etCompanyId.getText().toString().trim();
                        } else {
                            extraCode = "0";
                        }

                        loader.show();

                        // Ampersands in the three free-text fields become "&amp;", so "A & B" is
                        // sent as "A &amp; B". The mobile number is digits only and is sent as is.
                        DeviceInfoRequest dataRequest = new DeviceInfoRequest(extraCode, loginId, String.valueOf(roleId), zoneId, routeId, stopId, depotId, userName.replaceAll("&", "&amp;"), deviceUuid, mobileNumber, branchName.replaceAll("&", "&amp;"), companyName.replaceAll("&", "&amp;"), "YOUR_API_KEY");

                        // The call runs asynchronously, and Retrofit delivers both callbacks on
                        // the Android main thread, so they can show toasts and start activities
                        // directly.
                        apiService.TabletDeviceRegistration_V2(dataRequest).enqueue(new Callback<CancelStatusResponse>() {
                            @Override
                            public void onResponse(Call<CancelStatusResponse> call, Response<CancelStatusResponse> response) {
                                CancelStatusResponse.CancelStatus registrationStatus = null;

                                loader.dismiss();
                                // A non-2xx status, a missing body, or null or empty data all get
                                // the same toast. The form stays filled in so the user can submit
                                // again.
                                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                                    Toast.makeText(DeviceRegistrationActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                                } else {
                                    resultList = response.body().getData();
                                    // Only the first status item is used, and any further items
                                    // are ignored.
                                    registrationStatus = resultList.get(0);
                                    responseMessage = registrationStatus.getStatusMsg();
                                    Intent intent;
                                    // The check is a case-sensitive substring match on the server
                                    // message. Both branches save the same session state and open
                                    // verification, and the second one also shows the server's
                                    // message. Because the coded flag is now set, the next launch
                                    // goes straight to verification.
                                    if (registrationStatus.getStatusMsg().contains("Successfully")) {
                                        sessionManager.setIsCoded(true);
                                        sessionManager.saveRegistration(false, registrationStatus.getTDRMID());
                                        sessionManager.setOsDeviceId(loginId);
                                        sessionManager.saveRegistrationUser(userName, companyName, branchName, mobileNumber);
                                        intent = new Intent(DeviceRegistrationActivity.this, DeviceVerificationActivity.class);
                                    } else {
                                        Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                                        sessionManager.setIsCoded(true);
                                        sessionManager.saveRegistration(false, registrationStatus.getTDRMID());
                                        sessionManager.setOsDeviceId(loginId);
                                        sessionManager.saveRegistrationUser(userName, companyName, branchName, mobileNumber);
                                        intent = new Intent(DeviceRegistrationActivity.this, DeviceVerificationActivity.class);
                                    }
                                    // Clearing the task removes this form from the back stack, so
                                    // pressing back on the verification screen cannot return to
                                    // it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                            Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<CancelStatusResponse> call, Throwable t) {
                                loader.dismiss();
                                Toast.makeText(DeviceRegistrationActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
            // Returning here skips the shared redirect below and keeps this screen open to show
            // the form.
            return;
        } else {
            // The device is coded but not yet registered, so it resumes at verification without
            // sending the form again.
            intent = new Intent(DeviceRegistrationActivity.this, DeviceVerificationActivity.class);
        }
        // This redirect is shared by the registered and coded branches, and it replaces the whole
        // task the same way a successful submit does.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back action is never called. YES closes this activity and the activities
        // below it with the same affinity, and NO only dismisses the dialog. Outside taps cannot
        // dismiss it.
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
}
