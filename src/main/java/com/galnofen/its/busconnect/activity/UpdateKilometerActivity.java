/*
 * Lets the user record a bus's current odometer reading. onCreate binds the layout, reads the bus,
 * date, route and city ids from the extras and calls fetchCurrentKilometer. That call fills the
 * bus number, last update time, last updater and past reading, and stores pastKilometer. The
 * update button checks the typed value against pastKilometer before calling updateKilometer.
 * updateKilometer sends the reading and shows a success dialog that closes the screen when the
 * server returns status "1". Because pastKilometer starts at "0", a press before the fetch returns
 * is compared against 0.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BusKmUpdateResponse;
import com.galnofen.its.busconnect.api.response.BusKmResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.network.ApiClient;
import app.request.BusKmRequest;
import app.request.BusUserRequest;
import app.session.SessionPrefs;

import app.ui.binding.UpdateKilometerBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class UpdateKilometerActivity extends BaseActivity {

    /**
     * The reading that the button's check compares against. It starts at "0" and is replaced by
     * the server value, which may be empty.
     */
    private String pastKilometer = "0";
    /**
     * currentKilometer holds the value from getLastUpdatedKMBy, shown in the last-updated-by
     * field. editEnabled holds the fetch reply's status and decides whether that field and the
     * past reading are shown.
     */
    private String currentKilometer, editEnabled;
    private String busId = "";
    private String journeyDate;
    private String resultCode;

    private SessionPrefs userSession;
    private final BaseActivity headerHolder = new BaseActivity();
    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private final LoadingDialog loadingDialog = new LoadingDialog(this);
    /**
     * Filled from the extras and sent as strings with every update, so a missing extra is sent as
     * "0".
     */
    private int routeId, timeId, fromCityId, toCityId;

    private UpdateKilometerBinding binding;

    /**
     * Shows the loading dialog and asks the server for the bus's current record. Every path
     * through the callback dismisses the dialog.
     */
    private void fetchCurrentKilometer() {
        loadingDialog.show();

        BusUserRequest requestBody = new BusUserRequest(
                String.valueOf(userSession.getCompanyId()),
                String.valueOf(userSession.getBranchId()),
                String.valueOf(userSession.getBranchUserId()),
                busId,
                "API_TOKEN_PLACEHOLDER"
        );

        Call<BusKmResponse> call = apiService.GetBusCurrentKM(requestBody);
        call.enqueue(new Callback<BusKmResponse>() {
            @Override
            public void onResponse(Call<BusKmResponse> call, Response<BusKmResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first item is used. An empty or missing list leaves pastKilometer
                    // at its earlier value and the labels unchanged.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        pastKilometer = response.body().getData().get(0).getBMCurrentKM();
                        currentKilometer = response.body().getData().get(0).getLastUpdatedKMBy();
                        editEnabled = response.body().getData().get(0).getRetStatus();
                        binding.txtBusNumberValue.setText(response.body().getData().get(0).getBMBusNo());
                        binding.txtLastUpdateDateTime.setText(response.body().getData().get(0).getLastKMModifyDateTime());
                    }
                    // The last updater and the past reading are filled in only when the edit flag is
                    // exactly "1". The past reading is also skipped when it is empty.
                    if (!TextUtils.isEmpty(editEnabled)) {
                        if (editEnabled.equals("1")) {
                            binding.txtLastUpdateBy.setText("" + currentKilometer);
                            if (!TextUtils.isEmpty(pastKilometer)) {
                                binding.txtPassReadingValue.setText("" + pastKilometer);
                            }
                        }
                    }
                } else {
                    Toast.makeText(UpdateKilometerActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BusKmResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(UpdateKilometerActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * journeyDate keeps its dd-MM-yyyy form; each call sends it converted to yyyy-MM-dd. If parsing
     * fails, the value is sent unchanged.
     */
    private void updateKilometer() {
        loadingDialog.show();

        // The parsed date is reformatted with the day, month and year fields reordered from
        // dd-MM-yyyy to yyyy-MM-dd.
        SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String requestDate = journeyDate;
        try {
            requestDate = targetFormat.format(originalFormat.parse(journeyDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The reading goes out as the trimmed typed text, not the parsed double, so "1200.50" is
        // sent exactly as "1200.50".
        BusKmRequest requestBody = new BusKmRequest(
                String.valueOf(userSession.getCompanyId()),
                String.valueOf(userSession.getBranchId()),
                String.valueOf(userSession.getBranchUserId()),
                busId,
                binding.editKilometer.getText().toString().trim(),
                "API_TOKEN_PLACEHOLDER",
                String.valueOf(routeId),
                String.valueOf(timeId),
                requestDate,
                String.valueOf(fromCityId),
                String.valueOf(toCityId),
                userSession.getOsDeviceId(),
                userSession.getRegId()
        );

        Call<BusKmUpdateResponse> call = apiService.UpdateBusCurrentKM(requestBody);
        call.enqueue(new Callback<BusKmUpdateResponse>() {
            @Override
            public void onResponse(Call<BusKmUpdateResponse> call, Response<BusKmUpdateResponse> response) {
                loadingDialog.dismiss();
                // Only a status of "1" gives visible feedback. Any other status, an empty list or
                // an HTTP error just dismisses the loading dialog and leaves the screen open.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        resultCode = response.body().getData().get(0).getRetStatus();
                        if (!resultCode.equals("")) {
                            if (resultCode.equals("1")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateKilometerActivity.this);
                                builder.setMessage("Kilometer Update Successful");
                                builder.setTitle("Kilometer Update");
                                // Because the dialog is cancelable, dismissing it with back keeps
                                // this screen open. Only Ok finishes the activity.
                                builder.setCancelable(true);
                                builder.setPositiveButton("Ok", (dialog, which) -> {
                                    dialog.cancel();
                                    finish();
                                });
                                builder.create().show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BusKmUpdateResponse> call, Throwable t) {
                loadingDialog.dismiss();
                // A network failure opens InternetErrorActivity without finishing this one, so
                // this screen stays underneath it in the back stack.
                Intent intent = new Intent(UpdateKilometerActivity.this, InternetErrorActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding is inflated straight into the base contentContainer and attached to it,
        // so the views are reachable only through binding.
        binding = UpdateKilometerBinding.inflate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), contentContainer, true);
        userSession = new SessionPrefs(this);

        headerHolder.backButton = findViewById(R.id.back_btn);
        headerHolder.backButton.setImageResource(R.drawable.ic_action_back);
        headerHolder.backButton.setOnClickListener(v -> finish());

        // getString yields null for a missing key, which replaces the "" default of busId, and
        // each missing int key yields 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                if (getIntent().getExtras() != null) {
                    busId = bundle.getString("BusId");
                    journeyDate = bundle.getString("JourneyDate");
                    routeId = bundle.getInt("RouteId");
                    timeId = bundle.getInt("TimeId");
                    fromCityId = bundle.getInt("FromCityId");
                    toCityId = bundle.getInt("ToCityId");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The fetch is asynchronous, so the button can be pressed before pastKilometer holds the
        // server's value.
        fetchCurrentKilometer();

        // An empty entry is rejected, and so is any value not strictly greater than the past
        // reading. For example, with a past reading of 1200, an entry of 1200 is refused and
        // 1200.5 is sent. An empty or missing past reading counts as 0.
        binding.updateKilometerButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.editKilometer.getText().toString().trim())) {
                Toast.makeText(UpdateKilometerActivity.this, "Enter Kilometer", Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(binding.editKilometer.getText().toString().trim()) <= Double.parseDouble(TextUtils.isEmpty(pastKilometer) ? "0" : pastKilometer)) {
                Toast.makeText(UpdateKilometerActivity.this, "Enter Kilometer Greater Than Past Kilometer", Toast.LENGTH_SHORT).show();
            } else {
                updateKilometer();
            }
        });
    }
}
