/*
 * Shows one booked seat and marks its passenger as picked up. onCreate copies the booking's IDs
 * and texts from the launching intent's extras into fields and labels, and setPickup sends those
 * fields as one asynchronous request. The button stays disabled while the request is pending. On
 * success the seat number goes back to the caller as the result.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;

import app.model.QrPaymentStatus;
import app.network.ApiClient;
import app.request.SeatPickUpRequest;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pickup of one booked seat, opened from a tap on the seat chart. It shows the booking the chart
 * passes in and, on Set Pickup, tells the server the passenger was picked up (Set_IsPickUp). The
 * chart gets the seat back as ReportedSeatDetail and counts it as reported. A QR payment status
 * read for this screen (QRRequest) lands in paymentResponse and statusCode.
 */
public class SetPickupActivity extends BaseActivity {

    public QrPaymentStatus paymentResponse;
    public String statusCode;

    private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    private SessionPrefs sessionPrefs;
    private ProgressBar progressBar;
    private Button btnSetPickup;
    private String seatNo, pnrNo, passengerName, remarks;
    private int companyId, branchUserId, routeId, timeId, fromCityId, toCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into the base class's contentContainer, and backButton also comes from
        // the base class, so super.onCreate must run before either is used.
        getLayoutInflater().inflate(R.layout.activity_set_pickup, contentContainer, true);
        sessionPrefs = new SessionPrefs(this);
        backButton.setOnClickListener(v -> finish());

        // getExtras returns null for an intent without extras, and the next line would then throw.
        // Missing int keys read 0 and missing string keys read null.
        Bundle extras = getIntent().getExtras();
        companyId = extras.getInt("COMPANY_ID");
        branchUserId = extras.getInt("BRANCHUSER_ID");
        routeId = extras.getInt("ROUTE_ID");
        timeId = extras.getInt("TIME_ID");
        fromCityId = extras.getInt("FROMCITY_ID");
        toCityId = extras.getInt("TOCITY_ID");
        seatNo = extras.getString("SEAT");
        pnrNo = extras.getString("PNRNO");
        passengerName = extras.getString("PAX_NAME");
        // The empty default keeps the word null out of the joined string in setPickup: with seat
        // 12, name A and no remarks, that string becomes "12,A,0,".
        remarks = extras.getString("Remarks", "");

        ((TextView) findViewById(R.id.txtPnrNo)).setText(pnrNo);
        ((TextView) findViewById(R.id.txtPaxName)).setText(passengerName);
        ((TextView) findViewById(R.id.txtSeatNo)).setText(seatNo);
        ((TextView) findViewById(R.id.txtPaxMobile)).setText(extras.getString("PAX_NUM"));
        ((TextView) findViewById(R.id.txtPickupName)).setText(extras.getString("PICKUP_NAME"));
        ((TextView) findViewById(R.id.txtDropName)).setText(extras.getString("DROPUP_NAME"));
        ((TextView) findViewById(R.id.txtBookingType)).setText(extras.getString("BOOKINGTYPENAME"));
        ((TextView) findViewById(R.id.txtTotalAmount)).setText(String.valueOf(extras.get("TOTALAMOUNT")));
        progressBar = findViewById(R.id.progressbar_set_pickup);
        btnSetPickup = findViewById(R.id.btnSetPickup);
        btnSetPickup.setOnClickListener(v -> setPickup());
    }

    private void setPickup() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button stops a second request from going out while one is pending; each
        // callback below re-enables it.
        btnSetPickup.setEnabled(false);
        // The request's constructor takes its values by position, so their order must match it.
        // The argument after seatNo joins the seat, the name, a 0 and the remarks with commas.
        SeatPickUpRequest request = new SeatPickUpRequest(companyId, sessionPrefs.getBranchId(), branchUserId, routeId,
                timeId, fromCityId, toCityId, 1, pnrNo, "YOUR_API_KEY", seatNo,
                seatNo + "," + passengerName + ",0," + remarks, sessionPrefs.getOsDeviceId(), sessionPrefs.getRegId(), "0", "");
        apiService.Set_IsPickUp(request).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {
                progressBar.setVisibility(View.GONE);
                btnSetPickup.setEnabled(true);
                // Success needs all three: an HTTP 2xx code, a parsed body and a body status of 1.
                // Any other status counts as a refusal.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    Intent result = new Intent();
                    result.putExtra("ReportedSeatDetail", seatNo);
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    // Retrofit leaves body() null for a non-2xx response, so the server's message
                    // shows only when a body arrived, as when the status is not 1.
                    Toast.makeText(SetPickupActivity.this, response.body() != null ? response.body().getMessage()
                            : "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                // Network and parse failures land here; the screen stays open with the button
                // re-enabled, so the user can try again.
                progressBar.setVisibility(View.GONE);
                btnSetPickup.setEnabled(true);
                Toast.makeText(SetPickupActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
