/*
 * Shows a settings screen of notification switches and sends each switch change to a server.
 * onCreate reads feature gates and saved flags from SessionPrefs, hides gated rows and forces
 * their stored flag to "0", and only then attaches listeners. Each listener either posts all five
 * flags through sendNotificationSettings or, when offline, flips the switch back and shows a
 * Snackbar. The flags are written back to prefs only when the server's first data item has status
 * code "1". A crash handler is installed in onCreate and restored in onDestroy if it is still the
 * default one.
 */
package com.galnofen.its.busconnect.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.StatusCodeListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.NetworkChecker;

import app.network.ApiClient;
import app.request.NotificationSettingsRequest;
import app.session.SessionPrefs;
import app.ui.binding.SettingBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    private NetworkChecker connectionChecker;
    private SessionPrefs prefs;
    private SettingBinding binding; // ✅ Binding variable

    /**
     * Holds the header views that onCreate looks up in this activity's own layout; it is used only
     * as a holder for those references.
     */
    private final BaseActivity header = new BaseActivity();
    /**
     * Both fields are reset on every response, so they only reflect the latest reply.
     */
    private String statusCode = "";
    private String responseMessage = "";
    /**
     * Kept so onDestroy can put back whatever handler was the default before this screen replaced
     * it.
     */
    private Thread.UncaughtExceptionHandler previousCrashHandler;
    private Thread.UncaughtExceptionHandler crashHandler;

    private final ApiInterface apiInterface;

    {
        // Runs at construction, before onCreate, so the service proxy is ready before any listener
        // can fire.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /**
     * Anchored to binding.contentLayout, so it must only be called after onCreate has inflated the
     * binding, as every caller here does.
     */
    private void showNoInternetSnackbar() {
        Snackbar.make(binding.contentLayout, "No Internet Connection", Snackbar.LENGTH_LONG)
                .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                .show();
    }

    /**
     * Each argument is "1" or "0" as built by the switch listeners. The request also carries the
     * company id and device ids from prefs. The same values are saved locally only after the
     * server accepts them.
     */
    private void sendNotificationSettings(
            String notificationFlag,
            String docExpiredNotification,
            String serviceMasterNotification,
            String busNearNotification,
            String bookingApiNotification
    ) {
        NotificationSettingsRequest request = new NotificationSettingsRequest(
                String.valueOf(prefs.getCompanyId()),
                notificationFlag,
                docExpiredNotification,
                serviceMasterNotification,
                busNearNotification,
                bookingApiNotification,
                prefs.getRegDeviceId(),
                "IqfDFFWat7w9wPfkYkZQijwu2s8GrRUV2AeciqLDWZ9y24iQv9I3",
                prefs.getOsDeviceId(),
                prefs.getRegId()
        );
        // The result arrives on Retrofit's callback thread, so the Toasts happen there, after the
        // user may have toggled again.
        apiInterface.SetNotificationSettings(request).enqueue(new Callback<StatusCodeListResponse>() {
            @Override
            public void onFailure(Call<StatusCodeListResponse> call, Throwable throwable) {
                Toast.makeText(SettingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<StatusCodeListResponse> call, Response<StatusCodeListResponse> response) {
                // The two fields are cleared for each response, so a response with an empty data
                // list has no message and code.
                statusCode = "";
                responseMessage = "";
                // A non-2xx reply or a null body skips this branch and leaves prefs unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        responseMessage = response.body().getData().get(0).getStatusMsg();
                        statusCode = response.body().getData().get(0).getStatusCode();
                    }

                    // Example: data [{statusCode "1", statusMsg "Saved"}] saves the five flags and
                    // toasts "Saved". With statusCode "0" and statusMsg "Denied", nothing is saved
                    // and "Denied" is toasted. An empty data list leaves both fields "" and shows
                    // nothing.
                    if (!TextUtils.isEmpty(statusCode) && statusCode.equalsIgnoreCase("1")) {
                        // The values saved are the values that were sent with this request.
                        prefs.saveNotificationSettings(notificationFlag, docExpiredNotification, serviceMasterNotification, busNearNotification, bookingApiNotification);
                        // With an empty message an accepted change is saved but not reported.
                        if (TextUtils.isEmpty(responseMessage)) return;
                    } else {
                        // A rejected change with no message fails silently, and the switch keeps
                        // its new position even though prefs still hold the old value.
                        if (TextUtils.isEmpty(responseMessage)) return;
                    }
                    Toast.makeText(SettingActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                } else {

                    // Covers HTTP error codes and empty bodies, unlike onFailure, which covers
                    // transport errors such as timeouts.
                    Toast.makeText(SettingActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to BaseActivity's contentContainer, so the header views
        // below come from the base layout and the switches from this binding.
        binding = SettingBinding.inflate(inflater, contentContainer, true); // Add view to container


        // Report uncaught exceptions tagged with this screen's name
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The tag string identifies this screen in reports.
        crashHandler = new CrashReportHandler(this, "Setting Activity");
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        header.backButton = findViewById(R.id.back_btn);
        header.dateText = findViewById(R.id.tv_dateday);
        header.headerLogo = findViewById(R.id.header_logo);

        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText("Settings");
        View navContainer = findViewById(R.id.llDateAndNextContainer);
        navContainer.setVisibility(View.GONE);

        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        connectionChecker = new NetworkChecker(this);

        prefs = new SessionPrefs(SettingActivity.this);

        // Each gate that is not "1" hides its row and stores "0" for that flag. The other four
        // values are read back from prefs at that moment, so a flag zeroed by an earlier block is
        // passed through as it was then read.
        if (prefs.getShowOccupancyReport().equals("1")) {
            binding.llRouteNotification.setVisibility(View.VISIBLE);
            // A switch is checked only for the exact string "1"; null, empty or any other value
            // leaves it off. These setChecked calls run before the listeners are attached, so they
            // send no requests.
            binding.switchNotification.setChecked(!TextUtils.isEmpty(prefs.getShowRouteNotification()) && prefs.getShowRouteNotification().equals("1"));
        } else {
            binding.llRouteNotification.setVisibility(View.GONE);
            prefs.saveNotificationSettings("0", prefs.getShowDocExpireNotification(), prefs.getShowServiceMasterNotification(), prefs.getShowBusNearByLocation(), prefs.getShowApiBookingAlert());
        }

        if (prefs.getShowCategoryMaster().equals("1")) {
            binding.llServiceMaster.setVisibility(View.VISIBLE);
            binding.switchServiceMaster.setChecked(!TextUtils.isEmpty(prefs.getShowServiceMasterNotification())
                    && prefs.getShowServiceMasterNotification().equals("1"));
        } else {
            binding.llServiceMaster.setVisibility(View.GONE);
            prefs.saveNotificationSettings(prefs.getShowRouteNotification(), prefs.getShowDocExpireNotification(), "0", prefs.getShowBusNearByLocation(), prefs.getShowApiBookingAlert());
        }

        if (prefs.getOsIsAllowDriverConductorFromApp().equals("1")) {
            binding.llDocExpired.setVisibility(View.VISIBLE);
            binding.switchDocExpiry.setChecked(!TextUtils.isEmpty(prefs.getShowDocExpireNotification()) && prefs.getShowDocExpireNotification().equals("1"));
        } else {
            binding.llDocExpired.setVisibility(View.GONE);
            prefs.saveNotificationSettings(prefs.getShowRouteNotification(), "0", prefs.getShowServiceMasterNotification(), prefs.getShowBusNearByLocation(), prefs.getShowApiBookingAlert());
        }

        if (prefs.getIsDisplayBusNearByLocation().equals("1")) {
            binding.llBusNearByLocation.setVisibility(View.VISIBLE);
            binding.switchBusNearLocation.setChecked(!TextUtils.isEmpty(prefs.getShowBusNearByLocation())
                    && prefs.getShowBusNearByLocation().equals("1"));
        } else {
            binding.llBusNearByLocation.setVisibility(View.GONE);
            prefs.saveNotificationSettings(prefs.getShowRouteNotification(), prefs.getShowDocExpireNotification(), prefs.getShowServiceMasterNotification(), "0", prefs.getShowApiBookingAlert());
        }

        {
            // The API booking row has no gate and is always shown.
            binding.llApiBookingNotification.setVisibility(View.VISIBLE);
            binding.switchApiBookingAlert.setChecked(!TextUtils.isEmpty(prefs.getShowApiBookingAlert())
                    && prefs.getShowApiBookingAlert().equals("1"));
        }

        // ----- ADD LISTENERS -----
        binding.switchNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The request always carries the current state of all five switches, including hidden
            // ones, not just the one that changed.
            if (connectionChecker.isNetworkConnected()) {
                sendNotificationSettings(binding.switchNotification.isChecked() ? "1" : "0", binding.switchDocExpiry.isChecked() ? "1" : "0", binding.switchServiceMaster.isChecked() ? "1" : "0", binding.switchBusNearLocation.isChecked() ? "1" : "0", binding.switchApiBookingAlert.isChecked() ? "1" : "0");
            } else {
                showNoInternetSnackbar();
                // Offline, the switch is put back to the position it had before the tap, so the
                // screen keeps matching the last saved state.
                binding.switchNotification.setChecked(!isChecked);
            }
        });

        binding.switchDocExpiry.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connectionChecker.isNetworkConnected()) {
                // Same pattern as the first listener, but only this switch is reverted when
                // offline.
                sendNotificationSettings(binding.switchNotification.isChecked() ? "1" : "0", binding.switchDocExpiry.isChecked() ? "1" : "0", binding.switchServiceMaster.isChecked() ? "1" : "0", binding.switchBusNearLocation.isChecked() ? "1" : "0", binding.switchApiBookingAlert.isChecked() ? "1" : "0");
            } else {
                showNoInternetSnackbar();
                binding.switchDocExpiry.setChecked(!isChecked);
            }
        });

        binding.switchServiceMaster.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connectionChecker.isNetworkConnected()) {
                sendNotificationSettings(binding.switchNotification.isChecked() ? "1" : "0", binding.switchDocExpiry.isChecked() ? "1" : "0", binding.switchServiceMaster.isChecked() ? "1" : "0", binding.switchBusNearLocation.isChecked() ? "1" : "0", binding.switchApiBookingAlert.isChecked() ? "1" : "0");
            } else {
                showNoInternetSnackbar();
                binding.switchServiceMaster.setChecked(!isChecked);
            }
        });

        binding.switchBusNearLocation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connectionChecker.isNetworkConnected()) {
                sendNotificationSettings(binding.switchNotification.isChecked() ? "1" : "0", binding.switchDocExpiry.isChecked() ? "1" : "0", binding.switchServiceMaster.isChecked() ? "1" : "0", binding.switchBusNearLocation.isChecked() ? "1" : "0", binding.switchApiBookingAlert.isChecked() ? "1" : "0");
            } else {
                showNoInternetSnackbar();
                binding.switchBusNearLocation.setChecked(!isChecked);
            }
        });


        // ----- ADD LISTENERS -----
        binding.switchApiBookingAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connectionChecker.isNetworkConnected()) {
                sendNotificationSettings(binding.switchNotification.isChecked() ? "1" : "0", binding.switchDocExpiry.isChecked() ? "1" : "0", binding.switchServiceMaster.isChecked() ? "1" : "0", binding.switchBusNearLocation.isChecked() ? "1" : "0", binding.switchApiBookingAlert.isChecked() ? "1" : "0");
            } else {
                showNoInternetSnackbar();
                binding.switchApiBookingAlert.setChecked(!isChecked);
            }
        });
        // This option is stored only on the device and never sent to the server, so it needs no
        // network check.
        binding.switchRedirectChart.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefs.setRedirectInChartAfterFareChange(binding.switchRedirectChart.isChecked());
        });
        // Called after the listener is attached. If the stored value is true, the switch changes
        // and the listener writes the same value back to prefs.
        binding.switchRedirectChart.setChecked(prefs.isRedirectInChartAfterFareChange());

    }

    @Override
    protected void onDestroy() {
        // The handler is restored only while this screen's handler is still the default, so one
        // installed later by another screen is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
        }
        super.onDestroy();
    }
}
